/*
 * Runs a client-side challenge handshake using MD5 over challenges mixed with a shared initial
 * key. generateHello sends a fresh client challenge and hashed user name. generateResponse checks
 * the server's challenge checksum and keeps its session id. checkResult verifies the server's
 * final result. getSecurityToken then digests strings alongside that session id. One MD5 digester
 * is shared by every instance, so each method locks it and resets it before use.
 */
package cn.com.nortevex.wbem.client.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A simple Digest mechanism for a client
 *
 */

public class DigestClientSecurity extends ClientSecurity {
  private final static String mechanism = "digest";
  private byte[] cchallenge1, schallenge1;
  /**
   * Read per instance at construction from the wbem.digest.initialKey system property, with a
   * fixed fallback.
   */
  private String initialKey = System.getProperty("wbem.digest.initialKey", "InitialKey");
  /**
   * Static and shared by all instances, which is why every method synchronizes on it.
   */
  private static MessageDigest md = null;
  /**
   * Stays null until generateResponse accepts a challenge.
   */
  private byte[] sessionId = null;

  public DigestClientSecurity(String mech) throws NoSuchAlgorithmException {
    super(mech);
    DigestClientSecurity.initialize();
  }

  /**
   * Guarded by the synchronized initialize, so the digester is created once; if MD5 is
   * unavailable, the constructor throws.
   */
  private static boolean initialized = false;

  private static synchronized void initialize() throws NoSuchAlgorithmException {
    if (!initialized) {
      md = MessageDigest.getInstance("MD5");
      initialized = true;
    }
  }

  public DigestClientSecurity() throws NoSuchAlgorithmException {
    super(mechanism);
    DigestClientSecurity.initialize();
  }

  public byte[] getSessionId() {
    return sessionId;
  }

  public SecurityMessage generateHello() {
    SecurityMessage sm;
    byte[] digest;

    synchronized (md) {
      // Sixteen fresh random bytes per hello, kept in cchallenge1.
      cchallenge1 = new byte[16];

      SecurityUtil.secrand.nextBytes(cchallenge1);

      md.reset();
      md.update(cchallenge1);
      md.update(initialKey.getBytes());

      // This first digest, of challenge plus key, becomes the key for hashing the inherited
      // userName.
      digest = md.digest();
      byte[] userName = this.userName.getBytes();
      byte[] hashedUserName = SecurityUtil.hashData(userName, digest);

      md.reset();
      md.update(cchallenge1);
      md.update(initialKey.getBytes());
      md.update(hashedUserName);

      // The second digest covers challenge, key and hashed name, so the hello carries a checksum
      // over everything it sends.
      digest = md.digest();

      sm = SecurityMessage.hello(cchallenge1, hashedUserName, digest);
    }

    return sm;
  }

  public SecurityMessage generateResponse(SecurityMessage sm) {
    byte[] digest;
    SecurityMessage r = null;

    synchronized (md) {
      if (!sm.isChallenge())
        throw new IllegalArgumentException("not a challenge message");
      if (sm.getSessionId() == null)
        throw new IllegalArgumentException("Null session");
      schallenge1 = sm.getChallenge();

      md.reset();
      md.update(sm.getChallenge());
      md.update(initialKey.getBytes());

      // digest(byte[]) appends the session id as the final input, giving MD5(challenge, key,
      // sessionId).
      digest = md.digest(sm.getSessionId());
      if (!MessageDigest.isEqual(digest, sm.getChecksum()))
        throw new IllegalArgumentException("Checksum error");

      // Stored only after the checksum matches, so a rejected challenge leaves any earlier session
      // id in place.
      sessionId = sm.getSessionId();

      md.reset();
      md.update(schallenge1);
      md.update(initialKey.getBytes());

      digest = md.digest(sessionId);

      r = SecurityMessage.response(schallenge1, sessionId, digest);
    }

    return r;
  }

  public void checkResult(SecurityMessage sm) {
    byte[] digest;

    synchronized (md) {
      if (!sm.isResult())
        throw new IllegalArgumentException("not a result message");

      md.reset();
      md.update(sm.getResponse());
      md.update(initialKey.getBytes());

      // Recomputes MD5(response, key, sessionId) using the message's own session id and throws on
      // mismatch.
      digest = md.digest(sm.getSessionId());
      if (!MessageDigest.isEqual(digest, sm.getChecksum()))
        throw new IllegalArgumentException("mutual authentication failed");
    }
  }

  public MessageDigest getMD() {
    return md;
  }

  public SecurityToken getSecurityToken(String[] sarray) {
    SecurityToken st;

    synchronized (md) {
      st = new SecurityToken();

      String s = "";
      int i;
      // Strings are joined with no separator, so {"ab","c"} and {"a","bc"} produce the same
      // digest.
      for (i = 0; i < sarray.length; i++)
        s = s+sarray[i];

      // Uses the platform default charset.
      byte[] bytes = s.getBytes();

      MessageDigest digester = getMD();
      digester.reset();
      digester.update(bytes);
      byte[] digest = digester.digest();

      st.setChecksum(digest);
      // Carries whatever session id generateResponse stored, which is null before a handshake.
      st.setSessionId(getSessionId());
    }

    return st;
  }

}
