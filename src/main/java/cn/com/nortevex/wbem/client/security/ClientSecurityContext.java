package cn.com.nortevex.wbem.client.security;

import cn.com.nortevex.wbem.cim.CIMException;

import java.security.Principal;

/**
 * Interface to represent a client security context.
 *
 */
public interface ClientSecurityContext {
    /**
     * Get the mechanism name associated with this context.
     */
    public String getMechanism();

    /**
     * Get the server name associated with this context
     */
    public String getServerName();

    /**
     * Get the client principal associated with this context
     */
    public Principal getPrincipal();

    /**
     * Set the client principal associated with this context
     */
    public void setPrincipal(Principal client) throws CIMException ;

    /**
     * Set the credential associated with this context
     */
    public void setCredential(Object credential) throws CIMException ;

    /**
     * Test to see if the security context has been fully established.
     *
     * @return boolean flag indicating that the context is properly established.
     */
    public boolean isEstablished();

    /**
     * Dispose of the security context.
     *
     */
    public void dispose();
}
