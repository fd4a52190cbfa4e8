package cn.com.nortevex.wbem.stubs;

import cn.com.nortevex.wbem.client.security.SecurityMessage;
import cn.com.nortevex.wbem.client.security.SecurityUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * A stand-in for the server side of the digest handshake (the real one
 * lives in the CIMOM server, not in this tree), written from the
 * arithmetic of DigestClientSecurity.
 *
 */

public class DigestServerSecurity {
  private static final byte[] initialKey = "InitialKey".getBytes();
  private byte[] challenge, sessionId;
  private String userName;

  private static byte[] md5(byte[]... parts) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      for (byte[] part : parts)
        md.update(part);
      return md.digest();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] fresh() {
    byte[] bytes = new byte[16];
    SecurityUtil.secrand.nextBytes(bytes);
    return bytes;
  }

  /**
   * Check a hello, recover the user name and answer with a challenge.
   */
  public SecurityMessage answerHello(SecurityMessage hello) {
    if (!hello.isHello())
      throw new IllegalArgumentException("not a hello message");
    byte[] hashed = hello.getHashedUserName();
    if (!MessageDigest.isEqual(md5(hello.getChallenge(), initialKey, hashed), hello.getChecksum()))
      throw new IllegalArgumentException("Checksum error");
    userName = new String(SecurityUtil.hashData(hashed, md5(hello.getChallenge(), initialKey)));

    challenge = fresh();
    sessionId = fresh();
    return SecurityMessage.challenge(challenge, sessionId, md5(challenge, initialKey, sessionId));
  }

  /**
   * Check the client's response and answer with the result.
   */
  public SecurityMessage answerResponse(SecurityMessage r) {
    if (!r.isResponse())
      throw new IllegalArgumentException("not a response message");
    if (!Arrays.equals(challenge, r.getChallenge()) || !Arrays.equals(sessionId, r.getSessionId())
        || !MessageDigest.isEqual(md5(challenge, initialKey, sessionId), r.getChecksum()))
      throw new IllegalArgumentException("response refused");

    byte[] response = r.getChecksum();
    return SecurityMessage.result(response, sessionId, md5(response, initialKey, sessionId));
  }

  public String getUserName() {
    return userName;
  }

}
