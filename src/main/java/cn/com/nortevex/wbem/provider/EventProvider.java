/*
 * Declares a single poll hook that takes no arguments and returns nothing.
 */
package cn.com.nortevex.wbem.provider;

public interface EventProvider extends CIMProvider {

    void poll();
}
