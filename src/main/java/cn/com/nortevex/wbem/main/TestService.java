/*
 * Minimal XmFrameworkService whose start step prints and logs a line, with empty init and stop,
 * plus a getDate helper that logs the current time and returns it as text.
 */
package cn.com.nortevex.wbem.main;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestService implements XmFrameworkService{
	private Logger logger = LoggerFactory.getLogger(TestService.class);
	@Override
	public void initService() {
		
	}

	@Override
	public void startService() {
		System.out.println("test service started!");
		logger.info("test service started---------- by logback");
	}

	@Override
	public void stopService() {
		
	}
	
	/**
	 * Calls new Date() twice, so the logged time and the returned time can differ slightly.
	 */
	public String getDate(){
		logger.info("------------------------get date"+new Date().toString());
		return "------------------------------------"+new Date().toString();
	}

}
