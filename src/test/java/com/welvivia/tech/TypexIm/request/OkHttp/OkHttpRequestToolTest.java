/*
 * Exercises OkHttpRequestTool's static helpers under Robolectric, against the host the Fixture
 * sets up. sortedJSON flattens a JSON tree into the string that generateSignature signs with
 * HMAC-SHA256, keyed by the key in the stored userInfo. requestPostParam is checked against a
 * throwaway local HTTP server, and a request with an unknown session cookie must fail and raise a
 * session-expiry event. Tests that change the shared MMKV store or the saved cookie put them back
 * in finally blocks, so later tests keep the logged-in state.
 */
package com.welvivia.tech.TypexIm.request.OkHttp;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.welvivia.tech.TypexIm.data.DataManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request signing (sortedJSON and the HMAC), the form post, and a 401 raising session expiry. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpRequestToolTest {
  @Before
  public void setUp() throws Exception {
    // Every test here relies on this setup, including the stored userInfo whose key the signature
    // test expects.
    host();
  }

  /**
   * Traced: a gives x, b gives 1, c gives true, then nothing for null, then v; d gives 2.5 then 1;
   * e gives nothing.
   */
  @Test
  public void sortedJsonJoinsTheLeafValuesInKeyOrder() throws Exception {
    // keys sorted case-sensitively ("Y" before "z"), keys dropped, text unquoted, null empty
    assertEquals("x1truev2.51", OkHttpRequestTool.sortedJSON(new ObjectMapper().readTree(
        "{\"b\":1,\"a\":\"x\",\"c\":[true,null,{\"k\":\"v\"}],\"d\":{\"z\":\"1\",\"Y\":2.5},\"e\":null}")));
  }

  @Test
  public void theSignatureIsTheHmacOfTheUsersKey() throws Exception {
    MMKV store = MMKV.mmkvWithID("typex_mmkv");
    // Saved first so the finally block can restore it for later tests.
    String userInfo = store.decodeString("userInfo");
    Mac mac = Mac.getInstance("HmacSHA256");
    // The test expects the stored userInfo to hold key-alice as the signing key.
    mac.init(new SecretKeySpec("key-alice".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    assertEquals(HexFormat.of().formatHex(mac.doFinal("x1true".getBytes(StandardCharsets.UTF_8))), OkHttpRequestTool.generateSignature("x1true"));
    store.remove("userInfo");
    try {
      // With no userInfo the signature is the empty string rather than an exception.
      assertEquals("", OkHttpRequestTool.generateSignature("x1true"));
    } finally {
      store.encode("userInfo", userInfo);
    }
  }

  @Test
  public void theAsyncFormPostSendsAForm() throws Exception {
    // Capacity one holds the single request; poll waits up to ten seconds for it because the post
    // is asynchronous.
    ArrayBlockingQueue<String> seen = new ArrayBlockingQueue<>(1);
    // Port 0 takes any free port on the loopback address.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      seen.add(exchange.getRequestHeaders().getFirst("Content-Type") + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      // A length of -1 sends no response body, so the exchange ends at once.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    try {
      OkHttpRequestTool.requestPostParam("http://127.0.0.1:" + server.getAddress().getPort() + "/form", new HashMap<>(Map.of("a", "1")), new OkHttpAsyncCallback() {
        public void success(String resultStr, String tag) {}
        public void failure(Exception error, String tag) {}
      });
      assertEquals("application/x-www-form-urlencoded a=1", seen.poll(10, TimeUnit.SECONDS));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void anUnknownSessionRaisesSessionExpiry() throws Exception {
    // A sessionid the server does not know makes it answer with HTTP 401.
    DataManager.getInstance().saveCookie("sessionid=unknown");
    try {
      // The call reports an error with -2, the status used for a transport failure, rather than a
      // server code.
      assertTrue(str(call("getCustomerTags", "")).startsWith("error -2"));
      // Accepts any data, since the test checks only that the event is raised.
      await(8, 0, d -> true);
    } finally {
      // Restores Alice's session so later tests stay logged in.
      DataManager.getInstance().saveCookie("sessionid=session-alice");
    }
  }
}
