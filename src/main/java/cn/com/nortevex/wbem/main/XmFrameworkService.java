package cn.com.nortevex.wbem.main;

public abstract interface XmFrameworkService {

	void initService();

	void startService();

	void stopService();
}
