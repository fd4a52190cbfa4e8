/*
 * Immutable record of one step in a four-message digest exchange: hello, challenge, response and
 * result. Each static factory fixes the kind and fills only the fields that step carries, leaving
 * the rest null, so a reader checks the kind with the isX methods before reading a field. Getters
 * return the stored arrays themselves.
 */
package cn.com.nortevex.wbem.client.security;

import java.io.Serializable;

/**
 * A message of the digest handshake: the client's hello, the server's
 * challenge, the client's response and the server's result.
 *
 */

public class SecurityMessage implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Kind codes stay private; callers see them only through the isHello, isChallenge, isResponse
   * and isResult tests.
   */
  private static final int HELLO = 1, CHALLENGE = 2, RESPONSE = 3, RESULT = 4;
  private final int kind;
  private final byte[] challenge, hashedUserName, sessionId, response, checksum;

  private SecurityMessage(int kind, byte[] challenge, byte[] hashedUserName,
      byte[] sessionId, byte[] response, byte[] checksum) {
    this.kind = kind;
    this.challenge = challenge;
    this.hashedUserName = hashedUserName;
    this.sessionId = sessionId;
    this.response = response;
    this.checksum = checksum;
  }

  /**
   * The hello carries a challenge and the hashed user name but no session id; the challenge,
   * response and result messages carry the session id instead.
   */
  public static SecurityMessage hello(byte[] challenge, byte[] hashedUserName, byte[] checksum) {
    return new SecurityMessage(HELLO, challenge, hashedUserName, null, null, checksum);
  }

  public static SecurityMessage challenge(byte[] challenge, byte[] sessionId, byte[] checksum) {
    return new SecurityMessage(CHALLENGE, challenge, null, sessionId, null, checksum);
  }

  public static SecurityMessage response(byte[] challenge, byte[] sessionId, byte[] checksum) {
    return new SecurityMessage(RESPONSE, challenge, null, sessionId, null, checksum);
  }

  /**
   * Only the result fills the response field, and it leaves challenge null.
   */
  public static SecurityMessage result(byte[] response, byte[] sessionId, byte[] checksum) {
    return new SecurityMessage(RESULT, null, null, sessionId, response, checksum);
  }

  public boolean isHello() {
    return kind == HELLO;
  }

  public boolean isChallenge() {
    return kind == CHALLENGE;
  }

  public boolean isResponse() {
    return kind == RESPONSE;
  }

  public boolean isResult() {
    return kind == RESULT;
  }

  public byte[] getChallenge() {
    return challenge;
  }

  public byte[] getHashedUserName() {
    return hashedUserName;
  }

  public byte[] getSessionId() {
    return sessionId;
  }

  public byte[] getResponse() {
    return response;
  }

  public byte[] getChecksum() {
    return checksum;
  }

}
