/*
 * Framework service whose start step creates the shared MQListenerContainer so listeners can
 * register; its init and stop steps do nothing.
 */
package cn.com.nortevex.wbem.mqconsumer.manager;

import cn.com.nortevex.wbem.main.XmFrameworkService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQServiceManager implements XmFrameworkService {
    private static final Logger logger = LoggerFactory.getLogger(MQServiceManager.class);

    @Override
    public void initService() {

    }

    @Override
    public void startService() {
        logger.info("init mq service ...");
        MQListenerContainer.newInstance();
    }

    @Override
    public void stopService() {

    }
}
