package cn.com.nortevex.wbem.client.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Helpers shared by the security mechanisms.
 *
 */

public final class SecurityUtil {
  public static final SecureRandom secrand = new SecureRandom();

  /**
   * XOR the data with a key stream made by chaining MD5 from the key
   * (MD5(key), MD5(MD5(key)), ...). Applying it again with the same key
   * gives the data back.
   */
  public static byte[] hashData(byte[] data, byte[] key) {
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    byte[] out = new byte[data.length];
    byte[] block = key;
    for (int i = 0; i < data.length; i++) {
      if (i % 16 == 0)
        block = md.digest(block);
      out[i] = (byte) (data[i] ^ block[i % 16]);
    }
    return out;
  }

}
