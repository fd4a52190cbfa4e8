/*
 * Boots the framework. The constructor parses the service configuration, checks its dependencies,
 * then starts every configured service in dependency order using four worker threads that share a
 * bounded queue. A worker takes a config, starts it only once each referenced id has a result in
 * startedMap, and otherwise puts it back. Each outcome is recorded under lock, and the waiting
 * constructor thread is woken with notifyAll. A failed key service sets NEED_EXIT, which makes
 * start throw. After startup the workers are interrupted, environment entries become system
 * properties and the logging factories are reset.
 */
package cn.com.nortevex.wbem.main;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.impl.StaticLoggerBinder;

public class XmFrameworkMain {
	private Logger logger = LoggerFactory.getLogger(XmFrameworkMain.class);
	
	private Map<String,XmFrameworkMainConfig> cfgMap = new HashMap<String,XmFrameworkMainConfig>();
	
	/**
	 * Fixed number of worker threads, all created in the constructor.
	 */
	private int threadNum = 4;
	
	/**
	 * Bound of the shared queue. With more configs than this, put in start blocks until the
	 * running workers take some.
	 */
	private int queueCapacity = 200;
	
	private LinkedBlockingQueue<XmFrameworkMainConfig> queue = null;
	
	/**
	 * Monitor shared by start and the workers: workers call notifyAll on it after each stored
	 * result, and start waits on it.
	 */
	private Object lock = new Object();
	
	/**
	 * Keyed by service id. An entry means an attempt finished, whether it succeeded or not, so a
	 * failed non-key service still counts as done and releases its dependents.
	 */
	private Map<String,ProcessResult> startedMap = new ConcurrentHashMap<String,ProcessResult>();
	
	private List<ProcessTaskThread> taskThreadList = new ArrayList<ProcessTaskThread>();
	
	/**
	 * Set when a key service fails; start then throws, and workers return at their next loop
	 * check.
	 */
	private AtomicBoolean NEED_EXIT = new AtomicBoolean(false);



	/**
	 * Static, so getService and getAllService see services from any instance. Entries are added
	 * before init and start run, so a service that failed to start still appears here.
	 */
	private static Map<String, XmFrameworkService> serviceMap = new ConcurrentHashMap<>();

	public XmFrameworkMain() throws Exception{
		logger.info("--------------xm frame work starting.........");
		queue = new LinkedBlockingQueue<XmFrameworkMainConfig>(queueCapacity);
		XmFrameworkMainCfgParser xmcp = XmFrameworkMainCfgParser.getInstance();
		xmcp.parseConfigXml();
		this.cfgMap = xmcp.getCfgMap();
		CfgDependentChecker cfgdc = new CfgDependentChecker(this.cfgMap);
		// Rejects unknown references and cycles before any worker starts, so the readiness loop
		// never waits on an id that cannot get a result.
		cfgdc.checkCfgDependent();
		
		for(int i=0;i<this.threadNum;i++){
			taskThreadList.add(new ProcessTaskThread());
		}
		try{
			start();
			// Runs only when start returns normally. Workers are daemon threads, so they do not
			// keep the JVM alive either way.
			clean();
		}catch(Exception e){
			logger.error("start error.",e);
			throw e;
		}

		// System properties are set only after all services have results, so services cannot read
		// these entries during init or start.
		Map<String,String> envMap = xmcp.getEnvMap();
		Iterator<String> it = envMap.keySet().iterator();
		while(it.hasNext()){
			String key = it.next();
			System.setProperty(key, envMap.get(key));
		}

		restLogback();
	}

