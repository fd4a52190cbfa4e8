/*
 * Gives access to a user name and a client host name from a server security context.
 */
package cn.com.nortevex.wbem.cimom;

public interface CommonServerSecurityContext {

	String getUserName();

	String getClientHostName();

}
