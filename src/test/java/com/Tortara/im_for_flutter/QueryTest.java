/*
 * Tests call the store's jobs and compare their answers with what was stored or synced. setUp
 * fetches the feed with u2 and keeps both the feed and its chat id for the checks. Helpers build a
 * device-only feed as JSON, have Bob write twice and report the first position, and build a text
 * message in the form the store holds. Writes made through a job are checked both by the event
 * they raise and by reading the store back. Jobs given an unknown id answer 0, an empty string or
 * an empty list.
 */
package com.Tortara.im_for_flutter;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Tortara.im_for_flutter.example.ExampleHost;
import com.google.gson.JsonObject;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.User;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs that read or change feeds, contacts, users, masses and tags, and the message queries and searches. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {
  private ExampleHost h;
  private JsonObject bob;
  private String chatId;

  @Before
  public void setUp() throws Exception {
    h = host();
    bob = feedWith("u2");
    chatId = text(bob, "chat_id");
  }

  private static String feed(String chatId) throws Exception {
    // Answers the stored feed for a chat as a string; it is empty when there is no such chat.
    return str(call("getFeedByChatId", "{'chatId':'" + chatId + "'}"));
  }

  /** A feed only this device knows, as the Dart side hands it to insertFeeds. */
  static String localFeed(String id, String extra) {
    // extra is spliced in right after last_updated_at and must begin with a comma, as ",'vip':1"
    // does.
    return "{'id':'" + id + "','chat_id':'" + id + "','chat_type':2,'name':'Team','last_updated_at':'2024-05-01T08:30:00Z'"
        + extra + ",'chat':{'id':'" + id + "','max_position':0}}";
  }

  /** Bob writes twice to Alice; answers the first position (the chat's max is the next one). */
  private int bobWritesTwice() throws Exception {
    int first = 0;
    for (int i = 0; i < 2; i++) {
      JsonObject m = as("u2", "/message/send_text", "{'chat_id':'" + chatId + "','text':'page','client_msg_id':'" + nonce("b") + "'}").getAsJsonObject();
      // Only the first send's position is kept. The two sends follow each other, so if the first
      // lands at 7, the second lands at 8.
      first = i == 0 ? m.get("position").getAsInt() : first;
      // Each message must reach this device before the next step, so the position queries see
      // both.
      delivered(m.get("id").getAsString());
    }
    return first;
  }

  @Test
  public void getFeedByChatIdAnswersTheFeedWithItsChat() throws Exception {
    JsonObject feed = json(feed(chatId));
    assertEquals(List.of(text(bob, "id"), "u2", chatId), List.of(text(feed, "id"), text(feed, "target_id"), text(feed.getAsJsonObject("chat"), "id")));
    // An unknown chat id answers an empty string, not an error.
    assertEquals("", feed("nochat"));
  }

  @Test
  public void getFeedByReceiverIdAnswersTheOneToOneFeed() throws Exception {
    JsonObject feed = json(call("getFeedByReceiverId", "{'receiverId':'u2'}"));
    assertEquals(List.of(chatId, chatId), List.of(text(feed, "chat_id"), text(feed.getAsJsonObject("chat"), "id")));
    // A receiver with no one-to-one feed answers an empty string.
    assertEquals("", call("getFeedByReceiverId", "{'receiverId':'u9'}"));
  }

  @Test
  public void setFeedSaveMuteAndPinnedStoreTheServersFeed() throws Exception {
    String id = text(bob, "id");
    try {
      assertEquals("1", call("setFeedSave", "{'feedId':'" + id + "','save':'1'}"));
      item(1, 2, f -> id.equals(text(f, "id")) && "1".equals(text(f, "is_save")));
      assertEquals("1", call("setFeedMute", "{'feedId':'" + id + "','mute':'1'}"));
      item(1, 2, f -> id.equals(text(f, "id")) && "1".equals(text(f, "is_mute")));
      assertEquals("1", call("setFeedPinned", "{'feedId':'" + id + "','pinned':'1'}"));
      item(1, 2, f -> id.equals(text(f, "id")) && "1".equals(text(f, "pin")) && text(f, "pinned_at") != null);
      JsonObject stored = json(feed(chatId));
      assertEquals(List.of("1", "1", "1"), List.of(text(stored, "is_save"), text(stored, "is_mute"), text(stored, "pin")));
      // An unknown feed id answers 0.
      assertEquals("0", call("setFeedSave", "{'feedId':'nofeed','save':'1'}"));
    } finally {
      call("setFeedSave", "{'feedId':'" + id + "','save':'0'}");
      call("setFeedMute", "{'feedId':'" + id + "','mute':'0'}");
      // All three flags are reset to 0 in finally, so Bob's feed is left unsaved, unmuted and
      // unpinned.
      call("setFeedPinned", "{'feedId':'" + id + "','pinned':'0'}");
    }
  }

  @Test
  public void setMarkUnreadAndSetArchiveStoreTheFlags() throws Exception {
    String id = text(bob, "id");
    assertEquals("1", call("setMarkUnread", "{'feedId':'" + id + "','markUnread':'1'}"));
    item(1, 2, f -> id.equals(text(f, "id")) && "1".equals(text(f, "mark_unread")));
    assertEquals("1", call("setArchive", "{'feedId':'" + id + "','archive':'1'}"));
    item(1, 2, f -> id.equals(text(f, "id")) && "1".equals(text(f, "archive")));
    JsonObject stored = json(feed(chatId));
    assertEquals(List.of("1", "1"), List.of(text(stored, "mark_unread"), text(stored, "archive")));
    call("setMarkUnread", "{'feedId':'" + id + "','markUnread':'0'}");
    call("setArchive", "{'feedId':'" + id + "','archive':'0'}");
    assertEquals("0", call("setArchive", "{'feedId':'nofeed','archive':'1'}"));
  }

  @Test
  public void deleteFeedMarksTheFeedDeleted() throws Exception {
    String id = nonce("gone");
    // The feed is inserted first, because deleteFeed on an unknown id answers 0.
    assertEquals("1", call("insertFeeds", "{'feeds':[" + localFeed(id, "") + "]}"));
    assertEquals("1", call("deleteFeed", "{'feedId':'" + id + "'}"));
    item(1, 2, f -> id.equals(text(f, "id")) && "1".equals(text(f, "is_delete")));
    // deleteFeed only flags the feed: it still reads back, with is_delete set to 1.
    assertEquals("1", text(json(feed(id)), "is_delete"));
    assertEquals("0", call("deleteFeed", "{'feedId':'nofeed'}"));
  }

  @Test
  public void insertAndUpdateContactsStoreTheContacts() throws Exception {
    assertEquals("1", call("insertContacts", "{'contacts':[{'id':'u4','name':'Dave','level':1}]}"));
    assertEquals("1", text(list(call("getContacts", "{'contactIds':['u4']}")).get(0), "level"));
    // The same contact id with a new level replaces the stored level, from 1 to 0.
    assertEquals("1", call("updateContacts", "{'contacts':[{'id':'u4','name':'Dave','level':0}]}"));
    assertEquals("0", text(list(call("getContacts", "{'contactIds':['u4']}")).get(0), "level"));
  }

  @Test
  public void removeContactsDeletesThem() throws Exception {
    assertEquals("1", call("insertContacts", "{'contacts':[{'id':'u4','name':'Dave'}]}"));
    assertEquals("1", call("removeContacts", "{'contactIds':['u4']}"));
    assertEquals("[]", call("getContacts", "{'contactIds':['u4']}"));
  }

  @Test
  public void getContactsAndGetAllContactsAnswerTheSyncedContacts() throws Exception {
    assertTrue(ids(call("getAllContacts", ""), "id").containsAll(List.of("u2", "u3")));
    // u9 is unknown and is skipped, so only Bob's entry comes back.
    assertEquals(List.of("Bob"), ids(call("getContacts", "{'contactIds':['u2','u9']}"), "name"));
  }

  @Test
  public void insertFeedsStoresAndAnnouncesTheFeeds() throws Exception {
    String id = nonce("team");
    assertEquals("1", call("insertFeeds", "{'feeds':[" + localFeed(id, "") + "]}"));
    item(1, 2, "id", id);
    JsonObject stored = json(feed(id));
    assertEquals(List.of("Team", "0"), List.of(text(stored, "name"), text(stored.getAsJsonObject("chat"), "max_position")));
  }

  @Test
  public void getAllFeedsAndGetAllVipFeedsAnswerFeedsWithTheirChats() throws Exception {
    String vip = nonce("vip");
    assertEquals("1", call("insertFeeds", "{'feeds':[" + localFeed(vip, ",'vip':1") + "]}"));
    // Runs the looper so the insert has been handled before the feeds are read.
    h.runLooper(100);
    Object all = call("getAllFeeds", "");
    assertTrue(ids(all, "id").containsAll(List.of(vip, text(bob, "id"))));
    list(all).stream().filter(f -> List.of(vip, text(bob, "id")).contains(text(f, "id")))
        .forEach(f -> assertEquals(text(f, "chat_id"), text(f.getAsJsonObject("chat"), "id")));
    Object vips = call("getAllVipFeeds", "");
    assertTrue(ids(vips, "id").contains(vip));
    list(vips).forEach(f -> assertEquals("1", text(f, "vip")));
  }

  @Test
  public void getMessagesAnswersTheStoredMessages() throws Exception {
    String id = text(list(call("getLatestMessage", "{'chatId':'" + chatId + "'}")).get(0), "id");
    // The unknown id is skipped, so only the stored message comes back.
    assertEquals(List.of(id), ids(call("getMessages", "{'messageIds':['" + id + "','nomessage']}"), "id"));
  }

  @Test
  public void getLatestMessageAnswersTheMessageAtTheChatsMaxPosition() throws Exception {
    int first = bobWritesTwice();
    // The latest message is Bob's second one, at first + 1.
    assertEquals(List.of(first + 1), positions(call("getLatestMessage", "{'chatId':'" + chatId + "'}")));
  }

  @Test
  public void getUsersAnswersStoredUsers() throws Exception {
    assertEquals(List.of("Bob"), ids(call("getUsers", "{'userIds':['u2','u9']}"), "name"));
  }

  @Test
  public void updateUsersFetchesAndStoresUsers() throws Exception {
    // A stale user named Old is written straight into the store, so reading back Dave shows that
    // updateUsers fetched the user and replaced it.
    User stale = new User();
    stale.id = "u4";
    stale.insert_user = "u1";
    stale.name = "Old";
    db(() -> {
      TypeXDataBase.getDatabaseInstance().getUserDao().insertOrUpdate(stale);
      return null;
    });
    assertEquals("1", call("updateUsers", "{'userIds':['u4']}"));
    assertEquals(List.of("Dave"), ids(call("getUsers", "{'userIds':['u4']}"), "name"));
  }

  @Test
  public void getChatDatePositionAnswersTheFirstPositionOfEachDay() throws Exception {
    JsonObject dates = json(call("getChatDatePosition", "{'chatId':'" + chatId + "'}"));
    // The page of one before position 2 is the message at position 1. The first ten characters of
    // its send_at are the date key, which must map to position 1.
    String first = text(list(call("getFormerMessages", "{'chatId':'" + chatId + "','position':2,'size':1}")).get(0), "send_at");
    assertEquals(1, dates.get(first.substring(0, 10)).getAsInt());
  }

  @Test
  public void getPositionToMaxMessagesAnswersEveryMessageAfterThePosition() throws Exception {
    int first = bobWritesTwice();
    // Starting after first - 1 covers both of Bob's messages, answered newest first.
    assertEquals(List.of(first + 1, first), positions(call("getPositionToMaxMessages", "{'chatId':'" + chatId + "','position':" + (first - 1) + "}")));
  }

  @Test
  public void getFormerMessagesAnswersThePageBeforeThePosition() throws Exception {
    int first = bobWritesTwice();
    // A page of two before first + 2 holds first + 1 and first, newest first.
    assertEquals(List.of(first + 1, first), positions(call("getFormerMessages", "{'chatId':'" + chatId + "','position':" + (first + 2) + ",'size':2}")));
  }

  @Test
  public void updateMassListStoresTheMassesGetMassListAnswers() throws Exception {
    assertEquals("1", call("updateMassList", ""));
    JsonObject mass = list(call("getMassList", "")).get(0);
    assertEquals(List.of("Weekly news", "Hello everyone"), List.of(text(mass, "name"), text(mass, "message")));
  }

  @Test
  public void getCustomerTagsAnswersTheServersTags() throws Exception {
    assertEquals(List.of("vip", "new"), ids(call("getCustomerTags", ""), "tag_name"));
  }

  @Test
  public void getChatAllMemberIdsAnswersTheSenders() throws Exception {
    // notices the device wrote itself have no sender
    List<?> senders = GSON.fromJson(str(call("getChatAllMemberIds", "{'chatId':'" + chatId + "'}")), List.class);
    // Nulls are dropped because notices the device wrote itself carry no sender.
    assertEquals(Set.of("u1", "u2"), senders.stream().filter(s -> s != null).collect(Collectors.toSet()));
  }

  @Test
  public void searchTextMessagesSortsBySendTimeAndLeavesOutHiddenMentions() throws Exception {
    String word = nonce("yak");
    db(() -> {
      MessageDao dao = TypeXDataBase.getDatabaseInstance().getMessageDao();
      dao.insertMessage(stored(word + "noon", "2024-05-01T12:30:00Z", "at noon " + word, List.of()));
      dao.insertMessage(stored(word + "one", "2024-05-01T01:00:00Z", "at one " + word, List.of()));
      // The messages are inserted out of time order, so the answer proves sorting by send_at. The
      // third message contains the word too, but its hide_ids hold u1, and it must not appear.
      dao.insertMessage(stored(word + "hidden", "2024-05-01T02:00:00Z", "<at u2>Bob</at> " + word, List.of("u1")));
      return null;
    });
    assertEquals(List.of(word + "one", word + "noon"), ids(call("searchTextMessages", "{'text':'" + word + "','chatId':'" + chatId + "'}"), "id"));
  }

  /** A text message in Bob's chat as the store holds it. */
  private Message stored(String id, String sendAt, String text, List<String> hideIds) {
    Message m = new Message();
    m.id = id;
    m.insert_user = "u1";
    m.chat_id = chatId;
    m.message_type_id = 0;
    m.is_secret = 0;
    m.send_at = sendAt;
    m.hide_ids = hideIds;
    // content is JSON text holding the text and a client_msg_id, which reuses the message id.
    m.content = "{\"text\":\"" + text + "\",\"client_msg_id\":\"" + id + "\"}";
    return m;
  }

  @Test
  public void searchesFindTextMediaImageAndUserMessages() throws Exception {
    String word = nonce("zebra");
    String text = as("u2", "/message/send_text", "{'chat_id':'" + chatId + "','text':'a " + word + " b','client_msg_id':'" + nonce("s") + "'}")
        .getAsJsonObject().get("id").getAsString();
    String image = as("u2", "/message/send_image", "{'chat_id':'" + chatId + "','object_url':'http://127.0.0.1/i.png','width':1,'height':1,'client_msg_id':'" + nonce("s") + "'}")
        .getAsJsonObject().get("id").getAsString();
    String video = as("u2", "/message/send_video", "{'chat_id':'" + chatId + "','video_url':'http://127.0.0.1/v.mp4','image_url':'http://127.0.0.1/i.png','width':1,'height':1,'duration_second':1,'client_msg_id':'" + nonce("s") + "'}")
        .getAsJsonObject().get("id").getAsString();
    // Waits for the last send to arrive, then runs the looper a little longer before searching.
    item(2, 0, "id", video);
    h.runLooper(200);
    assertEquals(List.of(text), ids(call("searchTextMessages", "{'text':'" + word + "','chatId':'" + chatId + "'}"), "id"));
    List<String> media = ids(call("searchMediaMessages", "{'chatId':'" + chatId + "'}"), "id");
    // The media search finds both the image and the video, but not the text message.
    assertTrue(media.containsAll(List.of(image, video)) && !media.contains(text));
    List<String> images = ids(call("searchImageMessages", "{'chatId':'" + chatId + "'}"), "id");
    // The image search leaves out the video even though the video carries an image_url.
    assertTrue(images.contains(image) && !images.contains(video));
    Object bobs = call("searchUserMessages", "{'chatId':'" + chatId + "','userId':'u2'}");
    assertTrue(ids(bobs, "id").contains(text));
    // Every message answered for u2 was sent by u2 and has message_type_id 0.
    list(bobs).forEach(m -> assertEquals(List.of("u2", "0"), List.of(text(m, "sender_id"), text(m, "message_type_id"))));
  }
}
