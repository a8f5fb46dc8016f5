package com.welvivia.tech.TypexIm.service;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.Tortara.im_for_flutter.example.ExampleHost;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.models.Message;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service's rules under the jobs: position-gap fetches, the mention search, checkBlocked and the permission notices. */
@RunWith(RobolectricTestRunner.class)
public class TypeXImServiceTest {
  /**
   * Notice texts are compared verbatim; the permission test expects the same two texts for codes
   * 40010 and 40011.
   */
  private static final String CONTACT_BLOCKED = "The contact has been blocked by you and cannot send a message.";
  private static final String BEING_BLOCKED = "You have been blocked by him and cannot send messages now.";
  private ExampleHost h;

  @Before
  public void setUp() throws Exception {
    h = host();
  }

  @Test
  public void formerNewerAndLatestFetchTheMissingPositions() throws Exception {
    List<String> ids = new ArrayList<>();
    int first = 0;
    String chatId = null;
    for (int i = 0; i < 5; i++) {
      // Sent by u4 to u1, so all five land in one chat; nonce keeps each client_msg_id unique.
      JsonObject m = as("u4", "/message/send_text", "{'receiver_id':'u1','text':'gap " + i + "','client_msg_id':'" + nonce("d") + "'}").getAsJsonObject();
      ids.add(m.get("id").getAsString());
      // Only the first position is kept; the expected list below assumes the other four follow at
      // first+1 to first+4.
      first = i == 0 ? m.get("position").getAsInt() : first;
      chatId = m.get("chat_id").getAsString();
    }
    // Waits until the fifth message is recorded as last_message_id, so all five are stored before
    // any rows are copied.
    item(1, 0, "last_message_id", ids.get(4));
    MessageDao dao = TypeXDataBase.getDatabaseInstance().getMessageDao();
    // Rows of the second and fourth messages, put back after each wipe.
    List<Message> kept = db(() -> dao.getMessageByMessageIDS("u1", List.of(ids.get(1), ids.get(3))));
    String chat = chatId;
    // Wipes the chat's messages locally and restores only the two kept rows, leaving gaps at
    // first, first+2 and first+4. The checked exception is rethrown unchecked because a Runnable
    // cannot throw one.
    Runnable gaps = () -> {
      try {
        db(() -> {
          dao.deleteSecurityChatMessage(chat);
          dao.insertOrUpdateAll(kept);
          return null;
        });
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    };
    // Newest first, the order the fetch calls are expected to return.
    List<Integer> all = List.of(first + 4, first + 3, first + 2, first + 1, first);
    gaps.run();
    // Five messages before first+5 must come back complete, so the three missing ones are fetched
    // rather than only the two stored ones returned.
    assertEquals(all, positions(call("getFormerMessages", "{'chatId':'" + chat + "','position':" + (first + 5) + ",'size':5}")));
    gaps.run();
    // From first-1 up to the newest must likewise return all five.
    assertEquals(all, positions(call("getPositionToMaxMessages", "{'chatId':'" + chat + "','position':" + (first - 1) + "}")));
    gaps.run();
    // The latest message is the fifth alone, even though its row was wiped locally.
    assertEquals(List.of(ids.get(4)), ids(call("getLatestMessage", "{'chatId':'" + chat + "'}"), "id"));
  }

  @Test
  public void searchTextMessagesMatchesMentionsByTheirRewrittenText() throws Exception {
    String chatId = text(feedWith("u2"), "chat_id");
    String word = nonce("owl");
    // The text carries mention markup for u1 together with a unique word, so only this message can
    // match.
    String id = as("u2", "/message/send_text", "{'chat_id':'" + chatId + "','text':'<at u1>Alice</at> " + word
        + "','at_user_ids':['u1'],'client_msg_id':'" + nonce("b") + "'}").getAsJsonObject().get("id").getAsString();
    // Waits until the message is stored locally before searching.
    item(2, 1, "id", id);
    String search = "{'chatId':'" + chatId + "','text':'";
    // The plain word matches.
    assertEquals(List.of(id), ids(call("searchTextMessages", search + word + "'}"), "id"));
    // The stored text has the markup rewritten to @Alice, and this query, with two spaces, matches
    // it.
    assertEquals(List.of(id), ids(call("searchTextMessages", search + "@Alice  " + word + "'}"), "id"));
    // The original markup no longer matches, giving an empty list.
    assertEquals("[]", call("searchTextMessages", search + "Alice</at> " + word + "'}"));
  }

  /** Sends a text as Alice into the chat; answers the notice saved for it. */
  private static JsonObject blockedNotice(String chatId) throws Exception {
    String text = nonce("blocked ");
    // The call itself answers "0"; the refusal shows only in the stored messages.
    assertEquals("0", call("sendText", "{'chatId':'" + chatId + "','text':'" + text + "'}"));
    // The outgoing message is found by its unique text, giving the client id that the notice id
    // builds on.
    String clientId = text(item(2, 1, m -> text.equals(content(m))), "id");
    // Waits until that message's send_state is "2" before looking for the notice.
    item(2, 2, m -> clientId.equals(text(m, "id")) && "2".equals(text(m, "send_state")));
    JsonObject notice = item(2, 1, "id", clientId + "_blocked");
    // The notice sits in the same chat with message_kind_id "1".
    assertEquals(List.of(chatId, "1"), List.of(text(notice, "chat_id"), text(notice, "message_kind_id")));
    return notice;
  }

  @Test
  public void checkBlockedStopsSendsIntoABlockedChatWithANotice() throws Exception {
    String carol = text(feedWith("u3"), "chat_id");
    try {
      // Alice blocks Carol; the finally block unblocks her so later tests can still send to u3.
      assertEquals("1", call("setBlock", "{'userId':'u3','block':'1'}"));
      assertEquals(CONTACT_BLOCKED, content(blockedNotice(carol)));
    } finally {
      assertEquals("1", call("setBlock", "{'userId':'u3','block':'0'}"));
    }
    String bob = text(feedWith("u2"), "chat_id");
    try {
      // Bob blocks Alice on the server; the wait below holds until the local feed shows is_blocked
      // "1", so checkBlocked can see it.
      as("u2", "/user/block", "{'user_id':'u1','block':1}");
      item(1, 2, f -> bob.equals(text(f, "chat_id")) && "1".equals(text(f, "is_blocked")));
      assertEquals(BEING_BLOCKED, content(blockedNotice(bob)));
    } finally {
      // Undone on the server, then awaited locally, so the feed is unblocked again for later
      // tests.
      as("u2", "/user/block", "{'user_id':'u1','block':0}");
      item(1, 2, f -> bob.equals(text(f, "chat_id")) && "0".equals(text(f, "is_blocked")));
    }
  }

  @Test
  public void permissionCodesLeaveANoticeInTheUsersLanguage() throws Exception {
    // Atomic because the server's handler thread reads the code that the test thread sets.
    AtomicInteger code = new AtomicInteger();
    HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    refusing.createContext("/", ex -> {
      // Each request gets HTTP 200 carrying the current code, so the client sees a refused reply
      // rather than a transport error.
      byte[] body = ("{\"code\":" + code.get() + ",\"msg\":\"refused\"}").getBytes(StandardCharsets.UTF_8);
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    refusing.start();
    // Sends API calls to the refusing server while keeping the socket path of api.
    Constants.apiConfigs = new ApiConfigs("http://127.0.0.1:" + refusing.getAddress().getPort(), api.socketPath());
    try {
      // Expected notice per code; the 40017 notice is checked in French.
      Map<Integer, String> notices = Map.of(40010, CONTACT_BLOCKED, 40011, BEING_BLOCKED, 40015, "This user is not your VIP.",
          40016, "This user is no longer your contact.", 40017, "Cet utilisateur est déjà dans votre liste de contacts.");
      for (Map.Entry<Integer, String> e : notices.entrySet()) {
        code.set(e.getKey());
        // Set before each send: the 40017 case stores JSON with languageCode fr, the others a
        // plain "en".
        MMKV.mmkvWithID("typex_mmkv").encode("dataLanguage", e.getKey() == 40017 ? "{\"languageCode\":\"fr\"}" : "en");
        String text = nonce("refused ");
        AtomicReference<Object> reply = fire("sendText", "{'receiverId':'u3','text':'" + text + "'}");
        String clientId = text(item(2, 1, m -> text.equals(content(m))), "id");
        assertEquals(e.getValue(), content(item(2, 1, "id", clientId + "_blocked")));
        // By the time the notice is stored, the call has not answered for these codes.
        assertNull(reply.get());
      }
      // For 40012 the call answers "0" and no notice may appear; seen checks that none shows up.
      code.set(40012);
      String text = nonce("refused ");
      assertEquals("0", call("sendText", "{'receiverId':'u3','text':'" + text + "'}"));
      String clientId = text(item(2, 1, m -> text.equals(content(m))), "id");
      assertFalse(seen(2, m -> (clientId + "_blocked").equals(text(m, "id")), 300));
    } finally {
      // Restores the real API config and the language so later tests are unaffected.
      Constants.apiConfigs = api;
      MMKV.mmkvWithID("typex_mmkv").remove("dataLanguage");
      refusing.stop(0);
    }
  }
}
