/*
 * Loads a properties file from a file system path, answering null with a logged warning when it
 * cannot be opened or read.
 */
package cn.com.nortevex.wbem.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PropertiesUtils {
    private static Logger logger = LoggerFactory.getLogger(PropertiesUtils.class);

    private PropertiesUtils() {
    }

    /**
     * 读取属性文件, 文件不存在或不可读时返回null
     */
    public static Properties getProperties(String path) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = new FileInputStream(path)) {
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } catch (IOException e) {
            logger.warn("read properties " + path + " fail: " + e.getMessage());
            return null;
        }
    }
}
