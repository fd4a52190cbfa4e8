/*
 * Returns the jetty.home system property, throwing FileNotFoundException when it is unset or
 * empty.
 */
package cn.com.nortevex.wbem.main;

import java.io.FileNotFoundException;

public class XmFrameworkUtil {

	public static String getJettyHome() throws FileNotFoundException {
		String jettyHome = System.getProperty("jetty.home");
		if(jettyHome == null || jettyHome.equalsIgnoreCase("")) {
			throw new FileNotFoundException("can not get jetty home");
		}
		return jettyHome;
	}
}
