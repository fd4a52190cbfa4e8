package cn.com.nortevex.wbem.client.security;

import cn.com.nortevex.wbem.cim.CIMException;

import java.security.Principal;

/**
 * Base of the client security mechanisms: holds the mechanism name,
 * the client principal and its credential.
 *
 */

public abstract class ClientSecurity implements ClientSecurityContext {
  private final String mechanism;
  private String serverName = null;
  private Principal principal = null;
  private Object credential = null;
  protected String userName = null;

  public ClientSecurity(String mechanism) {
    this.mechanism = mechanism;
  }

  public String getMechanism() {
    return mechanism;
  }

  public String getServerName() {
    return serverName;
  }

  public Principal getPrincipal() {
    return principal;
  }

  /**
   * Set the client principal; its name is the user name sent to the server.
   */
  public void setPrincipal(Principal client) throws CIMException {
    principal = client;
    userName = client.getName();
  }

  public void setCredential(Object credential) throws CIMException {
    this.credential = credential;
  }

  /**
   * The context is established once both a principal and a credential are set.
   */
  public boolean isEstablished() {
    return principal != null && credential != null;
  }

  public void dispose() {
    principal = null;
    credential = null;
    userName = null;
  }

}
