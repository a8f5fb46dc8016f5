/*
 * Tests drive server pushes and check what each one leaves in the store and in the events sent on.
 * setUp fetches the feed with u2, keeps its chat id and clears the recorded events, so a test's
 * waits only see what that test causes. bobSays and group are helpers that create a message or a
 * device-only group feed, wait until it has landed, and clear the events again. Tests that change
 * names or blocks put them back in finally blocks, even when an assertion fails.
 */
package com.Tortara.im_for_flutter;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Tortara.im_for_flutter.example.ExampleHost;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.welvivia.tech.TypexIm.data.DataManager;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server pushes, each saved and sent on as its event: another user's actions through the server, the rest through its push route. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
  private ExampleHost h;
  private String chatId;

  @Before
  public void setUp() throws Exception {
    h = host();
    // The one-to-one chat with u2 is the chat that every message test here writes into.
    chatId = text(feedWith("u2"), "chat_id");
    // Cleared after setup so a test's waits can't match events that came from fetching the feed.
    h.events.clear();
  }

  /** Bob writes to Alice; answers the message id once Alice has it. */
  private String bobSays(String text) throws Exception {
    // The reply to the send carries the new message id. The client_msg_id is fresh on each call,
    // so repeated calls never share one.
    String id = as("u2", "/message/send_text", "{'chat_id':'" + chatId + "','text':'" + text + "','client_msg_id':'" + nonce("b") + "'}")
        .getAsJsonObject().get("id").getAsString();
    // Waits until the message has reached this device, then clears the events so the caller starts
    // with none pending.
    delivered(id);
    h.events.clear();
    return id;
  }

  /** A group feed only this device knows. */
  private String group() throws Exception {
    String id = nonce("group");
    // u1 and u2 are listed both on the feed and in its group_chat, because the member pushes in
    // groupUpdateAndMembersChangeTheGroupFeed check both lists.
    assertEquals("1", call("insertFeeds", "{'feeds':[" + QueryTest.localFeed(id, ",'chat_member':['u1','u2'],'group_chat':{'id':'" + id
        + "','chat_id':'" + id + "','name':'Team','chat_member':['u1','u2']}") + "]}"));
    // Waits for the insert's own event so that it can't satisfy a wait in the calling test.
    item(1, 2, "id", id);
    h.events.clear();
    return id;
  }

  @Test
  public void feedCreateAndUpdateSaveTheFeed() throws Exception {
    String id = nonce("pushed");
    // The string stops inside the name, so the create and the update differ only in the name. The
    // chat's max_position of 3 must come through into the stored feed.
    String feed = "{'id':'" + id + "','chat_id':'" + id + "','chat_type':1,'target_id':'u4','last_updated_at':'2024-05-01T08:30:00Z',"
        + "'pinned_at':'2024-05-01T08:30:00Z','chat':{'id':'" + id + "','max_position':3},'name':'";
    push(0, feed + "Dave'}");
    assertEquals("3", text(item(1, 2, "id", id).getAsJsonObject("chat"), "max_position"));
    // Same id as before, so the wait needs the new name to show the update replaced the feed
    // rather than adding a second one.
    push(1, feed + "David'}");
    item(1, 2, f -> id.equals(text(f, "id")) && "David".equals(text(f, "name")));
    // Reading the feed back through getFeedByChatId shows the rename reached the store, not only
    // the event.
    assertEquals("David", text(json(call("getFeedByChatId", "{'chatId':'" + id + "'}")), "name"));
  }

  @Test
  public void messageAddAndUpdateSaveTheMessageAndMoveTheFeed() throws Exception {
    String text = nonce("hi ");
    String id = as("u2", "/message/send_text", "{'chat_id':'" + chatId + "','text':'" + text + "','client_msg_id':'" + nonce("b") + "'}")
        .getAsJsonObject().get("id").getAsString();
    assertEquals(text, content(item(2, 1, "id", id)));
    // Alice hasn't read the message yet, so it is both the feed's last message and one of its
    // unread ids.
    assertTrue(text(item(1, 2, "last_message_id", id), "unread_message_ids").contains(id));
    h.events.clear();
    as("u2", "/message/withdraw", "{'chat_id':'" + chatId + "','message_ids':['" + id + "']}");
    // After the withdraw the same message id comes back with operation 1, and u2 recorded as the
    // user who did it.
    assertEquals("u2", text(item(2, 1, m -> id.equals(text(m, "id")) && "1".equals(text(m, "operation"))), "operation_user_id"));
    // The feed's preview follows the withdrawn message, so its last_message_operation changes as
    // well.
    item(1, 2, f -> id.equals(text(f, "last_message_id")) && "1".equals(text(f, "last_message_operation")));
  }

  @Test
  public void userUpdateMergesIntoContactAndFeed() throws Exception {
    try {
      push(4, "{'user_id':'u2','name':'Bobby'}");
      item(3, 2, c -> "u2".equals(text(c, "id")) && "Bobby".equals(text(c, "name")));
      item(1, 2, f -> "u2".equals(text(f, "target_id")) && "Bobby".equals(text(f, "name")));
    } finally {
      // Restores Bob's name and waits until it is stored, so a failed assertion above still leaves
      // the contact as Bob.
      push(4, "{'user_id':'u2','name':'Bob'}");
      item(3, 2, c -> "u2".equals(text(c, "id")) && "Bob".equals(text(c, "name")));
    }
  }

  @Test
  public void loginUserUpdateIsSentOn() throws Exception {
    push(17, "{'id':'u1','notification':'on','user_type':'staff'}");
    assertEquals("staff", text(item(4, 2, "notification", "on"), "user_type"));
  }

  @Test
  public void readMarksTheMessageReadByTheReader() throws Exception {
    String text = nonce("read ");
    // sendText answers only 1, so the new message's id is taken from the feed event whose preview
    // shows the text.
    assertEquals("1", call("sendText", "{'chatId':'" + chatId + "','text':'" + text + "'}"));
    String id = text(item(1, 2, f -> text.equals(content(f)) && text(f, "last_message_id").startsWith("m")), "last_message_id");
    // When u2 reads the message, u2 is added to its reader_ids and the feed's preview turns read.
    as("u2", "/message/read", "{'chat_id':'" + chatId + "','message_ids':['" + id + "']}");
    item(2, 2, m -> id.equals(text(m, "id")) && text(m, "reader_ids").contains("u2"));
    item(1, 2, f -> id.equals(text(f, "last_message_id")) && "true".equals(text(f, "last_message_is_read")));
  }

  @Test
  public void deleteHidesTheMessageAndRebuildsThePreview() throws Exception {
    // Two messages are sent so that deleting the later one forces the preview to fall back to the
    // earlier one.
    String before = bobSays(nonce("stays "));
    String id = bobSays(nonce("goes "));
    as("u2", "/message/remove", "{'chat_id':'" + chatId + "','message_ids':['" + id + "'],'two_way':1}");
    // The removed message stays in the store, with u1 added to its hide_ids.
    assertTrue(text(item(2, 2, "id", id), "hide_ids").contains("u1"));
    JsonObject feed = item(1, 2, f -> chatId.equals(text(f, "chat_id")) && before.equals(text(f, "last_message_id")));
    // The removed id also drops out of the feed's unread list.
    assertFalse(text(feed, "unread_message_ids").contains(id));
  }

  @Test
  public void groupUpdateAndMembersChangeTheGroupFeed() throws Exception {
    String id = group();
    push(12, "{'chat_id':'" + id + "','name':'Team 2','notice':'hello'}");
    JsonObject feed = item(1, 2, f -> id.equals(text(f, "id")) && "Team 2".equals(text(f, "name")));
    // The new name and notice must both reach the nested group_chat, not only the feed's own name.
    assertEquals(List.of("Team 2", "hello"), List.of(text(feed.getAsJsonObject("group_chat"), "name"), text(feed.getAsJsonObject("group_chat"), "notice")));
    push(21, "{'chat_id':'" + id + "','chat_member':['u3']}");
    item(1, 2, f -> id.equals(text(f, "id")) && text(f, "chat_member").contains("u3") && text(f.getAsJsonObject("group_chat"), "chat_member").contains("u3"));
    push(22, "{'chat_id':'" + id + "','chat_member':['u2']}");
    feed = item(1, 2, f -> id.equals(text(f, "id")) && !text(f, "chat_member").contains("u2"));
    // After u3 is added and u2 removed, the group's member list is exactly u1 and u3, in that
    // order.
    assertEquals("[\"u1\",\"u3\"]", text(feed.getAsJsonObject("group_chat"), "chat_member"));
  }

  @Test
  public void reactionsAreAddedReplacedAndRemoved() throws Exception {
    String id = bobSays(nonce("react "));
    // Three pushes on one message. The first sets r1, the second replaces it with r2, and the
    // third is keyed by message_id rather than id and removes r2, leaving an empty list.
    push(18, "{'id':'" + id + "','reactions':['r1']}");
    item(2, 2, m -> id.equals(text(m, "id")) && "[\"r1\"]".equals(text(m, "reactions")));
    push(19, "{'id':'" + id + "','reactions':['r2']}");
    item(2, 2, m -> id.equals(text(m, "id")) && "[\"r2\"]".equals(text(m, "reactions")));
    push(20, "{'message_id':'" + id + "','reactions':['r2']}");
    item(2, 2, m -> id.equals(text(m, "id")) && "[]".equals(text(m, "reactions")));
  }

  @Test
  public void contactsAreAddedUpdatedAndDeleted() throws Exception {
    push(23, "{'contacts':[{'id':'u4','name':'Dave','level':0}]}");
    item(3, 1, "id", "u4");
    push(24, "{'user_id':'u4','level':1}");
    item(3, 2, c -> "u4".equals(text(c, "id")) && "1".equals(text(c, "level")));
    // Cleared before the delete so the wait below can't match the earlier events for u4.
    h.events.clear();
    push(25, "{'id':'u4'}");
    item(3, 3, "id", "u4");
    // Once the delete event has come, the contact is gone from the store as well.
    assertEquals("[]", call("getContacts", "{'contactIds':['u4']}"));
  }

  @Test
  public void blockByTheOtherUserMarksTheFeedBlocked() throws Exception {
    try {
      as("u2", "/user/block", "{'user_id':'u1','block':1}");
      item(1, 2, f -> chatId.equals(text(f, "chat_id")) && "1".equals(text(f, "is_blocked")));
    } finally {
      // The block is undone in finally, and the test waits until the feed reads unblocked again.
      as("u2", "/user/block", "{'user_id':'u1','block':0}");
      item(1, 2, f -> chatId.equals(text(f, "chat_id")) && "0".equals(text(f, "is_blocked")));
    }
    // a block by someone Alice has no feed with changes nothing and keeps the socket
    push(26, "{'user_id':'" + nonce("x") + "','blocked_user_id':'u1','block':1}");
    // Lets the push be handled before checkOnline is asked, so an answer of 1 reflects the state
    // after it.
    h.runLooper(500);
    assertEquals("1", call("checkOnline", ""));
  }

  @Test
  public void deviceCodeIsSentOn() throws Exception {
    String code = nonce("");
    push(27, "{'login_ip':'127.0.0.1','device_type':'web','code':'" + code + "','created_at':'2024-05-01T08:30:00Z'}");
    // Matching on the unique code picks this push's event out from any others.
    JsonObject data = json(await(9, 1, d -> d.contains(code)));
    assertEquals(List.of("127.0.0.1", "web", "2024-05-01T08:30:00Z"), List.of(text(data, "login_ip"), text(data, "device_type"), text(data, "created_at")));
  }

  @Test
  public void openClockAndDestroyUpdateMessageAndFeed() throws Exception {
    String id = bobSays(nonce("secret "));
    push(28, "{'msgs_open_clock':[{'message_id':'" + id + "','msg_expire_at':99,'open_clock':1}]}");
    JsonObject message = item(2, 1, m -> id.equals(text(m, "id")) && "1".equals(text(m, "open_clock")));
    assertEquals("99", text(message, "msg_expire_at"));
    // destroying a secret chat (type 3) also drops its messages and unread ids
    String secret = nonce("secret");
    // localFeed writes chat type 2, so swapping that text makes a secret chat of type 3.
    assertEquals("1", call("insertFeeds", "{'feeds':[" + QueryTest.localFeed(secret, "").replace("'chat_type':2", "'chat_type':3") + "]}"));
    String gone = secret + "m";
    // The message is from u2 and only u2 has read it, so its id goes into the secret feed's unread
    // ids.
    push(2, "{'id':'" + gone + "','chat_id':'" + secret + "','sender_id':'u2','position':1,'message_kind_id':0,'message_type_id':0,"
        + "'content':'{}','send_at':'2024-05-01T08:30:00Z','reader_ids':['u2'],'hide_ids':[]}");
    item(1, 2, f -> secret.equals(text(f, "id")) && str(text(f, "unread_message_ids")).contains(gone));
    push(29, "{'chat_id':'" + secret + "'}");
    // Destroying the chat keeps the feed in the store and sets its deleted_at.
    JsonObject feed = item(1, 2, f -> secret.equals(text(f, "id")) && text(f, "deleted_at") != null);
    assertEquals("[]", text(feed, "unread_message_ids"));
    assertEquals("[]", call("getMessages", "{'messageIds':['" + gone + "']}"));
  }

  @Test
  public void kickOutExpiresTheSessionAndClearsTheLock() throws Exception {
    // A lock password and a feed sync mark are stored first, so the asserts can show that the kick
    // out clears both.
    MMKV.mmkvWithID("typex_mmkv").encode(DataManager.lockPassword, "1234");
    DataManager.getInstance().saveFeedLatest("2024-05-01T08:30:00Z");
    push(127, "{}");
    // The asserts read the store only after the kick out's event has arrived.
    await(8, 0, d -> true);
    assertNull(MMKV.mmkvWithID("typex_mmkv").decodeString(DataManager.lockPassword));
    assertEquals("", DataManager.getInstance().getFeedLatest());
  }

  @Test
  public void reInitWipesTheStoreAndSyncsAgain() throws Exception {
    // A feed that only this device knows is stored first, so its absence afterwards shows the
    // store was wiped and not just synced again.
    String local = nonce("local");
    assertEquals("1", call("insertFeeds", "{'feeds':[" + QueryTest.localFeed(local, "") + "]}"));
    item(1, 2, "id", local);
    h.events.clear();
    push(255, "{}");
    await(7, 0, "5"::equals);
    // Bob's feed comes back through the fresh sync.
    assertNotNull(item(1, 3, "chat_id", chatId));
    assertEquals("", call("getFeedByChatId", "{'chatId':'" + local + "'}"));
    assertEquals(chatId, text(json(call("getFeedByReceiverId", "{'receiverId':'u2'}")), "chat_id"));
    // contacts and users come back too
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
        && !(call("getAllContacts", "").toString().contains("u3") && call("getUsers", "{'userIds':['u2']}").toString().contains("Bob")); ) {
      // Contacts and users come back separately, so the looper is run in 50 ms steps for up to ten
      // seconds until both are back.
      h.runLooper(50);
    }
    assertEquals(List.of("Bob"), ids(call("getUsers", "{'userIds':['u2']}"), "name"));
    assertTrue(ids(call("getAllContacts", ""), "id").containsAll(List.of("u2", "u3")));
    for (Object e : h.events) {
      // No event sent after the wipe may mention the wiped local feed.
      assertFalse(str(((Map<?, ?>) e).get("data")).contains(local));
    }
  }
}
