/*
 * Runs the message consumer against a live broker. A class rule makes a temporary home with a
 * config file, the service manager starts, and one listener is bound to a per-run queue and
 * exchange. Messages published with the key policy.alarm are expected to reach the listener. A
 * typed event is rebuilt from the __TypeId__ header and handed to the processor, plain text
 * arrives as a String, and a second registration of the same binding receives nothing. Static
 * queues carry results from consumer threads, and each test clears them first.
 */
package cn.com.nortevex.wbem.mqconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.nortevex.wbem.mqconsumer.api.Event;
import cn.com.nortevex.wbem.mqconsumer.api.EventListener;
import cn.com.nortevex.wbem.mqconsumer.api.IEventProcessor;
import cn.com.nortevex.wbem.mqconsumer.manager.MQListenerContainer;
import cn.com.nortevex.wbem.mqconsumer.manager.MQServiceManager;
import cn.com.nortevex.wbem.policy.PolicyEvent;
import cn.com.nortevex.wbem.util.JsonUtils;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConnectionFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Needs a RabbitMQ broker on localhost:5672 (guest/guest), see .ci/run. */
public class MQConsumerTest {
  @ClassRule public static TemporaryFolder home = new TemporaryFolder();

  /**
   * A random suffix keeps queue and exchange names unique per run, so leftovers from other runs on
   * the same broker do not mix in.
   */
  private static final String RUN = UUID.randomUUID().toString();
  private static final String QUEUE = "test.queue." + RUN, EXCHANGE = "test.exchange." + RUN;
  /**
   * Filled by the processor on a consumer thread and drained by the tests with a timeout.
   */
  private static final BlockingQueue<Event> processed = new LinkedBlockingQueue<>();
  private static final TestListener listener = new TestListener();
  private static Channel channel;

  static class TestListener extends EventListener {
    /**
     * Records each raw message, typed or not, before any processing.
     */
    final BlockingQueue<Object> messages = new LinkedBlockingQueue<>();

    TestListener() {
      super(new IEventProcessor() {
        @Override
        public <T extends Event> void doProcess(T event) {
          processed.add(event);
        }
      });
    }

    @Override
    public <T> void onMassage(T event) {
      messages.add(event);
      // Only Event payloads go on to commitTask; strings and other types stop here.
      if (event instanceof Event) {
        commitTask((Event) event);
      }
    }
  }

  @BeforeClass
  public static void startService() throws Exception {
    File etc = home.newFolder("etc");
    // Writes the broker settings under etc before jetty.home points at the folder, so they are in
    // place when startService runs.
    Files.write(new File(etc, "config.properties").toPath(), "mq.server=localhost\nmq.port=5672\n".getBytes());
    System.setProperty("jetty.home", home.getRoot().getPath());
    new MQServiceManager().startService();
    // The pattern policy.# matches the policy.alarm key that publish uses.
    MQListenerContainer.getInstance().registerListener(QUEUE, "policy.#", EXCHANGE, listener);
    ConnectionFactory factory = new ConnectionFactory();
    factory.setHost("localhost");
    // A separate client channel, used only for publishing and cleanup.
    channel = factory.newConnection().createChannel();
  }

  @AfterClass
  public static void cleanUp() throws Exception {
    System.clearProperty("jetty.home");
    channel.exchangeDelete(EXCHANGE);
    channel.getConnection().close();
  }

  @Before
  public void clear() {
    // The listener and the processor queue are shared across tests, so leftovers are cleared to
    // keep one test's messages out of the next.
    listener.messages.clear();
    processed.clear();
  }

  private static void publish(String body, AMQP.BasicProperties props) throws Exception {
    channel.basicPublish(EXCHANGE, "policy.alarm", props, body.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void policyEventReachesItsProcessor() throws Exception {
    PolicyEvent event = new PolicyEvent();
    event.setOmRuleKey("om-1");
    event.setPolicyKey("policy-1");
    event.setStatus(2);
    event.setMoType("host");
    event.setMoPath("/hosts/1");
    AMQP.BasicProperties props = new AMQP.BasicProperties.Builder()
        .headers(Collections.<String, Object>singletonMap("__TypeId__", PolicyEvent.class.getName())).build();
    publish(JsonUtils.toJson(event), props);

    // poll returns null after five seconds, which then fails the instanceof check instead of
    // hanging.
    Event got = processed.poll(5, TimeUnit.SECONDS);
    assertTrue(got instanceof PolicyEvent);
    // Comparing the JSON forms checks that each serialized field survived the round trip, without
    // relying on equals in PolicyEvent.
    assertEquals(JsonUtils.toJson(event), JsonUtils.toJson(got));
  }

  @Test
  public void textWithoutTypeHeaderArrivesAsString() throws Exception {
    // Null properties mean no headers, so no type id is present.
    publish("plain text", null);
    assertEquals("plain text", listener.messages.poll(5, TimeUnit.SECONDS));
  }

  @Test
  public void sameBindingIsRegisteredOnce() throws Exception {
    TestListener second = new TestListener();
    // Registers the same queue, pattern and exchange again with a new listener; only the first
    // listener is expected to receive.
    MQListenerContainer.getInstance().registerListener(QUEUE, "policy.#", EXCHANGE, second);
    publish("one", null);
    publish("two", null);

    assertEquals("one", listener.messages.poll(5, TimeUnit.SECONDS));
    assertEquals("two", listener.messages.poll(5, TimeUnit.SECONDS));
    assertTrue(second.messages.isEmpty());
  }
}
