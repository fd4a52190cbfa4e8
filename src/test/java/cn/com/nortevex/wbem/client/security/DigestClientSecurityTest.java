/*
 * Drives DigestClientSecurity through its handshake with a DigestServerSecurity: hello, challenge,
 * response, result. Tests check that both sides share one session id, that the token's checksum is
 * the MD5 of the joined request strings, that the key follows a system property, and that wrong
 * messages or checksums are refused with IllegalArgumentException and an exact message.
 */
package cn.com.nortevex.wbem.client.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cn.com.nortevex.wbem.stubs.DigestServerSecurity;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.MessageDigest;
import java.security.Principal;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class DigestClientSecurityTest {
  private DigestClientSecurity client;
  private DigestServerSecurity server;

  @Before
  public void setUp() throws Exception {
    client = new DigestClientSecurity();
    // setPrincipal makes the lambda's name, admin, the user name the hello carries.
    client.setPrincipal(() -> "admin");
    server = new DigestServerSecurity();
  }

  // --- full handshake with the server stand-in ---

  @Test
  public void handshakeAuthenticatesBothSides() {
    SecurityMessage challenge = server.answerHello(client.generateHello());
    assertEquals("admin", server.getUserName());

    SecurityMessage result = server.answerResponse(client.generateResponse(challenge));
    // checkResult throws when the server's result fails to authenticate, so reaching the asserts
    // means mutual authentication held.
    client.checkResult(result);

    assertArrayEquals(challenge.getSessionId(), client.getSessionId());
    assertArrayEquals(client.getSessionId(), result.getSessionId());
  }

  @Test
  public void securityTokenCarriesSessionAndDigest() throws Exception {
    // Hello, challenge and response suffice before a token; the result is never checked here.
    client.generateResponse(server.answerHello(client.generateHello()));

    SecurityToken st = client.getSecurityToken(new String[] {"ns", "op", "arg"});
    assertArrayEquals(client.getSessionId(), st.getSessionId());
    // The checksum is MD5 over the strings joined with no separator: ns, op and arg give nsoparg.
    assertArrayEquals(MessageDigest.getInstance("MD5").digest("nsoparg".getBytes()), st.getChecksum());
  }

  @Test
  public void mechanismConstructorAloneReadiesTheDigest() throws Exception {
    URL classes = DigestClientSecurity.class.getProtectionDomain().getCodeSource().getLocation();
    // A loader with a null parent and only this code location loads the class afresh, so its
    // static state starts empty and the mechanism-name constructor alone must ready generateHello;
    // reflection is needed since that class is not the test's DigestClientSecurity.
    try (URLClassLoader fresh = new URLClassLoader(new URL[] {classes}, null)) {
      Class<?> c = fresh.loadClass(DigestClientSecurity.class.getName());
      Object first = c.getConstructor(String.class).newInstance("digest");
      c.getMethod("setPrincipal", Principal.class).invoke(first, (Principal) () -> "admin");
      c.getMethod("generateHello").invoke(first);
    }
  }

  // --- refusals ---

  @Test
  public void keyComesFromTheSetting() throws Exception {
    // The property is set before the client is built, while the server was built in setUp without
    // it, so the hello's checksum is refused.
    System.setProperty("wbem.digest.initialKey", "anotherKey");
    try {
      DigestClientSecurity other = new DigestClientSecurity();
      other.setPrincipal(() -> "admin");
      assertRefused("Checksum error", () -> server.answerHello(other.generateHello()));
    } finally {
      // Clearing in finally keeps the setting from reaching later tests.
      System.clearProperty("wbem.digest.initialKey");
    }
  }

  @Test
  public void challengeWithWrongChecksumIsRefused() {
    SecurityMessage challenge = server.answerHello(client.generateHello());
    // The forged challenge keeps the real challenge and session id but carries a blank 16-byte
    // checksum.
    SecurityMessage forged = SecurityMessage.challenge(challenge.getChallenge(), challenge.getSessionId(), new byte[16]);
    assertRefused("Checksum error", () -> client.generateResponse(forged));
  }

  @Test
  public void messagesOfTheWrongKindAreRefused() {
    SecurityMessage hello = client.generateHello();
    assertRefused("not a challenge message", () -> client.generateResponse(hello));
    SecurityMessage challenge = server.answerHello(hello);
    assertRefused("not a result message", () -> client.checkResult(challenge));
  }

  @Test
  public void resultWithWrongChecksumIsRefused() {
    SecurityMessage challenge = server.answerHello(client.generateHello());
    SecurityMessage result = server.answerResponse(client.generateResponse(challenge));
    SecurityMessage forged = SecurityMessage.result(result.getResponse(), result.getSessionId(), new byte[16]);
    assertRefused("mutual authentication failed", () -> client.checkResult(forged));
  }

  private static void assertRefused(String message, ThrowingRunnable call) {
    // Both the exception type and its exact message must match.
    assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
  }

}
