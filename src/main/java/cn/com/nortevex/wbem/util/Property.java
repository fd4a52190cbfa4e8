/*
 * Loads the properties file from the etc directory under the Jetty home on first request and
 * caches it in the single shared instance. A missing file or a null result leaves an empty
 * Properties, so callers never get null.
 */
package cn.com.nortevex.wbem.util;

import cn.com.nortevex.wbem.main.XmFrameworkUtil;

import java.io.FileNotFoundException;
import java.util.Properties;

/**
 * 系统配置: ${jetty.home}/etc/config.properties, 没有配置时为空
 */
public final class Property {
    public static final Property instance = new Property();

    private Properties properties;

    private Property() {
    }

    /**
     * synchronized so two first calls cannot both load; every later call returns the same shared
     * object.
     */
    public synchronized Properties getProperties() {
        if (properties == null) {
            try {
                properties = PropertiesUtils.getProperties(XmFrameworkUtil.getJettyHome() + "/etc/config.properties");
            } catch (FileNotFoundException e) {
                properties = null;
            }
            if (properties == null) {
                properties = new Properties();
            }
        }
        return properties;
    }
}
