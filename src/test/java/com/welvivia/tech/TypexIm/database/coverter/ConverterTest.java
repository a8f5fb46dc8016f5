/*
 * Writes feeds, contacts and users that fill the converted columns, reads them back through the
 * plugin's get calls, and compares chosen keys as JSON trees. same compares each key's JsonElement
 * with equals and uses the key as the failure message, so order inside an array counts. Feeds and
 * contacts go in through insert calls; the user goes in through the UserDao inside db.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each converted column (lists, tags, group and secret chat, business info, user status) comes back from the store as it went in. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
  @Before
  public void setUp() throws Exception {
    host();
  }

  private static void same(JsonObject in, JsonObject out, String... keys) {
    for (String key : keys) {
      assertEquals(key, in.get(key), out.get(key));
    }
  }

  @Test
  public void feedColumnsRoundTrip() throws Exception {
    String id = nonce("conv");
    String feed = ("{'id':'" + id + "','chat_id':'" + id + "','chat_type':2,'last_updated_at':'2024-05-01T08:30:00Z',"
        + "'chat_member':['u1','u2'],'unread_message_ids':[],'at_message_ids':['a','b'],'tags':[{'id':'t1','tag_name':'vip'}],"
        + "'group_chat':{'admin_user':['u1'],'avatar':'x','chat_id':'" + id + "','chat_member':['u1','u2'],'forbidden_speech':1,"
        + "'group_type':2,'id':'" + id + "','name':'Team','notice':'hi','owner_user_id':'u1'},'secret_chat':{'expire_id':'e1'},"
        + "'business_info':{'host_flag':'h','v_level':'v2','whale':1,'deposit_progress':50}}").replace('\'', '"');
    assertEquals("1", call("insertFeeds", "{\"feeds\":[" + feed + "]}"));
    // The feed is read back only after an item with its id has been matched.
    item(1, 2, "id", id);
    same(JsonParser.parseString(feed).getAsJsonObject(), json(call("getFeedByChatId", "{'chatId':'" + id + "'}")),
        "chat_member", "unread_message_ids", "at_message_ids", "tags", "group_chat", "secret_chat", "business_info");
  }

  @Test
  public void contactAndUserColumnsRoundTrip() throws Exception {
    assertEquals("1", call("insertContacts", "{'contacts':[{'id':'u4','name':'Dave','my_tags':[{'id':'t2','tag_name':'new'}]}]}"));
    // my_tags comes back as the JSON text of the list, compared character for character.
    assertEquals("[{\"id\":\"t2\",\"tag_name\":\"new\"}]", text(list(call("getContacts", "{'contactIds':['u4']}")).get(0), "my_tags"));
    User user = GSON.fromJson(("{'id':'" + nonce("user") + "','insert_user':'u1','all_tags':[{'id':'t1','tag_name':'vip'}],"
        + "'user_status':{'text':'away','end_time':'2024-05-01T08:30:00Z','time_offset':2}}").replace('\'', '"'), User.class);
    // db takes a callable, hence the return null after the DAO insert.
    db(() -> {
      TypeXDataBase.getDatabaseInstance().getUserDao().insertOrUpdate(user);
      return null;
    });
    // The expected side is the User serialized by the same GSON, so both sides use its field
    // names.
    same(GSON.toJsonTree(user).getAsJsonObject(), list(call("getUsers", "{'userIds':['" + user.id + "']}")).get(0), "all_tags", "user_status");
  }
}
