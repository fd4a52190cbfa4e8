package cn.com.nortevex.wbem.mqconsumer.manager;

import cn.com.nortevex.wbem.main.XmFrameworkUtil;
import cn.com.nortevex.wbem.mqconsumer.api.EventListener;
import cn.com.nortevex.wbem.mqconsumer.api.ListenerContainer;
import cn.com.nortevex.wbem.util.PropertiesUtils;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * <code>MQListenerContainer</code>
 * 消息监听管理类
 */
public class MQListenerContainer implements ListenerContainer {

    private static final Logger logger = LoggerFactory.getLogger(MQListenerContainer.class);

    /**
     * Set by newInstance and null until then.
     */
    private static ListenerContainer listenerContainer;
    private MQManager mqManager;
    private static final int DEFAULT_PROCESS_WORKER_INSTANCES = 1;
    private static final String DEFAULT_MQ_HOST = "127.0.0.1";
    private static final int DEFAULT_MQ_PORT = 5672;
    private static final String PROPERTIES_FILE_PATH = "etc/config.properties";

    /**
     * 消息处理线程池
     */
    private EventTaskExecutor taskExecutor = EventTaskExecutor.getInstance();

    public MQListenerContainer() {
        Properties properties = readProperties();
        String mqServer= (properties != null && properties.get("mq.server") != null)  ? (String) properties.get("mq.server") : DEFAULT_MQ_HOST;
        // A non-numeric mq.port makes parseInt throw, so construction fails.
        int mqPort= (properties != null && properties.get("mq.port") != null)  ? Integer.parseInt((String) properties.get("mq.port")) : DEFAULT_MQ_PORT;

        mqManager = new MQManager(mqServer, mqPort);
        logger.info(String.format("###  Init MQ listener container."));
    }

    /**
     * Creates the container only on the first call; later calls keep the existing one.
     */
    public static synchronized void newInstance() {
        if (listenerContainer == null) {
            synchronized (MQListenerContainer.class) {
                listenerContainer = new MQListenerContainer();
            }
        }
    }

    public static ListenerContainer getInstance () {
        if (listenerContainer == null) {
            logger.error("### listener container is null, maybe init by jetty fail! return a prototype instance.");
            // Each such call builds a separate container with its own MQManager and its own
            // binding records.
            return new MQListenerContainer();
        }
        return listenerContainer;
    }

    /**
     * 注册队列的监听
     * @param queue 队列名字
     * @param rootingKey 路由key
     * @param exchange 交换机名字
     * @param listener 监听实体
     */
    @Override
    public synchronized <T extends EventListener> void registerListener(String queue, String rootingKey, String exchange, T listener) {
        Assert.notNull(listener);

        // A repeat of the same queue, routing key and exchange is ignored; the check uses the
        // triple MQManager records after a successful declare.
        if (mqManager.isBind(queue, rootingKey, exchange)) {
            logger.info(String.format("### Listener %s has registered, queue : %s, rootingKey : %s, exchange %s ",
                    listener.getClass(), queue, rootingKey, exchange));
            return;
        }
        // Set before consumption starts so commitTask can find the queue's worker buffer.
        listener.setQueue(queue);
        // Example: a count of 0 gives 1 worker, and a count of 3 starts 3.
        int instance = listener.getProcessorInstanceCount() == 0 ? DEFAULT_PROCESS_WORKER_INSTANCES : listener.getProcessorInstanceCount();
        //初始化Event处理线程池
        taskExecutor.initWorker(queue, listener.getEventProcessor(), instance);
        // The workers already exist at this point, so events committed once consumption starts
        // find their buffer.
        mqManager.declareBinding(queue, rootingKey, exchange);
        mqManager.addConsumer(queue, listener);
        mqManager.startConsumer(listener.getClass());
        logger.info(String.format("#### Register queues listener ok ,queue : %s, rootingKey : %s, exchange %s, %s",
                queue, rootingKey, exchange, listener.getClass()));
    }


    private Properties readProperties () {
        String jettyHome = null;
        try {
            jettyHome = XmFrameworkUtil.getJettyHome();
        } catch (Exception e) {
            logger.error("Get jetty home path error : ", e);
        }
        // Without a Jetty home the constructor uses the default host and port.
        if (jettyHome == null) {
            return null;
        }

        return PropertiesUtils.getProperties(jettyHome + "/" + PROPERTIES_FILE_PATH);
    }
}
