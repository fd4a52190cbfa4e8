/*
 * Checks the framework's startup and its config handling. A start from the working directory must
 * register both named services and set the environment property. The dependency checker must
 * reject a reference to an unknown id and a cycle of references. The config parser must split
 * reference lists written with spaces.
 */
package cn.com.nortevex.wbem.main;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.com.nortevex.wbem.mqconsumer.manager.MQServiceManager;

public class XmFrameworkMainTest {

	@Test
	public void shippedStartBringsBothServicesUp() throws Exception {
		// Sets jetty.home before the constructor runs; this test never clears it, so it stays set
		// for later tests in the same JVM.
		System.setProperty("jetty.home", System.getProperty("user.dir"));
		new XmFrameworkMain();
		assertTrue(XmFrameworkMain.getService("testservice") instanceof TestService);
		assertTrue(XmFrameworkMain.getService("mqservice") instanceof MQServiceManager);
		assertEquals("started", System.getProperty("xmframework.env"));
	}

	@Test
	public void refusesUnknownRefId() {
		Exception e = assertThrows(Exception.class, () -> check(cfg("a", "x")));
		assertTrue(e.getMessage(), e.getMessage().contains("service id [x],but this id not in config file"));
	}

	@Test
	public void refusesLoop() {
		Exception e = assertThrows(Exception.class, () -> check(cfg("a", "b"), cfg("b", "a")));
		assertTrue(e.getMessage(), e.getMessage().contains("service id have a loop:[a, b, a]"));
	}

	@Test
	public void readsRefIdsWrittenWithSpaces() throws Exception {
		XmFrameworkMainCfgParser parser = new XmFrameworkMainCfgParser();
		Field name = XmFrameworkMainCfgParser.class.getDeclaredField("cfgFileName");
		name.setAccessible(true);
		// Swaps the private file name by reflection so parseConfigXml reads the spaced test file.
		name.set(parser, "spaced-startcfg.xml");
		parser.parseConfigXml();
		assertArrayEquals(new String[] {"a", "b"}, parser.getCfgMap().get("c").getRefIds());
	}

	/**
	 * Builds the id-keyed map the checker takes; a repeated id would replace the earlier entry.
	 */
	private static void check(XmFrameworkMainConfig... cfgs) throws Exception {
		Map<String, XmFrameworkMainConfig> map = new HashMap<>();
		for (XmFrameworkMainConfig c : cfgs) {
			map.put(c.getId(), c);
		}
		new CfgDependentChecker(map).checkCfgDependent();
	}

	/**
	 * Builds a config entry with an id and the ids it refers to; an empty varargs gives an empty
	 * array, not null.
	 */
	private static XmFrameworkMainConfig cfg(String id, String... refIds) {
		XmFrameworkMainConfig c = new XmFrameworkMainConfig();
		c.setId(id);
		c.setRefIds(refIds);
		return c;
	}
}
