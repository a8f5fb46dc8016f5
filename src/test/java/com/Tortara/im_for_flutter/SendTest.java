/*
 * Drives the message-sending and message-changing calls through the host's call entry point, with
 * a fresh host from setUp for each test. The helpers build on one another. sent keeps only server
 * copies (id starting with "m", send_state "1"). aliceSays sends a text and passes the server
 * copy's id to delivered. failedText points Constants.apiConfigs at an unreachable server so that
 * only a client-side copy with send_state "2" remains. Tests that need a stored chat take its id
 * from feedWith. Progress checks scan h.events, and some tests clear those events first, so the
 * order of calls inside a test matters.
 */
package com.Tortara.im_for_flutter;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.Tortara.im_for_flutter.example.ExampleHost;
import com.google.gson.JsonObject;
import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.service.TypeXImService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs that send or change messages: the six sends, resend, forward, remove, withdraw, delete, read and block. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {
  /**
   * Reassigned before every test; its events list is scanned by progress and cleared by tests that
   * only care about what follows a call.
   */
  private ExampleHost h;

  @Before
  public void setUp() throws Exception {
    h = host();
  }

  /** The server's copy of a message (an id the server gave), once its push arrived. */
  private static JsonObject sent(Predicate<JsonObject> p) {
    // All three conditions must hold: a server-given id (prefix "m"), send_state "1", and the
    // caller's predicate. A pending copy with matching content still fails on its client id.
    return item(2, 0, m -> text(m, "id").startsWith("m") && "1".equals(text(m, "send_state")) && p.test(m));
  }

  private static JsonObject sentText(String text) {
    return sent(m -> text.equals(content(m)));
  }

  private static JsonObject fileContent(JsonObject message) {
    // File-like messages keep their details as a JSON string inside content, so it is parsed once
    // more to read fields such as object_url or width.
    return json(text(message, "content"));
  }

  /** Sends a text as Alice and answers the server's copy. */
  private static JsonObject aliceSays(String chatId, String text) throws Exception {
    // The send answers "1" here; failedText shows the same call answering "0" when no server is
    // reachable.
    assertEquals("1", call("sendText", "{'chatId':'" + chatId + "','text':'" + text + "'}"));
    // The returned object is the server copy, so its id is the one later calls such as
    // removeMessages and withdrawMessage take.
    JsonObject message = sentText(text);
    delivered(text(message, "id"));
    return message;
  }

  /** A text Alice fails to send (no server reachable) into this chat; answers its client id. */
  private static String failedText(String chatId) throws Exception {
    String text = nonce("lost ");
    // Swapping the global API config makes the send fail. The finally puts the shared api back
    // even if the assertion throws, so later sends still reach the server.
    Constants.apiConfigs = deadApi();
    try {
      assertEquals("0", call("sendText", "{'chatId':'" + chatId + "','text':'" + text + "'}"));
    } finally {
      Constants.apiConfigs = api;
    }
    // The failed copy is found by its content and keeps its client id. The second match then
    // requires that same id with send_state "2", which the resend and local-delete tests rely on.
    String clientId = text(item(2, 1, m -> text.equals(content(m))), "id");
    item(2, 2, m -> clientId.equals(text(m, "id")) && "2".equals(text(m, "send_state")));
    return clientId;
  }

  @Test
  public void sendTextShowsThePendingCopyThenTheSentMessage() throws Exception {
    String text = nonce("text ");
    // Addressed by receiverId with no chat yet, so the pending copy carries a temporary chat_id
    // built from "chatId_temp_receiverId_" and the receiver id.
    assertEquals("1", call("sendText", "{'receiverId':'u3','text':'" + text + "'}"));
    JsonObject pending = item(2, 1, m -> text.equals(content(m)));
    assertEquals("0", text(pending, "send_state"));
    assertEquals("chatId_temp_receiverId_u3", text(pending, "chat_id"));
    JsonObject message = sentText(text);
    // The server copy links back to the pending row through client_msg_id, which must equal the
    // pending row's own id.
    assertEquals(text(pending, "id"), text(message, "client_msg_id"));
    // the accepted send marks the pending copy sent (the push announces a new message instead)
    item(2, 2, m -> text(pending, "id").equals(text(m, "client_msg_id")) && "1".equals(text(m, "send_state")));
    // The chat's feed must now point last_message_id at the server id, and getMessages must return
    // the stored server copy for that id.
    assertEquals(text, content(item(1, 2, f -> text(message, "id").equals(text(f, "last_message_id")))));
    assertEquals(text, content(list(call("getMessages", "{'messageIds':['" + text(message, "id") + "']}")).get(0)));
  }

  @Test
  public void sendImageUploadsAndSendsItsAddressAndSize() throws Exception {
    // A 30 by 20 image; width and height in the sent content must be exactly these pixel sizes.
    File image = png(30, 20);
    assertEquals("1", call("sendImage", "{'receiverId':'u3','imagePath':'" + image + "'}"));
    JsonObject content = fileContent(sent(m -> text(m, "content").contains(image.getName())));
    // The object address must lie under the configured server's /files/ path, the same server the
    // send went to.
    assertTrue(content.get("object_url").getAsString().startsWith(api.getServerPath() + "/files/"));
    assertEquals(30, content.get("width").getAsInt());
    assertEquals(20, content.get("height").getAsInt());
  }

  @Test
  public void sendVideoUploadsPreviewAndVideoWithProgress() throws Exception {
    String clientId = nonce("video");
    File preview = png(40, 30);
    // The video goes into the app's external movies folder under
    // "video_<clientId>_compressed.mp4"; video_url is later expected to end with that name.
    File video = new File(TypeXImService.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES),
        "video_" + clientId + "_compressed.mp4");
    video.getParentFile().mkdirs();
    video.deleteOnExit();
    // Writes 300,000 zero bytes so the file exists with a nonzero size before sendVideo reads it.
    Files.write(video.toPath(), new byte[300_000]);
    // The clientMsgId passed in is kept by the server copy, so both the message and its progress
    // events can be found without matching on content.
    assertEquals("1", call("sendVideo", "{'receiverId':'u3','clientMsgId':'" + clientId + "','videoPath':'" + video
        + "','previewPath':'" + preview + "','width':640,'height':480,'duration':7}"));
    JsonObject content = fileContent(sent(m -> clientId.equals(text(m, "client_msg_id"))));
    assertTrue(content.get("video_url").getAsString().endsWith(video.getName()));
    assertTrue(content.get("image_url").getAsString().endsWith(preview.getName()));
    // width and height come from the 40 by 30 preview, not the 640 by 480 passed in;
    // duration_second comes from duration 7.
    assertEquals(List.of(40, 30, 7), List.of(content.get("width").getAsInt(), content.get("height").getAsInt(),
        content.get("duration_second").getAsInt()));
    List<Float> progress = progress(clientId);
    // Progress is a fraction, compared with zero tolerance: the first event must be exactly 0.01
    // and the last exactly 1.
    assertEquals(0.01f, progress.get(0), 0f);
    assertEquals(1f, progress.get(progress.size() - 1), 0f);
  }

  /**
   * Collects, in event order, the uploadProgress of each recorded event of type 10 whose data
   * names this client id. The data is a JSON string, parsed once for the check and again for the
   * value. Answers an empty list when no such event was recorded.
   */
  private List<Float> progress(String clientId) {
    List<Float> out = new ArrayList<>();
    for (Object e : h.events) {
      Map<?, ?> event = (Map<?, ?>) e;
      // equals(10) compares against a boxed Integer, so a type stored as Long or String 10 would
      // not match.
      if (event.get("type").equals(10) && json(event.get("data")).get("clientMsgId").getAsString().equals(clientId)) {
        out.add(json(event.get("data")).get("uploadProgress").getAsFloat());
      }
    }
    return out;
  }

  @Test
  public void sendAudioUploadsAndSendsItsDuration() throws Exception {
    File audio = file("voice", ".m4a", 100);
    // duration is passed as the string "12" yet must come back as the number 12 in
    // duration_second.
    assertEquals("1", call("sendAudio", "{'receiverId':'u3','audioPath':'" + audio + "','duration':'12'}"));
    JsonObject content = fileContent(sent(m -> text(m, "content").contains(audio.getName())));
    assertEquals(12, content.get("duration_second").getAsInt());
  }

  @Test
  public void sendFileUploadsWithProgressAndSendsNameTypeAndSize() throws Exception {
    // A 50,000-byte .pdf. file_size comes back as the string "50000" and file_type as
    // application/pdf, the type for that extension.
    File file = file("report", ".pdf", 50_000);
    assertEquals("1", call("sendFile", "{'receiverId':'u3','filePath':'" + file + "'}"));
    JsonObject message = sent(m -> text(m, "content").contains(file.getName()));
    JsonObject content = fileContent(message);
    assertEquals(List.of("application/pdf", "50000"), List.of(content.get("file_type").getAsString(), content.get("file_size").getAsString()));
    // sendFile is given no client id, so the one the server copy carries is used to find the
    // progress events.
    List<Float> progress = progress(text(message, "client_msg_id"));
    // Unlike the video test, only a nonempty list ending at 1 is required; the first value is not
    // checked.
    assertFalse(progress.isEmpty());
    assertEquals(1f, progress.get(progress.size() - 1), 0f);
  }

  @Test
  public void sendStickerSendsItsId() throws Exception {
    // A sticker id below 100,000 taken from the clock, making a match with an earlier run's
    // sticker message unlikely.
    int sticker = (int) (System.nanoTime() % 100000);
    assertEquals("1", call("sendSticker", "{'receiverId':'u3','stickerId':" + sticker + "}"));
    // The trailing comma in the pattern keeps id 12 from matching a stored 123.
    sent(m -> text(m, "content").contains("\"sticker_resource_id\":" + sticker + ","));
  }

  @Test
  public void resendMessageSendsAFailedMessageAgain() throws Exception {
    // The chat with u2 already exists, so the failed text is stored under its real chat id rather
    // than a temporary one.
    String chatId = text(feedWith("u2"), "chat_id");
    String clientId = failedText(chatId);
    // The resend takes the failed copy's client id. The server copy it produces keeps that id in
    // client_msg_id and lands in the original chat.
    assertEquals("1", call("resendMessage", "{'clientMsgId':'" + clientId + "'}"));
    assertEquals(chatId, text(sent(m -> clientId.equals(text(m, "client_msg_id"))), "chat_id"));
  }

  @Test
  public void forwardMessageSavesTheForwardedMessages() throws Exception {
    String chatId = text(feedWith("u2"), "chat_id");
    JsonObject original = aliceSays(chatId, nonce("original "));
    String note = nonce("note ");
    // Clears the recorded events so the checks below start after the forward.
    h.events.clear();
    // forwardType 1 with a text yields two new messages in each listed chat: a copy of the
    // original and the note.
    assertEquals("1", call("forwardMessage", "{'chatIds':['" + chatId + "'],'messageIds':['" + text(original, "id")
        + "'],'forwardType':1,'text':'" + note + "'}"));
    // The copy has the original's content but a new id; the id check is what tells it apart from
    // the original.
    JsonObject copy = item(2, 1, m -> content(original).equals(content(m)) && !text(original, "id").equals(text(m, "id")));
    JsonObject noted = item(2, 1, m -> note.equals(content(m)));
    assertEquals(List.of(chatId, chatId), List.of(text(copy, "chat_id"), text(noted, "chat_id")));
    // the reply's messages are saved together (each push brings one)
    await(2, 1, d -> d.contains(text(copy, "id")) && d.contains(text(noted, "id")));
    assertEquals(2, list(call("getMessages", "{'messageIds':['" + text(copy, "id") + "','" + text(noted, "id") + "']}")).size());
  }

  @Test
  public void removeMessagesHidesOnBothSidesAndAnswers0WhenNothingWasRemoved() throws Exception {
    String chatId = text(feedWith("u2"), "chat_id");
    String id = text(aliceSays(chatId, nonce("remove ")), "id");
    // twoWay true hides the message for both members; the same args are reused for the second
    // call.
    String args = "{'chatId':'" + chatId + "','messageIds':['" + id + "'],'twoWay':true}";
    assertEquals("1", call("removeMessages", args));
    // The stored row's hide_ids must list both u2 and u1 after the removal.
    assertTrue(text(item(2, 2, m -> id.equals(text(m, "id")) && text(m, "hide_ids").contains("u2")), "hide_ids").contains("u1"));
    // already removed: the server removes nothing and the message was delivered
    assertEquals("0", call("removeMessages", args));
  }

  @Test
  public void withdrawMessageMarksOwnMessagesOnly() throws Exception {
    String chatId = text(feedWith("u2"), "chat_id");
    String id = text(aliceSays(chatId, nonce("withdraw ")), "id");
    // Alice withdraws her own message. The row gets operation "1" with her as operation_user_id,
    // and the feed's last message is marked the same way.
    assertEquals("1", call("withdrawMessage", "{'chatId':'" + chatId + "','messageId':'" + id + "'}"));
    assertEquals("u1", text(item(2, 1, m -> id.equals(text(m, "id")) && "1".equals(text(m, "operation"))), "operation_user_id"));
    item(1, 2, f -> id.equals(text(f, "last_message_id")) && "1".equals(text(f, "last_message_operation")));
    // Bob's message is posted straight to the server as u2, so Alice's attempt to withdraw it must
    // answer "0".
    String bobs = as("u2", "/message/send_text", "{'chat_id':'" + chatId + "','text':'mine','client_msg_id':'" + nonce("b") + "'}")
        .getAsJsonObject().get("id").getAsString();
    assertEquals("0", call("withdrawMessage", "{'chatId':'" + chatId + "','messageId':'" + bobs + "'}"));
  }

  @Test
  public void deleteMessageAnswersTheServersTextOrAnError() throws Exception {
    String chatId = text(feedWith("u2"), "chat_id");
    String id = text(aliceSays(chatId, nonce("delete ")), "id");
    // On success the call answers the text "delete: 1", not a bare code.
    assertEquals("delete: 1", call("deleteMessage", "{'chatId':'" + chatId + "','messageId':'" + id + "'}"));
    // Unlike the two-way remove, only u1 is hidden, so hide_ids is exactly ["u1"].
    assertEquals("[\"u1\"]", text(item(2, 2, m -> id.equals(text(m, "id")) && text(m, "hide_ids").contains("u1")), "hide_ids"));
    // An unknown chat makes the delete fail, and the answer is then an error string beginning
    // "error -2".
    assertTrue(str(call("deleteMessage", "{'chatId':'nochat','messageId':'" + id + "'}")).startsWith("error -2"));
  }

  @Test
  public void deleteMessagesHidesAnUnsentMessageLocally() throws Exception {
    String chatId = text(feedWith("u2"), "chat_id");
    String clientId = failedText(chatId);
    // The failed message exists only on this device. Deleting by its client id hides it locally,
    // setting deleted_at and hide_ids ["u1"].
    assertEquals("1", call("deleteMessages", "{'chatId':'" + chatId + "','messageIds':['" + clientId + "']}"));
    assertEquals("[\"u1\"]", text(item(2, 2, m -> clientId.equals(text(m, "id")) && text(m, "deleted_at") != null), "hide_ids"));
    // an id that neither the server nor the store knows hides nothing
    assertEquals("0", call("deleteMessages", "{'chatId':'" + chatId + "','messageIds':['" + nonce("none") + "']}"));
  }

  @Test
  public void readMessagesClearsTheUnreadMessages() throws Exception {
    String chatId = text(feedWith("u2"), "chat_id");
    // Bob posts the message straight to the server as u2, so it is unread for Alice.
    String id = as("u2", "/message/send_text", "{'chat_id':'" + chatId + "','text':'read me','client_msg_id':'" + nonce("b") + "'}")
        .getAsJsonObject().get("id").getAsString();
    delivered(id);
    // Events are cleared after the message arrives, so the feed matched below is the one produced
    // by the read.
    h.events.clear();
    assertEquals("1", call("readMessages", "{'chatId':'" + chatId + "','messageIds':['" + id + "']}"));
    JsonObject feed = item(1, 2, f -> chatId.equals(text(f, "chat_id")) && !text(f, "unread_message_ids").contains(id));
    // Reading the only unread message leaves badge "0" on the feed item, and getFeedByChatId no
    // longer lists the id.
    assertEquals("0", text(feed, "badge"));
    assertFalse(text(json(call("getFeedByChatId", "{'chatId':'" + chatId + "'}")), "unread_message_ids").contains(id));
  }

  @Test
  public void setBlockBlocksFeedAndContact() throws Exception {
    // The feed with u3 must exist before blocking, since the block is expected to show on it.
    feedWith("u3");
    try {
      assertEquals("1", call("setBlock", "{'userId':'u3','block':'1'}"));
      item(1, 2, f -> "u3".equals(text(f, "target_id")) && "1".equals(text(f, "block")));
      item(3, 2, c -> "u3".equals(text(c, "id")) && "1".equals(text(c, "block")));
      assertEquals("1", text(list(call("getContacts", "{'contactIds':['u3']}")).get(0), "block"));
    } finally {
      // The finally unblocks u3 even when a check above fails, so later tests sending to u3 are
      // not left blocked.
      assertEquals("1", call("setBlock", "{'userId':'u3','block':'0'}"));
    }
    // After unblocking, the feed looked up by receiver u3 shows block "0" again.
    assertEquals("0", text(json(call("getFeedByReceiverId", "{'receiverId':'u3'}")), "block"));
  }
}
