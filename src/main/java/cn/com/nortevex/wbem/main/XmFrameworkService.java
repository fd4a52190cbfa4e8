/*
 * Lifecycle contract for a configured service: init, start and stop.
 */
package cn.com.nortevex.wbem.main;

public interface XmFrameworkService {

	void initService();

	void startService();

	void stopService();
}
