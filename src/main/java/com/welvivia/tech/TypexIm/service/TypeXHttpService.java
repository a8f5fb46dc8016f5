/*
 * Builds request bodies for a chat service's HTTP API and passes them to OkHttpRequestTool, with
 * each endpoint taken from Constants.apiConfigs. Most methods put their arguments into a map under
 * the server's field names and pass the caller's callback on, so results arrive asynchronously;
 * the methods ending in Sync instead return the response string or parsed models and throw on
 * failure. Optional identifiers and lists are mostly added only when non-empty, so the server sees
 * a missing key rather than a blank. The uploads pick an endpoint by whether a chat id or only a
 * receiver id is given, and derive file_format and the content type through getFileExtension. The
 * class keeps no fields, and updateDeviceToken waits on state held in TypeXImService and
 * DataManager before it sends anything.
 */
package com.welvivia.tech.TypexIm.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.request.Base.TypeXImCallback;
import com.welvivia.tech.TypexIm.request.Base.TypeXImListCallback;
import com.welvivia.tech.TypexIm.request.OkHttp.OkHttpRequestTool;
import com.welvivia.tech.TypexIm.request.OkHttp.UploadProgressListener;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.welvivia.tech.TypexIm.tools.StringTool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TypeXHttpService {
    
    
    public static TypeXHttpService getInstance() {
        return InstanceHolder.instance;
    }
    /**
     * Holder idiom: the nested class is initialized only when getInstance first reads instance,
     * and the JVM runs class initialization once, so every call returns the same object without
     * explicit locking.
     */
    public static final class InstanceHolder {
        public static final TypeXHttpService instance = new TypeXHttpService();

        private InstanceHolder() {}
    }
 /**
  * Returns the text after the last dot of the whole path, without the dot, and feeds both
  * file_format and the content-type suffix in the upload methods; a null path throws
  * NullPointerException at the first lastIndexOf.
  */
 private String getFileExtension(String path) {
        int last = path.lastIndexOf(".");
        // A dot at index 0 counts as no extension, so ".nomedia" gives "" rather than "nomedia"; so
        // does a dot in a folder name, so "app.cache/noext" gives "".
        if (last != -1 && last != 0 && last > path.lastIndexOf("/")) {
            // The index-0 test looks only at the start of the whole path, so "dir/.hidden" gives
            // "hidden"; "clip.final.mp4" gives "mp4", and a trailing dot as in "name." gives an
            // empty string.
            return path.substring(path.lastIndexOf(".") + 1);
        }
        return "";
    }
    
    /**
     * 认证
     *
     * @param token:   用户token
     * @param callback: 回调
     */
    public void auth(String token, TypeXImCallback<String> callback)  {
        // The token goes only into the Authorization header and the JSON body is an empty map;
        // string concatenation turns a null token into "Bearer null". This uses the overload with
        // an explicit header map, as idGenerate does.
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.auth(), new HashMap<>(), header, callback);
    }
    
    /**
     * 删除消息
     *
     * @param chatID:   chat_id
     * @param messageIds: message_ids
     * @param callback:   回调
     */
    public void deleteMessage(String chatID, List<String> messageIds, TypeXImCallback<String> callback) {
        // chat_id is sent as given and message_ids as a list, so it is serialized as a JSON array;
        // readMessage and withdrawMessage build the same two-key body for their own endpoints.
        Map<String, Object> data = new HashMap<>();
        data.put("chat_id", chatID);
        data.put("message_ids", messageIds);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.deleteMessage(), data, callback);
    }
    
    /**
     * 获取用户列表
     *
     * @param userIds:  用户id列表
     * @param callback: 回调
     */
    public void fetchUserList(List<String> userIds, TypeXImCallback<String> callback)  {
        Map<String, Object> data = new HashMap<>();
        data.put("user_ids", userIds);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.fetchUserList(), data, callback);
    }
    /**
     * Blocking counterpart of fetchUserList: the two-argument requestPostJson returns the response
     * body itself, so the calling thread waits for the request to finish.
     */
    public List<User> fetchUserListSync(List<String> userIds) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("user_ids", userIds);
        String respData = OkHttpRequestTool.requestPostJson(Constants.apiConfigs.fetchUserList(), data);
        // A body that is not JSON makes the JSONObject constructor throw JSONException, which
        // leaves through the throws clause instead of reaching a callback.
        JSONObject respJson = new JSONObject(respData);
        JSONArray userArr = respJson.optJSONArray("data");
        // A response without a "data" array, or one where the converter returns null, yields an
        // empty list, so callers never get null back.
        if (userArr == null) {
            return new ArrayList<>();
        }
        List<User> users = GsonTool.jsonArrayToModels(userArr, User.class);
        return users != null ? users : new ArrayList<>();
    }
    
    /**
     * 转发消息
     *
     * @param chatIDs:     chat_id list
     * @param contactIds:  contact_id list
     * @param messageIds:  message_id list
     * @param forwardType: forward_type
     * @param text:        text
     * @param callback:     回调
     */
    public void forwardMessages(List<String> chatIDs, List<String> contactIds,
                                List<String> messageIds, Integer forwardType, String text,
                                TypeXImCallback<String> callback)  {
        // Each list is sent only when it has items, so forwarding with chatIDs ["c1"] and null
        // contactIds produces a body with chat_ids ["c1"], forward_type 1 and no contact_ids key.
        Map<String, Object> data = new HashMap<>();
        if (chatIDs != null && !chatIDs.isEmpty()) {
            data.put("chat_ids", chatIDs);
        }
        if (contactIds != null && !contactIds.isEmpty()) {
            data.put("contact_ids", contactIds);
        }
        if (messageIds != null && !messageIds.isEmpty()) {
            data.put("message_ids", messageIds);
        }
        // A null forwardType is sent as 1; any other value passes through unchecked.
        data.put("forward_type", forwardType == null ? 1 : forwardType);
        // Text is attached only when StringTool.isEmpty rejects it, so a plain forward carries no
        // text key.
        if (!StringTool.isEmpty(text)) {
            data.put("text", text);
        }
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.forwardMessages(), data, callback);
    }
    
    /**
     * 获取好友列表
     *
     * @param pageNo:  页码
     * @param pageSize: 每页大小
     * @param callback: 回调
     */
    public void getContactList(int pageNo, int pageSize, TypeXImCallback<String> callback)  {
        // The GET parameter map is String to String, so page and size are converted with
        // Integer.toString; pageNo 2 and pageSize 20 send "2" and "20".
        HashMap<String, String> data = new HashMap<>();
        data.put("page", Integer.toString(pageNo));
        data.put("size", Integer.toString(pageSize));
    
        OkHttpRequestTool.requestGet(Constants.apiConfigs.fetchContactList(), data,callback);
    }
    
    /**
     * 获取 feed 列表
     *
     * @param refreshTime:  last_refresh_at
     * @param feedID:       last_feed_id
     * @param feedPageSize: limit
     * @param callback:      回调
     */
    public void getFeedList(String refreshTime, String feedID, String feedPageSize,
                            TypeXImCallback<String> callback) {
        // last_refresh_at and last_feed_id are both optional; when both are empty only limit is
        // sent, e.g. {"limit":"50"}.
        HashMap<String, String> data = new HashMap<>();
        if (!StringTool.isEmpty(refreshTime)) {
            data.put("last_refresh_at", refreshTime);
        }
        if (!StringTool.isEmpty(feedID)) {
            data.put("last_feed_id", feedID);
        }
        // limit is put unconditionally, so a null feedPageSize is stored as a null map value.
        data.put("limit", feedPageSize);
        OkHttpRequestTool.requestGet(Constants.apiConfigs.fetchFeedList(), data, callback);
    }
    
    
    /**
     * 获取群发
     *
     * @param pageNo:  页码
     * @param pageSize: 每页大小
     * @param callback: 回调
     */
    public void getMassList(int pageNo, int pageSize, TypeXImCallback<String> callback)  {
        HashMap<String, String> data = new HashMap<>();
        data.put("page", Integer.toString(pageNo));
        data.put("size", Integer.toString(pageSize));
        OkHttpRequestTool.requestGet(Constants.apiConfigs.getMassList(), data, callback);
    }
    
    public void getCustomerTags(TypeXImCallback<String> callback)  {
        HashMap<String, String> data = new HashMap<>();
        // No parameters are needed, yet an empty map is still passed to requestGet.
        OkHttpRequestTool.requestGet(Constants.apiConfigs.getCustomerTags(), data, callback);
    }
    
    public void setCustomerTags(String  operate,String  tagName, TypeXImCallback<String> callback)  {
        Map<String, Object> data = new HashMap<>();
        data.put("operate", operate);
        data.put("tag_name", tagName);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.setCustomerTags(), data, callback);
    }
    
    /**
     * 设置标签排序
     *
     * @param tagList:  tag_order
     * @param callback: 回调
     */
    public void setCustomerTagsSort(List<String> tagList, TypeXImCallback<String> callback)  {
        Map<String, Object> data = new HashMap<>();
        // Tags are joined into one comma-separated string in list order, e.g. ["vip","new"]
        // becomes "vip,new", rather than sent as a JSON array as message_ids are elsewhere.
        data.put("tag_order", StringTool.join(tagList, ","));
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.setCustomerTagsSort(), data, callback);
    }
    
    
    
    /**
     * 设置删除标记
     *
     * @param feedID:   feed_id
     * @param position: position
     * @param callback:  回调
     */
    public void setDeleteMarker(String feedID, int position, TypeXImCallback<String> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("feed_id", feedID);
        data.put("position", position);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.setDeleteMarker(), data, callback);
    }
    
    /**
     * 为 feed 设置标签
     *
     * @param operate:   operate
     * @param feedIds:  feed_ids
     * @param tagIds: tag_ids
     * @param callback:  回调
     */
    public void setFeedTags(String operate, List<String> feedIds, List<String> tagIds, TypeXImCallback<String> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("operate", operate);
        // Both id lists are flattened the same way, so feedIds ["f1","f2"] and tagIds ["t9"] send
        // feed_ids "f1,f2" and tag_ids "t9".
        data.put("feed_ids", StringTool.join(feedIds, ","));
        data.put("tag_ids", StringTool.join(tagIds, ","));
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.setFeedTags(), data, callback);
    }
    
    /**
     * id生成
     *
     * @param androidId:   androidId
     * @param advertiseId: advertiseId
     * @param callback:     回调
     */
    public void idGenerate(String androidId, String advertiseId, TypeXImCallback<String> callback)  {
        // The header map is empty but still passed, choosing the same overload as auth.
        HashMap<String, String> header = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        
        // Only a null id is left out; an empty string passes this check and is sent.
        if (androidId != null) {
            data.put("android_id", androidId);
        }
        if (advertiseId != null) {
            data.put("advertise_id", advertiseId);
        }
        // cid, imei, mac and imsi are always present as empty strings, so the body has the same
        // keys whichever ids are known.
        data.put("cid", "");
        data.put("imei", "");
        data.put("mac", "");
        data.put("imsi", "");
        data.put("platform", Constants.platForm);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.idGenerate(), data, header, callback);
    }
    
    /**
     * 已读标示
     *
     * @param chatID:     chat_id
     * @param messageIds: 消息ID数组
     * @param callback:    回调
     */
    public void readMessage(String chatID, List<String> messageIds, TypeXImCallback<String> callback)  {
        Map<String, Object> data = new HashMap<>();
        data.put("chat_id", chatID);
        data.put("message_ids", messageIds);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.readMessage(), data, callback);
    }
    
    /**
     * 清空消息
     *
     * @param chatID:   chat_id
     * @param messageIds: 消息ID数组
     * @param twoWay: two_way
     * @param callback:  回调
     */
    public void removeMessage(String chatID, List<String> messageIds, boolean twoWay,
                              TypeXImCallback<String> callback)  {
        Map<String, Object> data = new HashMap<>();
        data.put("chat_id", chatID);
        data.put("message_ids", messageIds);
        // The boolean becomes an integer flag: true sends two_way 1, false sends 0.
        data.put("two_way", twoWay ? 1 : 0);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.removeMessage(), data, callback);
    }
    
    
    /**
     * 发送音频消息
     *
     * @param chatID:           chat_id
     * @param receiverID:        receiver_id
     * @param messageClientID: client_msg_id
     * @param second:          duration_second
     * @param url:              url
     * @param callback:          回调
     */
    public void sendAudioMessage(String chatID, String receiverID, String messageClientID,
                                 String second, String url, TypeXImCallback<Message> callback)  {
        Map<String, Object> data = new HashMap<>();
        // Either chat_id or receiver_id, or both, may be given; unlike the upload methods, nothing
        // here fails when both are empty, and the body then has neither key. The other send
        // methods follow the same pattern.
        if (!StringTool.isEmpty(chatID)) {
            data.put("chat_id", chatID);
        }
        if (!StringTool.isEmpty(receiverID)) {
            data.put("receiver_id", receiverID);
        }
        data.put("object_url", url);
        // Integer.parseInt throws NumberFormatException for null or non-integer text such as
        // "3.5", so no request is sent in that case; the image and video methods use
        // StringTool.strToInt instead.
        data.put("duration_second", Integer.parseInt(second));
        data.put("client_msg_id", messageClientID);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.sendAudioMessage(), data, callback);
    }
    
    /**
     * 发送文件消息
     *
     * @param chatID:           chat_id
     * @param receiverID:        receiver_id
     * @param messageClientID: client_msg_id
     * @param url:              url
     * @param fileName:         file_name
     * @param fileType:         file_type
     * @param fileSize:         file_size
     * @param callback:          回调
     */
    public void sendFileMessage(String chatID, String receiverID, String messageClientID,
                                String url, String fileName, String fileType, int fileSize,
                                TypeXImCallback<Message> callback)  {
        Map<String, Object> data = new HashMap<>();
        if (!StringTool.isEmpty(chatID)) {
            data.put("chat_id", chatID);
        }
        if (!StringTool.isEmpty(receiverID)) {
            data.put("receiver_id", receiverID);
        }
        data.put("client_msg_id", messageClientID);
        data.put("object_url", url);
        data.put("file_name", fileName);
        data.put("file_type", fileType);
        // fileSize is an int, so the size in this body cannot exceed Integer.MAX_VALUE.
        data.put("file_size", fileSize);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.sendFileMessage(), data, callback);
    }
    /**
     * 发送图片消息
     *
     * @param chatID:           chat_id
     * @param receiverID:        receiver_id
     * @param url:              url
     * @param width:            width
     * @param height:           height
     * @param messageClientID: client_msg_id
     * @param callback:          回调
     */
    public void sendImageMessage(String chatID, String receiverID, String url, String width, String height,
                                 String messageClientID, TypeXImCallback<Message> callback)  {
        Map<String, Object> data = new HashMap<>();
        if (!StringTool.isEmpty(chatID)) {
            data.put("chat_id", chatID);
        }
        if (!StringTool.isEmpty(receiverID)) {
            data.put("receiver_id", receiverID);
        }
        data.put("object_url", url);
        // Width and height arrive as strings and are sent as whatever StringTool.strToInt returns
        // with 100 as its second argument.
        data.put("width", StringTool.strToInt(width, 100));
        data.put("height", StringTool.strToInt(height, 100));
        data.put("client_msg_id", messageClientID);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.sendImageMessage(), data, callback);
    }
    
    /**
     * 发送贴图消息
     *
     * @param chatID:               chat_id
     * @param receiverID:            receiver_id
     * @param replyMessageClientID: reply_msg_id
     * @param messageClientID:      client_msg_id
     * @param stickerResourceID:    sticker_resource_id
     * @param callback:              回调
     */
    public void sendStickerMessage(String chatID, String receiverID, String replyMessageClientID,
                                   String messageClientID, int stickerResourceID, TypeXImCallback<Message> callback)  {
        Map<String, Object> data = new HashMap<>();
        if (!StringTool.isEmpty(chatID)) {
            data.put("chat_id", chatID);
        }
        if (!StringTool.isEmpty(receiverID)) {
            data.put("receiver_id", receiverID);
        }
        // reply_msg_id is included only when given; client_msg_id and sticker_resource_id are
        // always sent.
        if (!StringTool.isEmpty(replyMessageClientID)) {
            data.put("reply_msg_id", replyMessageClientID);
        }
        data.put("client_msg_id", messageClientID);
        data.put("sticker_resource_id", stickerResourceID);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.sendStickerMessage(), data, callback);
    }
    
    /**
     * 发送文字消息
     *
     * @param chatID:               chat_id
     * @param receiverID:            receiver_id
     * @param atUserIds:           at_user_ids
     * @param replyMessageClientID: reply_msg_id
     * @param messageClientID:      client_msg_id
     * @param text:              text
     * @param callback:              回调
     */
    public void sendTextMessage(String chatID, String receiverID, List<String> atUserIds,
                                String replyMessageClientID, String messageClientID, String text,
                                TypeXImCallback<Message> callback)  {
        Map<String, Object> data = new HashMap<>();
        if (!StringTool.isEmpty(chatID)) {
            data.put("chat_id", chatID);
        }
        if (!StringTool.isEmpty(receiverID)) {
            data.put("receiver_id", receiverID);
        }
        // at_user_ids is omitted for a null or empty list, so a message with no mentions sends no
        // such key.
        if (atUserIds != null && !atUserIds.isEmpty()) {
            data.put("at_user_ids", atUserIds);
        }
        if (!StringTool.isEmpty(replyMessageClientID)) {
            data.put("reply_msg_id", replyMessageClientID);
        }
        data.put("client_msg_id", messageClientID);
        // text is put unconditionally, even when null or empty.
        data.put("text", text);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.sendTextMessage(), data, callback);
    }
    
    /**
     * 发送视频消息
     *
     * @param chatID:           chat_id
     * @param receiverID:        receiver_id
     * @param videoUrl:         video_url
     * @param imageUrl:         image_url
     * @param duration:         duration_second
     * @param width:            width
     * @param height:           height
     * @param messageClientID: client_msg_id
     * @param callback:          回调
     */
    public void sendVideoMessage(String chatID, String receiverID, String videoUrl,
                                 String imageUrl, String duration, String width, String height,
                                 String messageClientID, TypeXImCallback<Message> callback)  {
        Map<String, Object> data = new HashMap<>();
        if (!StringTool.isEmpty(chatID)) {
            data.put("chat_id", chatID);
        }
        if (!StringTool.isEmpty(receiverID)) {
            data.put("receiver_id", receiverID);
        }
        data.put("video_url", videoUrl);
        data.put("image_url", imageUrl);
        // duration_second passes 1000 as the second argument of strToInt, while width and height
        // use 100 as in sendImageMessage.
        data.put("duration_second", StringTool.strToInt(duration, 1000));
        data.put("width", StringTool.strToInt(width, 100));
        data.put("height", StringTool.strToInt(height, 100));
        data.put("client_msg_id", messageClientID);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.sendVideoMessage(), data, callback);
    }
    
    /**
     * 设置黑名单
     *
     * @param userID:     user_id
     * @param block:      block  1 or 0
     * @param callback:   回调
     */
    public void setBlock(String userID, int block, TypeXImCallback<String> callback)  {
        // block is forwarded as given; this method does not restrict it to 1 or 0.
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userID);
        data.put("block", block);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.setBlock(), data, callback);
    }
    
    /**
     * 更新设备 token
     *
     * @param token:    token
     * @param callback: 回调
     */
    public void updateDeviceToken(String token, TypeXImCallback<String> callback)  {
        // 厂商或 cookie 尚未就绪时，2 秒后重试
        if (TypeXImService.currentManufacturer == null ||
                StringTool.isEmpty(DataManager.getInstance().getCookie())) {
            // A new main-thread Handler re-runs this same method after 2000 ms, so the retry and
            // its request start on the main thread; nothing counts the attempts, so it keeps
            // rescheduling until both values are present.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                updateDeviceToken(token, callback);
            }, 2000);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("f", token);
        data.put("platform", Constants.platForm);
        // An empty manufacturer string passes the null check above and is sent as "Unknown
        // Device"; the token itself is sent under the key "f".
        data.put("manufacturer", TextUtils.isEmpty(TypeXImService.currentManufacturer) ? "Unknown Device" : TypeXImService.currentManufacturer);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.updateDeviceToken(), data, callback);
    }
    
    /**
     * 更新群组，设置群是否置顶，是否免打扰
     *
     * @param feedId:    群组ID
     * @param isPin:    是否置顶
     * @param isNoDisturb: 是否免打扰
     * @param isSave:    is_save
     * @param callback:     回调
     */
    public void updateFeed(String feedId, String isPin, String isNoDisturb, String isSave,
                           TypeXImCallback<String> callback) {
        Map<String, Object> data = new HashMap<>();
        // id is always sent, while each flag is sent only when its string is non-null.
        data.put("id", feedId);
        // Passing null leaves pin, is_save or is_mute out of the body; an empty string is non-null
        // and is still sent after strToInt with 0 as its second argument. E.g. isPin "1" with the
        // others null sends only id and pin 1.
        if (isPin != null) {
            data.put("pin", StringTool.strToInt(isPin, 0));
        }
        if (isSave != null) {
            data.put("is_save",  StringTool.strToInt(isSave, 0));
        }
        if (isNoDisturb != null) {
            data.put("is_mute", StringTool.strToInt(isNoDisturb, 0));
        }
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.updateFeed(), data, callback);
    }
    
    /**
     * 上传文件（空实现，不做任何操作）
     */
    public void uploadFile(String filePath, String mimeType, String chatID, String receiverID,
                           TypeXImCallback<String> callback) {
    }
    
    /**
     * 撤回消息
     *
     * @param chatID:     chat_id
     * @param messageIds: 消息ID数组
     * @param callback:    回调
     */
    public void withdrawMessage(String chatID, List<String> messageIds, TypeXImCallback<String> callback)  {
        Map<String, Object> data = new HashMap<>();
        data.put("chat_id", chatID);
        data.put("message_ids", messageIds);
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.withdrawMessage(), data, callback);
    }
    
    /**
     * 上传音频文件(同步)
     */
    public String uploadAudioSync(String filePath, String chatId, String receiverId) throws Exception {
        // Metadata goes as string fields beside the file; File.getName drops the directories, so
        // "/sdcard/rec/voice.aac" sends file_name "voice.aac", file_format "aac" and content type
        // "audio/aac".
        HashMap<String, String> data = new HashMap<>();
        data.put("file_name", new File(filePath).getName());
        data.put("file_type", "audio");
        data.put("file_format", getFileExtension(filePath));
        // A chat id takes precedence: with both ids set, the file goes to upload() with chat_id
        // and receiverId is ignored; audio passes null where a progress listener would go.
        if (!StringTool.isEmpty(chatId)) {
            data.put("chat_id", chatId);
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.upload(), filePath, "audio/" + getFileExtension(filePath), data, null);
        } else if (!StringTool.isEmpty(receiverId)) {
            data.put("target_id", receiverId);
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.uploadTemp(), filePath, "audio/" + getFileExtension(filePath), data, null);
        } else {
            // With neither id the method throws before any network call, and callers catching
            // Exception receive it like a request failure.
            throw new RuntimeException("No chat_id and receiver_id");
        }
    }
    
    /**
     * 上传文件(同步)
     */
    public String uploadFileSync(String filePath, String mimeType, String chatId, String receiverId,
                                 UploadProgressListener listener) throws Exception {
        HashMap<String, String> data = new HashMap<>();
        data.put("file_name", new File(filePath).getName());
        data.put("file_type", "application");
        data.put("file_format", getFileExtension(filePath));
        if (!StringTool.isEmpty(chatId)) {
            data.put("chat_id", chatId);
            // The content type is "file/" plus the extension, e.g. "report.pdf" gives "file/pdf"
            // with file_type "application"; the listener is forwarded for progress reports.
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.upload(), filePath, "file/" + getFileExtension(filePath), data, listener);
        } else if (!StringTool.isEmpty(receiverId)) {
            data.put("target_id", receiverId);
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.uploadTemp(), filePath, "file/" + getFileExtension(filePath), data, listener);
        } else {
            throw new RuntimeException("No chat_id and receiver_id");
        }
    }
    
    /**
     * 上传图片文件(同步)
     */
    public String uploadImageSync(String imgPath, String chatId, String receiverId) throws IOException {
        HashMap<String, String> data = new HashMap<>();
        data.put("file_name", new File(imgPath).getName());
        data.put("file_type", "image");
        data.put("file_format", getFileExtension(imgPath));
        if (!StringTool.isEmpty(chatId)) {
            data.put("chat_id", chatId);
            // Same routing as uploadAudioSync with file_type "image" and content type "image/"
            // plus the extension, e.g. "photo.jpg" gives "image/jpg"; no progress listener is
            // passed.
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.upload(), imgPath, "image/" + getFileExtension(imgPath), data, null);
        } else if (!StringTool.isEmpty(receiverId)) {
            data.put("target_id", receiverId);
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.uploadTemp(), imgPath, "image/" + getFileExtension(imgPath), data, null);
        } else {
            throw new RuntimeException("No chat_id and receiver_id");
        }
    }
    
    /**
     * 上传视频文件(同步)
     */
    public String uploadVideoSync(String videoPath, String chatId, String receiverId, UploadProgressListener listener) throws IOException {
        HashMap<String, String> data = new HashMap<>();
        data.put("file_name", new File(videoPath).getName());
        data.put("file_type", "video");
        data.put("file_format", getFileExtension(videoPath));
        if (!StringTool.isEmpty(chatId)) {
            data.put("chat_id", chatId);
            // Same routing again with "video/" plus the extension, e.g. "clip.mp4" gives
            // "video/mp4", and the listener is forwarded as in uploadFileSync.
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.upload(), videoPath, "video/" + getFileExtension(videoPath), data, listener);
        } else if (!StringTool.isEmpty(receiverId)) {
            data.put("target_id", receiverId);
            return OkHttpRequestTool.requestPostFile(Constants.apiConfigs.uploadTemp(), videoPath, "video/" + getFileExtension(videoPath), data, listener);
        } else {
            throw new RuntimeException("No chat_id and receiver_id");
        }
    }
    
    /**
     * 获取msg，通过rid（帐户id）和seq（消息位置）
     * @param chatId chat_id
     * @param seqs 消息位置数组
     * @param callback 回调
     */
    public void getMessageByPosition(String chatId, List<Integer> seqs, TypeXImListCallback<Message> callback)  {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> position = new HashMap<>();
        // chatId is the key of a one-entry map, e.g. chatId "c1" and seqs [5,6] give
        // {"chat_position":{"c1":[5,6]}}.
        position.put(chatId, seqs);
        data.put("chat_position", position);
        // Results go to a list callback typed to Message, unlike the other asynchronous methods,
        // which take a single-value callback.
        OkHttpRequestTool.requestPostJson(Constants.apiConfigs.getMessageByPosition(), data, callback);
    }
    
    /**
     * Blocking form of getMessageByPosition: sends the same body and returns the parsed messages
     * instead of using a callback.
     */
    public List<Message> getMessageByPositionSync(String chatId, List<Integer> seqs) throws Exception {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> position = new HashMap<>();
        position.put(chatId, seqs);
        data.put("chat_position", position);
        String respData = OkHttpRequestTool.requestPostJson(Constants.apiConfigs.getMessageByPosition(), data);
        JSONObject respJson = new JSONObject(respData);
        JSONObject dataObject = respJson.optJSONObject("data");
        // A missing "data" object, or no array under chatId, gives an empty list rather than
        // null.
        if (dataObject == null) {
            return new ArrayList<>();
        }
        // The array is looked up under the same chatId used as the request key, so the response
        // must mirror the request shape, e.g. {"data":{"c1":[...]}}.
        JSONArray msgArr = dataObject.optJSONArray(chatId);
        if (msgArr == null) {
            return new ArrayList<>();
        }
        // A null result from the converter is replaced by an empty list as well.
        List<Message> messages = GsonTool.jsonArrayToModels(msgArr, Message.class);
        return messages != null ? messages : new ArrayList<>();
    }
}

// 黑名单，设置/取消
//1 = block
//0 = unblock

//    user_id|string|被拉黑的用户
//    block|int|1:block，0:unblock
