/*
 * Calls DataSyncManager.saveMessageListSync directly with hand-built messages and reads back the
 * feed it stores. The tests check when a message moves the feed, counts as unread, mentioned or
 * important, and revives a deleted feed. Each test gets its own chat id in setUp and calls
 * chatWith first, which stores a group feed and a chat at position 10, so positions above 10 are
 * newer and those below are older. save wraps the call in db with the current user, and feed reads
 * u1's stored feed. The last test sends read pushes instead.
 */
package com.welvivia.tech.TypexIm.manager;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.models.Chat;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** saveMessageListSync's feed, position and merge rules, and readMessageSync (through the read push), on a chat only this device knows. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncManagerTest {
  /**
   * A fresh chat id per test, also used by id as a prefix, so rows of different tests never share
   * ids.
   */
  private String chat;

  @Before
  public void setUp() throws Exception {
    host();
    chat = nonce("rules");
  }

  /** A group chat at max position 10 whose feed shows m0 there, marked deleted, with these unread, mention and important ids. */
  private void chatWith(List<String> unread, List<String> at, List<String> important) throws Exception {
    Feed feed = new Feed();
    feed.id = chat;
    feed.insert_user = "u1";
    feed.chat_id = chat;
    feed.chat_type = 2;
    feed.last_updated_at = "2024-05-01T08:30:00Z";
    feed.last_message_id = "m0";
    feed.last_message_position = 10;
    feed.last_message_is_read = false;
    feed.is_delete = 1;
    // The badge starts equal to the unread count, for example 3 in the read-push test.
    feed.badge = unread.size();
    feed.unread_message_ids = unread;
    feed.at_message_ids = at;
    feed.important_message_ids = important;
    Chat c = new Chat();
    c.id = chat;
    c.insert_user = "u1";
    // max_position 10 matches the feed's last_message_position, so 11 is the first newer position.
    c.max_position = 10;
    db(() -> {
      TypeXDataBase.getDatabaseInstance().getFeedDao().insertOrUpdateAll(List.of(feed));
      TypeXDataBase.getDatabaseInstance().getChatDao().insertAll(List.of(c));
      return null;
    });
  }

  /** A text message of the chat; mentions go into its content as the server writes them. */
  private Message message(String id, String sender, int position, String mention, String... hidden) {
    Message m = new Message();
    m.id = id;
    m.chat_id = chat;
    m.sender_id = sender;
    m.position = position;
    m.message_kind_id = 0;
    m.message_type_id = 0;
    m.send_at = "2024-05-01T08:30:00Z";
    // The client_msg_id in content is the message id itself. With a mention, at_user_ids holds
    // that one user id, such as "u1" or "all".
    m.content = "{\"text\":\"t\",\"client_msg_id\":\"" + id + "\"" + (mention == null ? "" : ",\"at_user_ids\":[\"" + mention + "\"]") + "}";
    m.reader_ids = List.of(sender);
    // Hidden user ids go to hide_ids; passing none leaves it empty.
    m.hide_ids = Arrays.asList(hidden);
    return m;
  }

  private String id(String name) {
    return chat + name;
  }

  private DataSyncModel save(Message... messages) throws Exception {
    // List.of is immutable, so the messages are copied into an ArrayList before being passed.
    return db(() -> DataSyncManager.getInstance().saveMessageListSync(DataManager.getInstance().getCurrentUser(), new ArrayList<>(List.of(messages))));
  }

  private Feed feed() throws Exception {
    return db(() -> TypeXDataBase.getDatabaseInstance().getFeedDao().getFeedByChatId("u1", chat));
  }

  @Test
  public void aNewerMessageMovesTheFeedAndAnOlderOneDoesNot() throws Exception {
    chatWith(List.of(), List.of(), List.of());
    String a = id("a");
    // Bob is an important (level 1) contact of Alice
    Feed feed = save(message(a, "u2", 11, "u1")).getFeedList().get(0);
    // The newer message takes over the feed: last id a at position 11, and is_delete goes from 1
    // to 0.
    assertEquals(List.of(a, "11", "0"), List.of(feed.last_message_id, "" + feed.last_message_position, "" + feed.is_delete));
    // Because the mention names u1 and the sender is important, a lands in the unread, mention and
    // important lists.
    assertEquals(List.of(List.of(a), List.of(a), List.of(a)), List.of(feed.unread_message_ids, feed.at_message_ids, feed.important_message_ids));
    assertEquals(11, (int) feed.chat.max_position);
    // Position 11 ties the current last and 9 is older, so neither moves the feed or returns one,
    // yet both are still stored.
    DataSyncModel replay = save(message(id("b"), "u2", 11, null), message(id("c"), "u2", 9, null));
    assertEquals(List.of(), replay.getFeedList());
    assertEquals(a, feed().last_message_id);
    assertEquals(2, ids(call("getMessages", "{'messageIds':['" + id("b") + "','" + id("c") + "']}"), "id").size());
  }

  @Test
  public void theServersCopyMergesIntoThePendingRowOfThisAccountOnly() throws Exception {
    chatWith(List.of(), List.of(), List.of());
    Message mine = message(id("p"), "u1", 11, null);
    // Two pending rows share one client id under different accounts, u1 and u9.
    Message other = message(id("p"), "u1", 11, null);
    mine.insert_user = "u1";
    other.insert_user = "u9";
    mine.refreshClientMsgId();
    other.refreshClientMsgId();
    MessageDao dao = TypeXDataBase.getDatabaseInstance().getMessageDao();
    db(() -> dao.insertMessage(mine) + dao.insertMessage(other));
    Message sent = message(id("s"), "u1", 11, null);
    // Reusing mine's content gives the server copy the same client_msg_id.
    sent.content = mine.content;
    save(sent);
    // Only u1's row takes the server id; u9's row keeps its pending id.
    assertEquals(id("s"), db(() -> dao.findMessageByClientMsgId("u1", id("p"))).id);
    assertEquals(id("p"), db(() -> dao.findMessageByClientMsgId("u9", id("p"))).id);
  }

  @Test
  public void ownNoticeAndHiddenMessagesAreNotUnread() throws Exception {
    chatWith(List.of(), List.of(), List.of());
    // a hidden message moves nothing but the position, yet revives the deleted feed
    Feed feed = save(message(id("h"), "u2", 11, null, "u1")).getFeedList().get(0);
    // The hidden message leaves last id m0 and an empty unread list, but sets is_delete to 0.
    assertEquals(List.of("m0", "0", "[]"), List.of(feed.last_message_id, "" + feed.is_delete, "" + feed.unread_message_ids));
    Message notice = message(id("n"), "u3", 13, null);
    notice.message_kind_id = 1;
    // Alice's own message at 12, a notice (kind 1) at 13 and u3's message at 14 mentioning all:
    // only the last is unread and mentioned, and the important list stays empty.
    save(message(id("o"), "u1", 12, "all"), notice, message(id("c"), "u3", 14, "all"));
    feed = feed();
    assertEquals(id("c"), feed.last_message_id);
    assertEquals(List.of(List.of(id("c")), List.of(id("c")), List.of()), List.of(feed.unread_message_ids, feed.at_message_ids, feed.important_message_ids));
  }

  @Test
  public void aReadPushAddsTheReadersAndClearsTheFeedsLists() throws Exception {
    // Unread a, b and c, with b mentioned and c important; a and b exist as rows and c does not.
    chatWith(List.of(id("a"), id("b"), id("c")), List.of(id("b")), List.of(id("c")));
    Message a = message(id("a"), "u2", 9, null);
    Message b = message(id("b"), "u2", 10, null);
    a.insert_user = "u1";
    b.insert_user = "u1";
    db(() -> TypeXDataBase.getDatabaseInstance().getMessageDao().insertOrUpdateAll(List.of(a, b)));
    // The first push names Alice as a reader of a. a leaves the unread list and the badge drops to
    // 0, while last_message_is_read stays false.
    push(6, "{'chat_id':'" + chat + "','message_ids':['" + id("a") + "'],'reader_ids':['u1']}");
    item(2, 2, m -> id("a").equals(text(m, "id")) && text(m, "reader_ids").contains("u1"));
    Feed feed = feed();
    assertEquals(List.of(List.of(id("b"), id("c")), 0, false), List.of(feed.unread_message_ids, feed.badge, feed.last_message_is_read));
    // The second push lists only others reading b. u3 joins u2 in b's readers, the feed is marked
    // read, and b leaves the unread and mention lists while c stays in unread and important.
    push(6, "{'chat_id':'" + chat + "','message_ids':['" + id("b") + "'],'reader_ids':['u2','u3']}");
    JsonObject read = item(2, 2, "id", id("b"));
    // Compared as sets, since the merged reader order is not checked.
    assertEquals(Set.of("u2", "u3"), Set.copyOf(GSON.fromJson(text(read, "reader_ids"), List.class)));
    JsonObject shown = item(1, 2, "id", chat);
    assertTrue(shown.get("last_message_is_read").getAsBoolean());
    assertEquals(List.of("[\"" + id("c") + "\"]", "[]", "[\"" + id("c") + "\"]"),
        List.of(text(shown, "unread_message_ids"), text(shown, "at_message_ids"), text(shown, "important_message_ids")));
  }
}
