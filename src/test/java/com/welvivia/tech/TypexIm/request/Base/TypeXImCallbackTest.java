/*
 * Checks how TypeXImCallback, TypeXImListCallback and TypeXImProxyCallback turn a raw reply body,
 * or an exception, into calls to resultSuccess or resultFailed. Each test passes a body to
 * success(body, tag) or an error to failure(error, tag), always with a null tag, and records what
 * the callback reports as plain strings, so no network or thread is involved. The statuses
 * asserted are -1 for a non-zero code, -2 for an exception given to failure and -3 for a body that
 * is not JSON. The proxy test also shows which codes keep the outcome from the wrapped callback.
 */
package com.welvivia.tech.TypexIm.request.Base;

import static org.junit.Assert.assertEquals;

import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The reply envelope {code, msg, data} as the callbacks read it (BaseParser and BaseListParser underneath). */
public class TypeXImCallbackTest {
  /** Records what a callback was told, as "ok <data>" or "failed <status> <message>". */
  private static final class Recorder<T> extends TypeXImCallback<T> {
    /**
     * Kept in arrival order, so a test can compare the whole sequence of reports at once.
     */
    final List<String> told = new ArrayList<>();

    /**
     * The class goes to the base callback, which reads data as that type; with String.class,
     * object data arrives as its JSON text, as the first test shows.
     */
    Recorder(Class<T> type) {
      super(type);
    }

    @Override
    public void resultSuccess(T data) {
      told.add("ok " + data);
    }

    @Override
    public void resultFailed(Exception e, int status) {
      // The status comes before the message, so a test whose message is not fixed can compare only
      // the prefix, as the -3 cases do.
      told.add("failed " + status + " " + e.getMessage());
    }
  }

  /**
   * Runs one body through an anonymous proxy callback that wraps a Recorder. It returns the outer
   * callback's reports followed by one "proxy [...]" entry listing what the wrapped Recorder
   * heard; empty brackets mean the proxy heard nothing.
   */
  private static List<String> proxied(String body) {
    Recorder<String> proxy = new Recorder<>(String.class);
    List<String> told = new ArrayList<>();
    new TypeXImProxyCallback<String>(String.class, proxy) {
      @Override
      public void resultSuccess(String data) {
        told.add("ok " + data);
      }

      @Override
      public void resultFailed(Exception e, int status) {
        told.add("failed " + status + " " + e.getMessage());
      }
    }.success(body, null);
    // Appended only after success has returned, so it reflects everything the proxy was told
    // during that call.
    told.add("proxy " + proxy.told);
    return told;
  }

  @Test
  public void successHandsOverTheData() {
    Recorder<String> text = new Recorder<>(String.class);
    // Code 0 as a number with text data hands over the text itself.
    text.success("{\"code\":0,\"msg\":\"\",\"data\":\"delete: 0\"}", null);
    // Code "0" as a string also counts as success, and object data reaches a String callback as
    // compact JSON text.
    text.success("{\"code\":\"0\",\"msg\":\"\",\"data\":{\"messages\":[1]}}", null);
    assertEquals(List.of("ok delete: 0", "ok {\"messages\":[1]}"), text.told);
    List<Feed> feeds = new ArrayList<>();
    new TypeXImCallback<Feed>(Feed.class) {
      public void resultSuccess(Feed feed) { feeds.add(feed); }
      public void resultFailed(Exception e, int status) {}
    }.success("{\"code\":0,\"msg\":\"\",\"data\":{\"id\":\"f1\",\"chat\":{\"id\":\"c1\",\"max_position\":3}}}", null);
    // Nested objects are mapped as well: chat.max_position 3 ends up in the Feed's chat field.
    assertEquals(3, (int) feeds.get(0).chat.max_position);
    List<List<Message>> lists = new ArrayList<>();
    new TypeXImListCallback<Message>(Message.class) {
      public void resultSuccess(List<Message> list) { lists.add(list); }
      public void resultFailed(Exception e, int status) {}
    }.success("{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":\"m1\",\"position\":2},{\"id\":\"m2\"}]}", null);
    // The list callback maps each array element; m2 lacks position and is still read, with its id
    // intact.
    assertEquals(2, (int) lists.get(0).get(0).position);
    assertEquals("m2", lists.get(0).get(1).id);
  }

  @Test
  public void failuresCarryTheirStatus() {
    Recorder<String> r = new Recorder<>(String.class);
    // A non-zero code with a msg reports -1 and the server's msg.
    r.success("{\"code\":40004,\"msg\":\"no such chat\"}", null);
    // A body that is not JSON reports -3; only the prefix is checked because the message text is
    // not fixed here.
    r.success("<html>bad gateway</html>", null);
    // An exception given to failure reports -2 with the exception's own message.
    r.failure(new IOException("refused"), null);
    assertEquals("failed -1 no such chat", r.told.get(0));
    assertEquals("failed -3", r.told.get(1).substring(0, 9));
    assertEquals("failed -2 refused", r.told.get(2));
  }

  @Test
  public void theProxyHearsTheOutcomeExceptForThePermissionCodes() {
    assertEquals(List.of("ok x", "proxy [ok x]"), proxied("{\"code\":0,\"msg\":\"\",\"data\":\"x\"}"));
    // These five codes reach the outer callback with the code itself as status and are kept from
    // the proxy.
    for (int code : new int[] {40010, 40011, 40015, 40016, 40017}) {
      assertEquals(List.of("failed " + code + " no", "proxy []"), proxied("{\"code\":" + code + ",\"msg\":\"no\"}"));
    }
    // The neighbouring codes 40012 to 40014 follow the ordinary -1 rule and reach both callbacks.
    for (int code : new int[] {40012, 40013, 40014}) {
      assertEquals(List.of("failed -1 no", "proxy [failed -1 no]"), proxied("{\"code\":" + code + ",\"msg\":\"no\"}"));
    }
    // A parse failure reaches both the outer callback and the proxy as -3.
    assertEquals("failed -3", proxied("not json").get(0).substring(0, 9));
    assertEquals("proxy [failed -3", proxied("not json").get(1).substring(0, 16));
  }

  @Test
  public void aNetworkFailureReachesTheProxyToo() {
    Recorder<String> proxy = new Recorder<>(String.class);
    Recorder<String> own = new Recorder<>(String.class);
    // The outer callback forwards its failure to own, so the two records can be compared: a
    // network failure reaches the proxy too, with the same -2 report.
    new TypeXImProxyCallback<String>(String.class, proxy) {
      public void resultSuccess(String data) {}
      public void resultFailed(Exception e, int status) { own.resultFailed(e, status); }
    }.failure(new IOException("down"), null);
    assertEquals(List.of("failed -2 down"), own.told);
    assertEquals(List.of("failed -2 down"), proxy.told);
  }
}
