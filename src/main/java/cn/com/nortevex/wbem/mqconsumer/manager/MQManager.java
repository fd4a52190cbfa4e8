/*
 * Wraps a RabbitMQ connection factory and consumer container: it declares topic exchanges, queues
 * and their bindings, attaches consumers and starts them. Each successful binding is remembered
 * under a queue:key:exchange string, which isBind checks to reject duplicates, and a connection
 * listener replays every remembered binding whenever a connection is established.
 */
package cn.com.nortevex.wbem.mqconsumer.manager;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.Consumer;
import com.zanox.rabbiteasy.ConnectionListener;
import com.zanox.rabbiteasy.SingleConnectionFactory;
import com.zanox.rabbiteasy.consumer.ConsumerContainer;
import com.zanox.rabbiteasy.consumer.MessageConsumer;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQManager {

    private static final Logger logger = LoggerFactory.getLogger(MQManager.class);

    private ConsumerContainer consumerContainer;
    private SingleConnectionFactory singleConnectionFactory;
    /**
     * Holds first-time bindings that succeeded; rebinds and failed declares are not added.
     */
    private Map<String, BindConfig> bindConfigs = new ConcurrentHashMap<String, BindConfig>();

    private static final String EXCHANGE_TYPE = "topic";

    private static final String SPLIT_CHAR = ":";

    public MQManager(String host, int port) {
        singleConnectionFactory = new SingleConnectionFactory();
        singleConnectionFactory.setHost(host);
        singleConnectionFactory.setPort(port);
        // The listener re-declares the recorded bindings on each established connection.
        singleConnectionFactory.registerListener(new MqConnectionListener(host, port));
        consumerContainer = new ConsumerContainer(singleConnectionFactory);

        logger.info(String.format("Init MQ manager ok  %s:%s", host, port));

    }
    /**
     * An IOException is logged and rethrown unchecked, so registerListener fails as well.
     */
    public synchronized void startConsumer(Class<? extends Consumer> clazz) {
        try {
            consumerContainer.startConsumers(clazz);
        } catch (IOException e) {
            logger.error("#### start consumer error : ", e);
            throw new RuntimeException("start consumer error", e);
        }
    }

    public synchronized void addConsumer(String queue, MessageConsumer consumer) {
        consumerContainer.addConsumer(consumer, queue, true);
    }

    public void declareBinding(String queue, String rootingKey, String exchange) {
        declareBinding(queue, rootingKey, exchange, false);
    }
    /**
     * 声明队列及其绑定
     * @param isRebind 重连后重新绑定时不再记录绑定配置
     */
    private synchronized void declareBinding(String queue, String rootingKey, String exchange, boolean isRebind) {
        try {
            Channel channel = singleConnectionFactory.newConnection().createChannel();

            // The exchange is durable and not auto-deleted.
            channel.exchangeDeclare(exchange, EXCHANGE_TYPE, true, false, new HashMap<String, Object>());

            // The queue is non-durable, non-exclusive and auto-deleted, so it may have to be
            // declared again after a reconnect.
            channel.queueDeclare(queue, false, false, true, new HashMap<String, Object>());

            channel.queueBind(queue, exchange, rootingKey);
            channel.close();
            // Rebinds skip recording, so the map is not changed while onConnectionEstablished
            // iterates it and the entry already exists.
            if (!isRebind) {
                bindConfigs.put(buildKey(queue, rootingKey, exchange), new BindConfig(queue, rootingKey, exchange));
            }
            logger.info(String.format("### bind ok, queue: %s, rootingKey : %s, exchange : %s", queue, rootingKey, exchange));

        } catch (IOException e) {
            // Failures are only logged, so for a first-time binding nothing is recorded and isBind
            // stays false for this triple.
            logger.error(String.format("#### Declare binding error, queue : %s, rootingKey : %s, exchange: %s", queue, rootingKey, exchange), e);
        }
    }

    public boolean isBind(String queue, String rootingKey, String exchange) {
        return bindConfigs.get(buildKey(queue, rootingKey, exchange)) != null;
    }

    /**
     * Example: queue q, key a.b and exchange ex give q:a.b:ex.
     */
    private String buildKey(String queue, String rootingKey, String exchange){
        return queue + SPLIT_CHAR + rootingKey + SPLIT_CHAR + exchange;
    }
    private class MqConnectionListener implements ConnectionListener {

        private String host;
        private int port;

        private MqConnectionListener (String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public void onConnectionEstablished(Connection connection) {
            logger.info(String.format("#### Connected mq server %s:%s, client : %s ", host, port, connection.toString()));
            //重新绑定
            if (bindConfigs.size() == 0 ) {
                // Nothing recorded yet, so there is nothing to replay.
                return;
            }
            Collection<BindConfig> configs = bindConfigs.values();
            for (BindConfig bindConfig : configs) {
                // Goes through the synchronized declareBinding, so replays are serialized with new
                // registrations.
                declareBinding(bindConfig.queue, bindConfig.rootingKey, bindConfig.exchange, true);
            }
        }

        @Override
        public void onConnectionLost(Connection connection) {
            logger.error(String.format("#### Connect lost from %s:%s, wait reconnect...", host, port));
        }

        @Override
        public void onConnectionClosed(Connection connection) {
            logger.error(String.format("#### Connect close from %s:%s, wait reconnect...", host, port));
        }
    }


    /**
     * Holds one recorded binding; the map key encodes the same three values.
     */
    private class BindConfig {
        public String queue;
        public String rootingKey;
        public String exchange;

        public BindConfig(String queue, String rootingKey, String exchange) {
            this.queue = queue;
            this.rootingKey = rootingKey;
            this.exchange = exchange;
        }
    }

}
