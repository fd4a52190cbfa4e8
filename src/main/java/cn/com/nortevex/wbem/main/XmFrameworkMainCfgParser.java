/*
 * Loads the classpath resource xmframework-startcfg.xml into two maps. Each service element
 * becomes an XmFrameworkMainConfig keyed by its trimmed id, holding a class name, a key flag and
 * referenced ids. Each child of env becomes an id-to-text entry. Callers share one instance from
 * getInstance, run parseConfigXml, then read getCfgMap and getEnvMap, which hand back the live
 * maps.
 */
package cn.com.nortevex.wbem.main;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XmFrameworkMainCfgParser {

	private Logger logger = LoggerFactory.getLogger(XmFrameworkMainCfgParser.class);

	private String cfgFileName = "xmframework-startcfg.xml";
	
	private Map<String, XmFrameworkMainConfig> cfgMap = new HashMap<String, XmFrameworkMainConfig>();
	
	private Map<String, String> envMap = new HashMap<String,String>();
	
	private static XmFrameworkMainCfgParser xmFrameworkMainCfgParser = null;
	
	public static synchronized XmFrameworkMainCfgParser getInstance() {
		if(xmFrameworkMainCfgParser == null) {
			xmFrameworkMainCfgParser = new XmFrameworkMainCfgParser();
		}
		return xmFrameworkMainCfgParser;
	}
	
	public void parseConfigXml() throws Exception {
		URL url = getCfgFileUrl();
		// A missing resource is not an error: the method returns and both maps stay as they were.
		if(url == null) return;
		SAXBuilder saxBuilder = new SAXBuilder();
		// do not resolve external entities
		saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try{
			Document doc = saxBuilder.build(url);
			Element root = doc.getRootElement();
			List<Element> serviceList = root.getChildren("service");
			if(serviceList == null || serviceList.size() == 0){
				logger.info("there is no service need to start..");
			}else{
				for(Element e : serviceList){
					XmFrameworkMainConfig xmcfg = new XmFrameworkMainConfig();
					// The id attribute and the classname and iskey children must be present, since
					// each is trimmed. Ids must be unique, and this method never clears cfgMap, so
					// a second call on the same instance throws at the first service it already
					// holds.
					String id = e.getAttributeValue("id").trim();
					if(cfgMap.get(id) != null) {
						throw new Exception("cfg file have same service id，id is " + id);
					}
					xmcfg.setId(id);
					xmcfg.setClassName(e.getChildText("classname").trim());
					// parseBoolean gives true only for "true" in any letter case; any other text
					// marks the service as not key.
					xmcfg.setKey(Boolean.parseBoolean(e.getChildText("iskey").trim()));
					String refserviceid = e.getChildText("refserviceid");
					if(refserviceid == null || refserviceid.trim().equalsIgnoreCase("")) {
						xmcfg.setRefIds(new String[0]);
					}else {
						// Commas with any surrounding whitespace separate ids, so " a , b " is
						// trimmed to "a , b" and split into a and b.
						xmcfg.setRefIds(refserviceid.trim().split("\\s*,\\s*"));
					}
					cfgMap.put(id, xmcfg);
				}
			}
			Element env = root.getChild("env");
			if(env == null) {
				logger.info("there is no env to be set..");
			}else {
				List<Element> propertyList = env.getChildren();
				if(propertyList != null && propertyList.size() > 0) {
					for(Element e : propertyList) {
						// A repeated env id keeps the text of the last element.
						envMap.put(e.getAttributeValue("id"), e.getText());
					}
				}
			}
			logger.info("parse xmframework-startcfg.xml end! service size is " + cfgMap.keySet().size());
		}catch(JDOMException e){
			logger.error("parse xmframework-startcfg.xml error.", e);
			throw new Exception("parse xmframework-startcfg.xml error", e);
		}catch(IOException e){
			logger.error("read xmframework-startcfg.xml error.", e);
			throw new Exception("read xmframework-startcfg.xml error", e);
		}
	}
	
	
	/**
	 * Falls back to the system class loader when this class reports none, and yields null if no
	 * loader exists or the resource is not found.
	 */
	private URL getCfgFileUrl() {
		ClassLoader cl = getClass().getClassLoader();
		if(cl == null)
			cl = ClassLoader.getSystemClassLoader();
		if(cl == null) return null;
		return cl.getResource(cfgFileName);
	}

	public Map<String, XmFrameworkMainConfig> getCfgMap() {
		return cfgMap;
	}

	public Map<String, String> getEnvMap() {
		return envMap;
	}

}
