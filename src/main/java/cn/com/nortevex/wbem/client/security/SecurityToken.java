package cn.com.nortevex.wbem.client.security;

import java.io.Serializable;

/**
 * A token sent with a request once the handshake is done: the session id
 * and the checksum of the request's strings.
 *
 */

public class SecurityToken implements Serializable {
  private static final long serialVersionUID = 1L;
  private byte[] checksum, sessionId;

  public SecurityToken() {
  }

  public byte[] getChecksum() {
    return checksum;
  }

  public void setChecksum(byte[] checksum) {
    this.checksum = checksum;
  }

  public byte[] getSessionId() {
    return sessionId;
  }

  public void setSessionId(byte[] sessionId) {
    this.sessionId = sessionId;
  }

}