	private void start() throws Exception{
		// With no services, workers are never started and the constructor goes straight to clean.
		if(cfgMap==null || cfgMap.size()==0){
			logger.info("there is no service need start.");
			return;
		}
		
		for(ProcessTaskThread pt : taskThreadList){
			// Daemon, so a worker still blocked in take does not keep the JVM from exiting.
			pt.setDaemon(true);
			pt.start();
		}
		
		//将cfgMap中的配置加入队列
		Iterator<String> it = cfgMap.keySet().iterator();
		while(it.hasNext()){
			try {
				this.queue.put(cfgMap.get(it.next()));
			} catch (InterruptedException e) {
				logger.error("put task to queue error.",e);
			}
		}
		
		// Loops until every configured id has a result. The check and the wait sit in the same
		// lock the workers notify on, so a notify cannot slip in between them.
		for(;;){
			synchronized(lock){
				if(NEED_EXIT.get()){
					throw new Exception("got a error when start key service.");
				}
				if(this.startedMap.keySet().containsAll(this.cfgMap.keySet())){
					break;
				}
				try {
					// An interrupt is swallowed and the loop simply checks again.
					lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	private void clean(){
		for(ProcessTaskThread pt : this.taskThreadList){
			try{
				if(pt!=null){
					// Wakes a worker blocked in take. The worker then continues, sees that every
					// id has a result, and returns.
					pt.interrupt();
					pt = null;
				}
			}catch(Throwable e){
				logger.error("process task thread interrupt error.",e);
			}
		}
	}

	/**
	 * Invokes the non-public static reset methods of StaticLoggerBinder and LoggerFactory by
	 * reflection. Each call sits in its own try, so a failure of the first still lets the second
	 * run, and failures are only printed.
	 */
	private void restLogback(){
		try{
			Class c = StaticLoggerBinder.class;
			Method m = c.getDeclaredMethod("reset");
			m.setAccessible(true);
			m.invoke(StaticLoggerBinder.class);
		}catch (Exception e){
			e.printStackTrace();
		}

		try{
			Class c = LoggerFactory.class;
			Method m = c.getDeclaredMethod("reset");
			m.setAccessible(true);
			m.invoke(LoggerFactory.class);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	private class ProcessTaskThread extends Thread{

		@Override
		public void run() {
			for(;;){
				try{
					ProcessResult pr = null;
					XmFrameworkMainConfig xmcfg = null;
					synchronized(lock){
						// The exit test runs under lock so it sees startedMap and NEED_EXIT
						// consistently with the result recording below.
						if(NEED_EXIT.get() || startedMap.keySet().containsAll(cfgMap.keySet())){
							logger.info("all task have been finished! thread exit..");
							return;
						}
					}
					
					try {
						// Blocks while the queue is empty. An interrupt from clean breaks it out,
						// and the check above then ends the thread.
						xmcfg = queue.take();
					} catch (InterruptedException e) {
						continue;
					}
					
					String [] refIds = xmcfg.getRefIds();
					if(refIds==null || refIds.length==0){
						pr = processExcuteService(xmcfg);
					}else{
						boolean isReady = true;
						for(String refId : refIds){
							// Readiness means each referenced id has a result in startedMap, not
							// that it succeeded.
							if(!startedMap.keySet().contains(refId)){
								isReady = false;
								break;
							}
						}
						if(isReady){
							pr = processExcuteService(xmcfg);
						}else{
							try {
								// When not ready, the config is requeued at the tail and the
								// worker pauses 10 ms instead of spinning. Example: B refs A and
								// the queue is [B, A]. A worker takes B and requeues it behind A,
								// and B is retried after A's result is stored.
								queue.put(xmcfg);
								Thread.sleep(10);
								continue;
							} catch (InterruptedException e) {
								continue;
							}
						}
					}
					
					synchronized(lock){
						// pr is set on every path that reaches here, because the not-ready path
						// continues above.
						if(!pr.isResult() && xmcfg.isKey()){
							logger.error("there is some error when started key service.service class name is "+xmcfg.getClassName());
							NEED_EXIT.set(true);
						}
						// The result is stored even on failure, then all waiters wake; the
						// constructor thread checks completion and NEED_EXIT again.
						startedMap.put(xmcfg.getId(), pr);
						lock.notifyAll();
					}
				}catch(Throwable e){
					// Logs any other error and goes on to the next config.
					logger.error("unknow error:",e);
				}
			}
		}
	}
	
	/**
	 * Loads the class by name, creates it with its no-arg constructor, checks that it is an
	 * XmFrameworkService and registers it. It then calls initService and startService in that
	 * order. Any failure returns a false result instead of throwing.
	 */
	private ProcessResult processExcuteService(XmFrameworkMainConfig xmcfg){
		String xmCfgId = xmcfg.getId();
		logger.info("begin to process service id="+xmcfg.getId()+",class name is "+xmcfg.getClassName());	
		Class c = null;
		Object o = null;
		try {
			c = Class.forName(xmcfg.getClassName());
		} catch(ClassNotFoundException e){
			logger.error("class not found!class name is "+xmcfg.getClassName(),e);
			return new ProcessResult(xmCfgId,false);
		} catch (Throwable e) {
			logger.error("other error,class name is "+xmcfg.getClassName(),e);
			return new ProcessResult(xmCfgId,false);
		}
		try {
			o = c.newInstance();
		} catch (Throwable e) {
			logger.error("instance object error.class name is "+xmcfg.getClassName(),e);
			return new ProcessResult(xmCfgId,false);
		} 
		if(!(o instanceof XmFrameworkService)){
			logger.error("class:" + xmcfg.getClassName() + " is not instance of XmFrameworkService");
			return new ProcessResult(xmCfgId,false);
		}
		
		XmFrameworkService xs = (XmFrameworkService)o;
		serviceMap.put(xmCfgId,xs);
		try{
			// The logged cost covers init and start together, in milliseconds.
			long startTime = System.currentTimeMillis();
			xs.initService();
			xs.startService();
			logger.info("service ["+xmcfg.getClassName()+"] have been started! cost time=" + (System.currentTimeMillis() - startTime));
		} catch (Throwable e) {
			logger.error("start service error,service name is "+xmcfg.getClassName(),e);
			return new ProcessResult(xmCfgId,false);
		} 
		return new ProcessResult(xmCfgId,true);
	}
	
	/**
	 * Outcome of one start attempt: the service id, and whether loading, init and start all
	 * succeeded.
	 */
	private class ProcessResult{
		private String xcCfgId;
		private boolean result;
		private ProcessResult(String xcCfgId,boolean result){
			this.result = result;
			this.xcCfgId = xcCfgId;
		}
		public String getXcCfgId() {
			return xcCfgId;
		}
		public boolean isResult() {
			return result;
		}
	}
	
	/**
	 * Returns null for an unknown id, or for a service that has not been registered yet.
	 */
	public static XmFrameworkService getService( String serviceId ){
		return serviceMap.get(serviceId);
	}

	/**
	 * Copies the registered services into a new list in map iteration order, which is not their
	 * start order.
	 */
	public static List<XmFrameworkService> getAllService(){
		List list = new ArrayList();
		Iterator<String> it = serviceMap.keySet().iterator();
		while(it.hasNext()){
			list.add(serviceMap.get(it.next()));
		}
		return list;
	}

	/**
	 * All work runs inside the constructor. main returns once startup and the logging reset
	 * finish, and throws if startup failed.
	 */
	public static void main(String[] args) throws Exception{
		new XmFrameworkMain();
	}
}
