/*
 * Wraps an instant-messaging client behind one shared object: it keeps the login identity in
 * static fields, opens and re-opens a WebSocket, and runs database reads, uploads and send calls
 * on its own task executor, reporting results through callbacks. Every public send method writes a
 * pending row through a matching *Pre helper, posts that row to message listeners through a
 * main-looper Handler, and runs checkBlocked; the media senders then upload files, and each send
 * ends in an API call whose callback marks the row sent (state 1) or failed (state 2). One of the
 * init overloads must run before getAppContext, and before any video send, which reads appContext
 * directly. start stores the identity and then connects. stop and pause close the socket and drop
 * queued reconnects. resume reconnects with the stored identity.
 */
package com.welvivia.tech.TypexIm.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welvivia.tech.TypexIm.base.IMDataSyncStatus;
import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.dao.ChatDao;
import com.welvivia.tech.TypexIm.database.dao.FeedDao;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.models.Chat;
import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Mass;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.MessageDateMinPos;
import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.language.MultiLanguageConfig;
import com.welvivia.tech.TypexIm.language.MultiLanguageTool;
import com.welvivia.tech.TypexIm.listener.AuthDeviceCodeListener;
import com.welvivia.tech.TypexIm.listener.ContactListener;
import com.welvivia.tech.TypexIm.listener.FeedListener;
import com.welvivia.tech.TypexIm.listener.FireBaseMessagingListener;
import com.welvivia.tech.TypexIm.listener.IMDataSyncListener;
import com.welvivia.tech.TypexIm.listener.MsgListener;
import com.welvivia.tech.TypexIm.listener.SessionExpiredListener;
import com.welvivia.tech.TypexIm.listener.UserInfoListener;
import com.welvivia.tech.TypexIm.listener.VideoUploadProgressListener;
import com.welvivia.tech.TypexIm.manager.DataSyncManager;
import com.welvivia.tech.TypexIm.manager.NotifyListenerManager;
import com.welvivia.tech.TypexIm.manager.PoolExecutorManager;
import com.welvivia.tech.TypexIm.models.UploadResponse;
import com.welvivia.tech.TypexIm.models.UserLoginModel;
import com.welvivia.tech.TypexIm.request.Base.TypeXImCallback;
import com.welvivia.tech.TypexIm.request.Base.TypeXImListCallback;
import com.welvivia.tech.TypexIm.request.Base.TypeXImProxyCallback;
import com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask.LXAsyncTask;
import com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask.LXAsyncTaskExecutor;
import com.welvivia.tech.TypexIm.request.OkHttp.UploadProgressListener;
import com.welvivia.tech.TypexIm.socket.BsWebSocketClient;
import com.welvivia.tech.TypexIm.socket.BsWebSocketClientListener;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.welvivia.tech.TypexIm.tools.ImageReadTool;
import com.welvivia.tech.TypexIm.tools.ImageReadWH;
import com.welvivia.tech.TypexIm.tools.StringTool;
import com.tencent.mmkv.MMKV;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through getInstance. The static identity fields are written by start and read by resume
 * and by the reconnect check in the main-thread handler, so they describe the most recent start
 * call.
 */
public class TypeXImService {
    /**
     * The only "what" value the shared main handler acts on; stop clears pending reconnects by
     * removing every queued message with this value.
     */
    public static final int MSG_WHAT_RECONNECT_SOCKET = 2;
    private Context appContext;
    /**
     * Static but assigned through "this." in start, because start's parameters share these names;
     * resume reads them back to reconnect after a pause.
     */
    public static String currentFcmToken;
    public static String currentDeviceId;
    public static String currentManufacturer;
    /**
     * Not read or written anywhere in the code shown here.
     */
    public static boolean initialized;
    /**
     * Replaced or cleared only while holding lock, in startWebSocketConnect and stop; isOnline
     * reads it without the lock.
     */
    private BsWebSocketClient currentWebSocket;
    /**
     * Holds the full cookie passed to start; checkTokenCurrent only requires the session id to
     * appear inside it.
     */
    public static String currentCookie;
    /**
     * Runs every database query, pending-row insert and synchronous upload in this class. It is
     * public because the static-context code in handleChatPermissionsWithErrorResponse and
     * setBlock reaches it through getInstance().
     */
    public final LXAsyncTaskExecutor taskClient = new LXAsyncTaskExecutor(20);
    /**
     * Guards isPaused, the identity fields written in start, and the swap of currentWebSocket, so
     * a connect and a stop on different threads never both keep a socket.
     */
    private final Object lock = new Object();
    /**
     * volatile keeps the pause flag visible to threads that read it outside the lock; writes still
     * take the lock so the resume check and its reset happen together.
     */
    private volatile boolean isPaused = false;

    /**
     * Bound to the main looper, so delayed reconnects and the posts made by checkBlocked run on
     * the UI thread, whatever thread queued them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            if (msg.what == MSG_WHAT_RECONNECT_SOCKET) {
                // The list is built by reconnectSocket in the fixed order device id, FCM token,
                // session id, platform, manufacturer; the get(0) to get(4) reads below rely on
                // that order.
                List<String> requestData =
                        (List<String>) msg.obj;
                String requestDeviceId = requestData.get(0);
                String requestFcmToken = requestData.get(1);
                String requestSessionId = requestData.get(2);
                // Drops a stale retry. Example: a retry is queued for device "d1", and start is
                // then called with device "d2"; when the delay ends, deviceId "d1" no longer
                // equals currentDeviceId, so no connection is opened for the old identity.
                if (checkTokenCurrent(requestSessionId, requestDeviceId, requestFcmToken)) {
                    String platForm = requestData.get(3);
                    String manufacturer = requestData.get(4);
                    // A retry passes a null callback, so a caller's callback hears only about the
                    // connection attempt it started, not about later reconnects.
                    startWebSocketConnect(requestDeviceId, requestFcmToken, requestSessionId, platForm, manufacturer, null);
                }
            }
        }
    };

    /**
     * The holder class is loaded on the first getInstance call, and the JVM's class initialisation
     * makes that single construction thread-safe without explicit locking.
     */
    public static final class InstanceHolder {
        public static final TypeXImService instance = new TypeXImService();

        private InstanceHolder() {
        }
    }
    public static TypeXImService getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Sets only the application context and leaves Constants.apiConfigs untouched, so the URLs
     * must be configured elsewhere before a connect or API call.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void init(Context context, String apiUrl, String socketUrl) {
        // Socket and API addresses are stored globally here; startWebSocketConnect later reads
        // socketPath() from this object.
        Constants.apiConfigs = new ApiConfigs(apiUrl, socketUrl);
        appContext = context.getApplicationContext();
        // 将上次未发送完成的消息标记为发送失败
        taskClient.execute(new LXAsyncTask<Boolean, Boolean>() {
            @Override
            public Boolean run(Boolean b, String tag) {
                TypeXDataBase.getDatabaseInstance().getMessageDao().updateAllUnSendMessageFailure();
                return Boolean.TRUE;
            }

            @Override
            public void success(Boolean result, String tag) {
            }

            @Override
            public void failure(Exception ex, String tag) {
            }
        });
    }

    /**
     * Holds the application context rather than the passed Context, so keeping it here does not
     * keep an Activity alive.
     */
    public Context getAppContext() {
        if (appContext == null) {
            throw new RuntimeException("Im not init,call TypeXImService init first");
        }
        return appContext;
    }

    /**
     * The flag is set before stop() so that a later resume() knows a pause happened and
     * reconnects; resume does nothing without it.
     */
    public void pause() {
        synchronized (lock) {
            isPaused = true;
        }
        stop();
    }

    /**
     * Clears the flag under the lock so two concurrent resumes cannot both pass the check; the
     * reconnect itself runs outside the lock because start takes the lock itself.
     */
    public void resume() {
        synchronized (lock) {
            if (!isPaused) {
                return; // Not paused, no need to resume
            }
            isPaused = false;
        }
        // Nothing to reconnect with if start has never stored a cookie and device id; the flag is
        // still cleared, so a second resume also returns early.
        if (StringTool.isEmpty(currentCookie) || StringTool.isEmpty(currentDeviceId)) {
            return;
        }
        // Passes a null callback, so the caller of resume learns about the connection only through
        // the data-sync status notifications that start emits.
        start(currentCookie, currentDeviceId, currentFcmToken, currentManufacturer, null);
    }

    /**
     * Any null argument, or a null stored cookie, gives false. Because a null FCM token also gives
     * false, a retry queued with a null token never reconnects. Device id and token must match
     * exactly, while the session id only has to be contained in the cookie.
     */
    private boolean checkTokenCurrent(String cookieSessionId, String deviceId, String fcmToken) {
        return currentCookie != null
                && deviceId != null
                && fcmToken != null
                && cookieSessionId != null
                && currentCookie.contains(cookieSessionId)
                && deviceId.equals(currentDeviceId)
                && fcmToken.equals(currentFcmToken);
    }

    /**
     * Closes and forgets any current socket first, all under the lock, so that only one socket
     * object exists at a time. Every failure path (disconnect or an exception while building or
     * connecting) both queues a delayed retry and reports failure to the callback; success is
     * reported only after the server's login reply reaches onLogin.
     */
    private void startWebSocketConnect(String deviceId, String fcmToken, String cookieSessionId, String platForm, String manufacturer, TypeXImCallback<Boolean> callback) {
        synchronized (lock) {
            if (currentWebSocket != null) {
                currentWebSocket.closeConnection();
                currentWebSocket = null;
            }
            try {
                URI uri = BsWebSocketClient.generateUri(String.format("%s?token=%s&platform=%s", Constants.apiConfigs.socketPath(), cookieSessionId, platForm));
                currentWebSocket = new BsWebSocketClient(uri, cookieSessionId, new BsWebSocketClientListener() {
                    @Override
                    public void onOpen(String message) {
                        System.out.println(message);
                        try {
                            // After the socket opens, the login frame uses the "id" field of the
                            // user JSON stored under "userInfo" in the MMKV store. If that JSON
                            // cannot be parsed or lacks "id", the exception is printed, no login
                            // is sent, and the callback never gets its success.
                            JSONObject jsonObject = new JSONObject(MMKV.mmkvWithID(DataManager.MMKV_ID).decodeString("userInfo"));
                            UserLoginModel model = new UserLoginModel();
                            model.setUser_id(jsonObject.getString("id"));
                            currentWebSocket.handleUserLogin(model);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void socketDisconnected() {
                        // Each disconnect of this socket queues a retry and, when a callback was
                        // given, reports failure to it. The callback can therefore hear of a
                        // failure even after an earlier success on the same socket.
                        reconnectSocket(deviceId, fcmToken, cookieSessionId, platForm, manufacturer);
                        if (callback != null) {
                            callback.resultFailed(new RuntimeException("Start connect failed,will retry soon"), ApiConfigs.RESULT_FAILED_STATE);
                        }
                    }

                    @Override
                    public void onLogin(UserLoginModel message) {
                        if (callback != null) {
                            callback.resultSuccess(true);
                        }
                    }
                });
                // An exception thrown by connect() is caught below and handled like a disconnect.
                currentWebSocket.connect();
            } catch (Exception e) {
                reconnectSocket(deviceId, fcmToken, cookieSessionId, platForm, manufacturer);
                if (callback != null) {
                    callback.resultFailed(new RuntimeException("Start connect failed,will retry soon"), ApiConfigs.RESULT_FAILED_STATE);
                }
            }
        }
    }

    /**
     * Packs the connection arguments for the delayed handler message. Example: with
     * Constants.timeReLoginInterval equal to 5, the retry runs 5000 ms later on the main thread,
     * and then only if checkTokenCurrent still passes.
     */
    private void reconnectSocket(String deviceId, String fcmToken, String cookieSessionId, String platForm, String manufacturer) {
        List<String> requestData = new ArrayList<>();
        requestData.add(deviceId);
        requestData.add(fcmToken);
        requestData.add(cookieSessionId);
        requestData.add(platForm);
        requestData.add(manufacturer);
        // stop() removes these queued messages.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_WHAT_RECONNECT_SOCKET, requestData), Constants.timeReLoginInterval * 1000L);
    }

    /**
     * The parameters share names with the static fields, which is why the assignments use "this.".
     * The CONNECTING status is sent before anything is stored, so listeners see it even if the
     * later steps fail.
     */
    public void start(String currentCookie, String currentDeviceId, String currentFcmToken, String currentManufacturer, TypeXImCallback<Boolean> callback) {
        NotifyListenerManager.getInstance().notifyIMDataSyncStatus(IMDataSyncStatus.CONNECTING);
        synchronized (lock) {
            // saveCookie must run before the connect below, because the session id used in the
            // socket URL is read back from DataManager with getCookieSessionId.
            DataManager.getInstance().saveCookie(currentCookie);
            this.currentDeviceId = currentDeviceId;

            // An empty token is not saved to DataManager, but the field below is still
            // overwritten, so currentFcmToken can become empty or null while DataManager keeps the
            // older token.
            if (!TextUtils.isEmpty(currentFcmToken)) {
                DataManager.getInstance().saveFcmToken(currentFcmToken);
            }
            this.currentFcmToken = currentFcmToken;
            this.currentCookie = currentCookie;
            this.currentManufacturer = currentManufacturer;

        }
        // Cancels tasks on PoolExecutorManager's pool; work already queued on taskClient is not
        // touched by this call.
        PoolExecutorManager.getInstance().cancelAllTasks();
        startWebSocketConnect(currentDeviceId, currentFcmToken, DataManager.getInstance().getCookieSessionId(), Constants.platForm, currentManufacturer, callback);
    }

    /**
     * Returns true only when a socket object existed and was closed. Pending reconnect messages
     * are removed in both cases, so a retry already queued by a disconnect cannot reopen the
     * connection after stop.
     */
    public boolean stop() {
        synchronized (lock) {
            handler.removeMessages(MSG_WHAT_RECONNECT_SOCKET);
            if (currentWebSocket != null) {
                currentWebSocket.closeConnection();
                currentWebSocket = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Removing the hyphens leaves 32 lowercase hex characters, used both as client_msg_id and as
     * the pending message id.
     */
    public static String generateMsgID() {
        return UUID.randomUUID().toString().toLowerCase().replace("-", "");
    }

    public boolean isOnline() {
        // Reads the field without the lock, so the answer can be stale by the time the caller uses
        // it.
        return currentWebSocket != null && currentWebSocket.isOpen();
    }

    // region Listener

    public void setAuthDeviceCodeListener(AuthDeviceCodeListener authDeviceCodeListener) {
        // This method and the others in this region forward to NotifyListenerManager, which holds
        // the listeners; this class keeps no listener state of its own.
        NotifyListenerManager.getInstance().setAuthDeviceCodeListener(authDeviceCodeListener);
    }

    public void setSessionExpiredListener(SessionExpiredListener sessionExpiredListener) {
        NotifyListenerManager.getInstance().setSessionExpiredListener(sessionExpiredListener);

    }

    public void setIMDataSyncListener(IMDataSyncListener imDataSyncListener) {
        NotifyListenerManager.getInstance().setIMDataSyncListener(imDataSyncListener);

    }

    public void setMessagingListener(FireBaseMessagingListener listener) {
        NotifyListenerManager.getInstance().setMessagingListener(listener);

    }

    public void setVideoUploadProgressListener(VideoUploadProgressListener videoUploadProgressListener) {
        NotifyListenerManager.getInstance().setVideoUploadProgressListener(videoUploadProgressListener);
    }

    public void setUserInfoListener(UserInfoListener listener) {
        NotifyListenerManager.getInstance().setUserInfoListener(listener);

    }

    public void addMsgListener(MsgListener msgListener) {
        NotifyListenerManager.getInstance().addMsgListener(msgListener);

    }

    public void removeMsgListener(MsgListener msgListener) {
        NotifyListenerManager.getInstance().removeMsgListener(msgListener);

    }

    public void removeFeedListener(FeedListener feedListener) {
        NotifyListenerManager.getInstance().removeFeedListener(feedListener);
    }

    public void addContactListener(ContactListener contactListener) {
        NotifyListenerManager.getInstance().addContactListener(contactListener);

    }

    public void removeContactListener(ContactListener contactListener) {
        NotifyListenerManager.getInstance().removeContactListener(contactListener);

    }

    public void addFeedListener(FeedListener feedListener) {
        NotifyListenerManager.getInstance().addFeedListener(feedListener);

    }

    public void clearMsgListener() {
        NotifyListenerManager.getInstance().clearMsgListener();

    }

    public void clearVideoUploadProgressListener() {
        NotifyListenerManager.getInstance().clearVideoUploadProgressListener();
    }

    public void clearContactListener() {
        NotifyListenerManager.getInstance().clearContactListener();
    }

    public void clearFeedListener() {
        NotifyListenerManager.getInstance().clearFeedListener();
    }    // endregion

    // region 联系人与用户相关

    public static String getMimeType(File file) {
        // The result is null for unknown extensions.
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }

    /**
     * @param callback 结果回调
     * @description 获取全部好友信息
     */
    public void getAllContacts(TypeXImListCallback<Contact> callback) {
        // The current user is read on the calling thread before the task is queued; the task
        // dereferences it, so a logged-in user is a precondition.
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();

        taskClient.execute(new LXAsyncTask<Object, List<Contact>>() {
            @Override
            public List<Contact> run(Object o, String tag) {
                // Rows are scoped by the owner's user id, so contacts stored for another account
                // on the same device are not returned.
                return TypeXDataBase.getDatabaseInstance().getContactDao().getAll(currentUser.getUser_id());
            }

            @Override
            public void success(List<Contact> contacts, String tag) {
                callback.resultSuccess(contacts);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        });
    }

    /**
     * @param userIds   用户IDs
     * @param callback 结果回调
     * @description 批量获取好友信息
     */
    public void getContacts(final List<String> userIds, TypeXImListCallback<Contact> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();

        // The id list is passed as the task's input and arrives as the run parameter, which
        // shadows the method parameter of the same name.
        taskClient.execute(new LXAsyncTask<List<String>, List<Contact>>() {
            @Override
            public List<Contact> run(List<String> userIds, String tag) {

                // Database errors arrive in failure and are reported with RESULT_FAILED_DATABASE.
                return TypeXDataBase.getDatabaseInstance().getContactDao().getContactsByIds(currentUser.getUser_id(), userIds);
            }

            @Override
            public void success(List<Contact> contacts, String tag) {
                callback.resultSuccess(contacts);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, userIds);
    }


    public void getUsers(final List<String> userIds, final TypeXImListCallback<User> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<List<String>, List<User>>() {
            @Override
            public List<User> run(List<String> userIds, String tag) {
                // Unlike getContacts, a missing user yields an empty list through resultSuccess
                // instead of an error.
                if (currentUser == null) {
                    return new ArrayList<>();
                }
                return TypeXDataBase.getDatabaseInstance().getUserDao().getUsersByIds(currentUser.getUser_id(), userIds);
            }

            @Override
            public void success(List<User> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, userIds);
    }
    // endregion


    /**
     * @description Message - Start
     */
    // region 消息相关

    public void resendMessage(final String clientMsgId, final TypeXImCallback<Message> callback) {
        // The *Pre helpers store the client id in both id and client_msg_id, so this lookup by
        // message id with a client id finds a pending row.
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, Message>() {

            @Override
            public Message run(String clientMsgId, String tag) {
                // Resolves the stored row first; the private overload below then re-sends it with
                // the same client id.
                return TypeXDataBase.getDatabaseInstance().getMessageDao().getMessageByMessageID(currentUser.getUser_id(), clientMsgId);
            }

            @Override
            public void success(Message message, String tag) {
                try {
                    // A JSONException from malformed stored content, or any other exception thrown
                    // while starting the resend, is reported as RESULT_FAILED_PARSE.
                    resendMessage(message, callback);
                } catch (Exception e) {
                    callback.resultFailed(e, ApiConfigs.RESULT_FAILED_PARSE);
                    System.out.println(e.getMessage());
                }
            }

            @Override
            public void failure(Exception ex, String tag) {
                System.out.println(ex.getMessage());
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, clientMsgId);

    }

    /**
     * Chooses a send method from message_type_id, using the type numbers the *Pre helpers store (4
     * for video, 5 for file, 7 for sticker). Every branch passes the same client_msg_id again, so
     * the resend targets the same local row. A type with no branch makes this method return
     * without calling the callback.
     */
    private void resendMessage(Message message, TypeXImCallback<Message> callback) throws JSONException {
        if (message.message_type_id == Constants.MESSAGE_TYPE_TEXT) {
            JSONObject contentObject = new JSONObject(message.content);
            // For text and stickers a placeholder chat id is replaced by "" when a receiver is
            // known. The *Pre helpers substitute the placeholder only for a null chatId, so the
            // resent row gets an empty chat_id.
            if (message.chat_id.contains("chatId_temp_receiverId_") && message.receiver_id != null) {
                message.chat_id = "";
            }
            sendText(message.chat_id, message.receiver_id, message.at_user_ids, message.reply_msg_id, message.client_msg_id, contentObject.getString("text"), callback);
        }
        if (message.message_type_id == Constants.MESSAGE_TYPE_IMG) {
            JSONObject contentObject = new JSONObject(message.content);
            // The image path comes from the content JSON's object_path key, which sendImgPre
            // filled with the original local path.
            sendImage(message.chat_id, message.receiver_id, message.client_msg_id, contentObject.getString("object_path"), callback);
        }
        if (message.message_type_id == Constants.MESSAGE_TYPE_VOICE) {
            JSONObject contentObject = new JSONObject(message.content);
            // Duration is read back as a string, matching sendAudioPre, which stored it as the
            // string it was given.
            sendAudio(message.chat_id, message.receiver_id, message.client_msg_id, contentObject.getString("duration_second"), contentObject.getString("object_path"), callback);
        }
        if (message.message_type_id == 4) {
            JSONObject contentObject = new JSONObject(message.content);
            // The path is the row's object_path, which sendVideoPre set to the compressed-file
            // path built from this client id. Passing the same client id to sendVideo rebuilds the
            // same path, so its path check passes. Width and height come from the preview-image
            // size stored on the first send.
            sendVideo(message.chat_id, message.receiver_id, message.client_msg_id, message.object_path, contentObject.getInt("width"), contentObject.getInt("height"), contentObject.getInt("duration"), message.video_pre_image_path, callback);
        }
        if (message.message_type_id == 5) {
            // The file path comes from object_path; name, type and size are recomputed from the
            // file inside sendFile.
            sendFile(message.chat_id, message.receiver_id, message.client_msg_id, message.object_path, callback);
        }
        if (message.message_type_id == 7) {
            JSONObject contentObject = new JSONObject(message.content);
            if (message.chat_id.contains("chatId_temp_receiverId_") && message.receiver_id != null) {
                message.chat_id = "";
            }
            // The sticker id was stored as a string by sendStickerPre and is parsed back to an int
            // here; non-numeric content throws NumberFormatException into the caller's catch.
            sendSticker(message.chat_id, message.receiver_id, message.reply_msg_id, message.client_msg_id, Integer.parseInt(contentObject.getString("sticker_resource_id")), callback);

        }
    }

    /**
     * Marks the pending row as sent (state 1), then copies the server's content and expire_id onto
     * it; a null field in the server reply leaves the local value in place. The row is looked up
     * by client id, not by the server's id, so it must still exist locally.
     */
    private void sendMessageSuccess(Message message, String clientMsgId) {
        String userID = DataManager.getInstance().getCurrentUser().getUser_id();
        taskClient.execute(new LXAsyncTask<Message, Message>() {
            @Override
            public Message run(Message message, String tag) {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                messageDao.updateMessageSendState(userID, clientMsgId, 1);
                Message messageWillSave = messageDao.getMessageByMessageClientID(userID, clientMsgId);
                if (message.content != null) {
                    messageWillSave.content = message.content;
                }
                if (message.expire_id != null) {
                    messageWillSave.expire_id = message.expire_id;
                }
                messageDao.update(messageWillSave);
                return messageWillSave;
            }

            @Override
            public void success(Message savedMessage, String tag) {
                // Listeners receive the merged local row, not the raw server reply.
                NotifyListenerManager.getInstance().notifyMsgUpdate(Collections.singletonList(savedMessage));
            }

            @Override
            public void failure(Exception ex, String tag) {
                // Errors are only printed; the caller's callback is not told that the local update
                // failed.
                System.out.println(ex.getMessage());
            }
        }, message);
    }

    /**
     * Sets send_state to 2 and reads the row back by id; because pending rows use the client id as
     * id, the same value works for both calls.
     */
    private void sendMessageFailure(String clientMsgId) {
        String userId = DataManager.getInstance().getCurrentUser().getUser_id();
        taskClient.execute(new LXAsyncTask<String, Message>() {

            @Override
            public Message run(String clientMsgId, String tag) {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                messageDao.updateMessageSendState(userId, clientMsgId, 2);
                return messageDao.getMessageByMessageID(userId, clientMsgId);
            }

            @Override
            public void success(Message failedMessage, String tag) {
                NotifyListenerManager.getInstance().notifyMsgUpdate(Collections.singletonList(failedMessage));
            }

            @Override
            public void failure(Exception ex, String tag) {
                System.out.println(ex.getMessage());
            }
        }, clientMsgId);
    }

    /**
     * Maps a server error code to a translated notice, for example 40011 to the beingBlocked text
     * and 40010 to contactBlocked. Any other code leaves the description empty and returns without
     * adding a notice.
     */
    private void handleChatPermissionsWithErrorResponse(String clientMsgId, int errorCode) {
        String errorDescription = "";
        switch (errorCode) {
            case 40016 -> {
                errorDescription = MultiLanguageTool.getTranslatedString(MultiLanguageConfig.userNotYourContact, DataManager.getInstance().getCurrentLanguage());
            }
            case 40017 -> {
                errorDescription = MultiLanguageTool.getTranslatedString(MultiLanguageConfig.userAlreadyInContactList, DataManager.getInstance().getCurrentLanguage());
            }
            case 40015 -> {
                errorDescription = MultiLanguageTool.getTranslatedString(MultiLanguageConfig.userNotYourVip, DataManager.getInstance().getCurrentLanguage());
            }
            case 40011 -> {
                errorDescription = MultiLanguageTool.getTranslatedString(MultiLanguageConfig.beingBlocked, DataManager.getInstance().getCurrentLanguage());
            }
            case 40010 -> {
                errorDescription = MultiLanguageTool.getTranslatedString(MultiLanguageConfig.contactBlocked, DataManager.getInstance().getCurrentLanguage());
            }
            default -> {
            }
        }
        if (errorDescription.isEmpty()) {
            return;
        }
        String finalErrorDescription = errorDescription;
        // Runs on the shared executor because it reads and writes the database. The failed row
        // must exist, since its chat id and position are copied into the notice.
        getInstance().taskClient.execute((data, tag) -> {
            UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
            Message messageByMessageClientID = TypeXDataBase.getDatabaseInstance().getMessageDao().getMessageByMessageClientID(currentUser.getUser_id(), clientMsgId);
            Message messageTemp = new Message();
            messageTemp.chat_id = messageByMessageClientID.chat_id;
            // The suffix makes the notice id unique per failed message, so a repeated failure of
            // the same client id writes the same notice id again instead of adding a second one.
            messageTemp.id = messageByMessageClientID.client_msg_id + "_blocked";
            messageTemp.operation = 0;
            messageTemp.message_kind_id = Constants.MESSAGE_KIND_CENTER;
            messageTemp.message_type_id = Constants.MESSAGE_TYPE_TEXT;
            // The text is placed into the JSON by concatenation and not escaped.
            messageTemp.content = "{\"text\":\"" + finalErrorDescription + "\"}";
            // The notice takes the failed message's position, so it sorts next to that message in
            // the chat.
            messageTemp.position = messageByMessageClientID.position;
            DataSyncManager.getInstance().saveMessageListAndNotify(Collections.singletonList(messageTemp), currentUser, null);
            return null;
        });
    }

    /**
     * Builds the pending image row: state 0, sender and owner set to the current user, and the
     * client id used as both id and client_msg_id. Exceptions, including an unreadable image size,
     * propagate out of the task's run and end in its failure handler.
     */
    private Message sendImgPre(String chatId, String receiverId, String path, String clientId) throws Exception {
        Message messageTemp = new Message();
        messageTemp.id = clientId;
        messageTemp.client_msg_id = clientId;
        messageTemp.insert_user = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.send_state = 0;
        messageTemp.sender_id = DataManager.getInstance().getCurrentUser().getUser_id();
        // With no chatId the row gets "chatId_temp_receiverId_" plus the receiver id, the prefix
        // resendMessage looks for.
        messageTemp.chat_id = (chatId == null) ? "chatId_temp_receiverId_" + receiverId : chatId;
        messageTemp.message_kind_id = Constants.MESSAGE_KIND_NORMAL;
        messageTemp.message_type_id = Constants.MESSAGE_TYPE_IMG;
        messageTemp.receiver_id = receiverId;
        messageTemp.time_stamp = System.currentTimeMillis();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        // Looked up with the caller's chatId, which is null for a new conversation, so such rows
        // get position 0.
        Chat chat = TypeXDataBase.getDatabaseInstance().getChatDao().getChatById(messageTemp.insert_user, chatId);
        messageTemp.position = chat != null ? chat.max_position : 0;
        JSONObject jsonObjectContent = new JSONObject();
        // Width and height in the stored content come from ImageReadTool, while sendImage sends
        // the API the dimensions from BitmapFactory.
        ImageReadWH imageReadWH = ImageReadTool.getImageSize(path);
        // object_url is left empty; the local object_path lets the row be displayed and re-sent
        // before the upload finishes.
        jsonObjectContent.put("object_url", "");
        jsonObjectContent.put("object_path", path);
        jsonObjectContent.put("width", imageReadWH.getWidth());
        jsonObjectContent.put("height", imageReadWH.getHeight());
        jsonObjectContent.put("client_msg_id", clientId);
        messageTemp.content = jsonObjectContent.toString();
        messageTemp.object_path = path;
        messageDao.insertPreMessage(messageTemp);


        return messageTemp;
    }

    /**
     * Same row layout as sendImgPre, with type voice and the duration string stored under
     * duration_second; the audio file itself is not read here.
     */
    private Message sendAudioPre(String chatId, String receiverId, String path, String second, String clientId) throws Exception {
        Message messageTemp = new Message();
        messageTemp.id = clientId;
        messageTemp.client_msg_id = clientId;
        messageTemp.insert_user = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.send_state = 0;
        messageTemp.sender_id = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.chat_id = (chatId == null) ? "chatId_temp_receiverId_" + receiverId : chatId;
        messageTemp.message_kind_id = Constants.MESSAGE_KIND_NORMAL;
        messageTemp.message_type_id = Constants.MESSAGE_TYPE_VOICE;
        messageTemp.receiver_id = receiverId;
        messageTemp.time_stamp = System.currentTimeMillis();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        Chat chat = TypeXDataBase.getDatabaseInstance().getChatDao().getChatById(messageTemp.insert_user, chatId);
        messageTemp.position = chat != null ? chat.max_position : 0;
        JSONObject jsonObjectContent = new JSONObject();
        jsonObjectContent.put("object_url", "");
        jsonObjectContent.put("object_path", path);
        jsonObjectContent.put("duration_second", second);
        jsonObjectContent.put("client_msg_id", clientId);
        messageTemp.content = jsonObjectContent.toString();
        messageTemp.object_path = path;
        messageDao.insertPreMessage(messageTemp);


        return messageTemp;
    }

    /**
     * @description 获取指定文件大小, 文件不存在时创建空文件并返回0
     */
    private static long getFileSize(File file)
            throws Exception {
        // FileInputStream.available() returns an int, so the size reported never exceeds
        // Integer.MAX_VALUE.
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        } else {
            // createNewFile can itself throw IOException, for example when the parent directory is
            // missing; that exception goes to the caller.
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * File rows store name, MIME type and size in the content rather than a URL, and keep the
     * local path in object_path for a resend.
     */
    private Message sendFilePre(String chatId, String receiverId, String clientID, String filePath, String filename, String mimeType, int fileSize) throws JSONException {
        Message messageTemp = new Message();
        messageTemp.id = clientID;
        messageTemp.client_msg_id = clientID;
        messageTemp.insert_user = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.send_state = 0;
        messageTemp.sender_id = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.chat_id = (chatId == null) ? "chatId_temp_receiverId_" + receiverId : chatId;
        messageTemp.message_kind_id = Constants.MESSAGE_KIND_NORMAL;
        // Type 5 is the value resendMessage tests to route a row back to sendFile.
        messageTemp.message_type_id = 5;
        messageTemp.receiver_id = receiverId;
        messageTemp.time_stamp = System.currentTimeMillis();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        Chat chat = TypeXDataBase.getDatabaseInstance().getChatDao().getChatById(messageTemp.insert_user, chatId);
        messageTemp.position = chat != null ? chat.max_position : 0;
        JSONObject jsonObjectContent = new JSONObject();
        jsonObjectContent.put("file_name", filename);
        jsonObjectContent.put("file_type", mimeType);
        jsonObjectContent.put("file_size", fileSize);
        jsonObjectContent.put("client_msg_id", clientID);
        messageTemp.content = jsonObjectContent.toString();
        messageTemp.object_path = filePath;
        messageDao.insertPreMessage(messageTemp);


        return messageTemp;
    }

    /**
     * Text rows also keep the reply id and the mentioned user ids on the row itself; the text goes
     * into the content JSON next to client_msg_id.
     */
    private Message sendTextPre(String chatId, String receiverId, List<String> atUserIds, String reply_msg_id, String clientId, String text) throws JSONException {
        Message messageTemp = new Message();
        messageTemp.id = clientId;
        messageTemp.client_msg_id = clientId;
        messageTemp.insert_user = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.send_state = 0;
        messageTemp.reply_msg_id = reply_msg_id;
        messageTemp.sender_id = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.chat_id = (chatId == null) ? "chatId_temp_receiverId_" + receiverId : chatId;
        messageTemp.message_kind_id = Constants.MESSAGE_KIND_NORMAL;
        messageTemp.message_type_id = Constants.MESSAGE_TYPE_TEXT;
        messageTemp.receiver_id = receiverId;
        messageTemp.at_user_ids = atUserIds;
        messageTemp.time_stamp = System.currentTimeMillis();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        Chat chat = TypeXDataBase.getDatabaseInstance().getChatDao().getChatById(messageTemp.insert_user, chatId);
        messageTemp.position = chat != null ? chat.max_position : 0;
        JSONObject jsonObjectContent = new JSONObject();
        jsonObjectContent.put("text", text);
        jsonObjectContent.put("client_msg_id", clientId);
        messageTemp.content = jsonObjectContent.toString();
        messageDao.insertPreMessage(messageTemp);


        return messageTemp;
    }

    /**
     * The video row stores the compressed path as object_path and the preview image path
     * separately; resendMessage reads both back.
     */
    private Message sendVideoPre(String chatId, String receiverId, String videoPath, String videoPreImagePath, int videoWidth, int videoHeight, int durationSecond, String clientId) throws Exception {
        Message messageTemp = new Message();
        messageTemp.id = clientId;
        messageTemp.client_msg_id = clientId;
        messageTemp.insert_user = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.send_state = 0;
        messageTemp.sender_id = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.chat_id = (chatId == null) ? "chatId_temp_receiverId_" + receiverId : chatId;
        messageTemp.message_kind_id = Constants.MESSAGE_KIND_NORMAL;
        // Type 4 is the value resendMessage tests to route a row back to sendVideo.
        messageTemp.message_type_id = 4;
        messageTemp.receiver_id = receiverId;
        messageTemp.time_stamp = System.currentTimeMillis();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        Chat chat = TypeXDataBase.getDatabaseInstance().getChatDao().getChatById(messageTemp.insert_user, chatId);
        messageTemp.position = chat != null ? chat.max_position : 0;
        JSONObject jsonObjectContent = new JSONObject();
        jsonObjectContent.put("object_url", "");
        jsonObjectContent.put("object_path", videoPath);
        jsonObjectContent.put("video_url", "");
        jsonObjectContent.put("image_url", "");
        jsonObjectContent.put("width", videoWidth);
        jsonObjectContent.put("height", videoHeight);
        jsonObjectContent.put("duration", durationSecond);
        jsonObjectContent.put("client_msg_id", clientId);
        messageTemp.content = jsonObjectContent.toString();
        messageTemp.object_path = videoPath;
        messageTemp.video_pre_image_path = videoPreImagePath;
        messageDao.insertPreMessage(messageTemp);


        return messageTemp;
    }

    /**
     * The sticker id is stored as a string in the content, for example 12 as "12".
     */
    private Message sendStickerPre(String chatId, String receiverId, String reply_msg_id, String clientId, int stickerId) throws JSONException {
        Message messageTemp = new Message();
        messageTemp.id = clientId;
        messageTemp.client_msg_id = clientId;
        messageTemp.insert_user = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.send_state = 0;
        messageTemp.reply_msg_id = reply_msg_id;
        messageTemp.sender_id = DataManager.getInstance().getCurrentUser().getUser_id();
        messageTemp.chat_id = (chatId == null) ? "chatId_temp_receiverId_" + receiverId : chatId;
        messageTemp.message_kind_id = Constants.MESSAGE_KIND_NORMAL;
        messageTemp.message_type_id = 7;
        messageTemp.receiver_id = receiverId;
        messageTemp.time_stamp = System.currentTimeMillis();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        Chat chat = TypeXDataBase.getDatabaseInstance().getChatDao().getChatById(messageTemp.insert_user, chatId);
        messageTemp.position = chat != null ? chat.max_position : 0;
        JSONObject jsonObjectContent = new JSONObject();
        jsonObjectContent.put("sticker_resource_id", stickerId + "");
        jsonObjectContent.put("client_msg_id", clientId);
        messageTemp.content = jsonObjectContent.toString();
        messageDao.insertPreMessage(messageTemp);


        return messageTemp;
    }

    /**
     * @param chatId    聊天ID
     * @param receiverId 接受者的ID
     * @param filePath     媒体文件
     * @param callback  结果回调
     * @description 通过API发送图片, client_msg_id为空时由SDK生成
     */
    public void sendImage(String chatId, String receiverId, String clientId, String filePath, TypeXImCallback<Message> callback) {
        // Decoded on the calling thread only to read its size. BitmapFactory.decodeFile returns
        // null when the file cannot be decoded, so filePath must point to a decodable image before
        // this call.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        int mediaWidth = bitmap.getWidth();
        int mediaHeight = bitmap.getHeight();
        // A caller-supplied id, as in a resend, is kept so the existing pending row is reused.
        if (clientId == null) {
            clientId = generateMsgID();
        }
        // A per-call handler on the main looper, so listeners receive the new pending row on the
        // UI thread while the upload continues on the executor.
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                Message messageTemp = (Message) msg.obj;
                // 处理返回的消息
                NotifyListenerManager.getInstance().notifyMsgCreate(Collections.singletonList(messageTemp));
            }
        };

        // A final copy is needed because clientId may be reassigned above and the anonymous
        // classes below capture it.
        String finalClientId = clientId;
        taskClient.execute(new LXAsyncTask<String, UploadResponse>() {
            @Override
            public UploadResponse run(String clientId, String tag) throws Exception {
                Message messageTemp = sendImgPre(chatId, receiverId, filePath, clientId);
                // Listeners learn about the message before the block check, so even a blocked
                // message appears in the chat, then is updated to failed by checkBlocked.
                handler.sendMessage(handler.obtainMessage(1, messageTemp));
                if (checkBlocked(chatId, messageTemp)) {
                    // Throwing sends the task to failure, which marks the row failed again and
                    // reports RESULT_FAILED_UPLOAD to the caller.
                    throw new RuntimeException("Blocked");
                }
                String responseStr = TypeXHttpService.getInstance().uploadImageSync(filePath, chatId, receiverId);
                UploadResponse uploadResponse = GsonTool.jsonStringToModel(responseStr, UploadResponse.class);
                // The upload counts as failed unless the parsed reply has data with an address;
                // that address is what the send call below references.
                if (uploadResponse == null || uploadResponse.getData() == null || uploadResponse.getData().getAddress() == null) {
                    throw new RuntimeException("Response Error");
                }

                return uploadResponse;
            }

            @Override
            public void success(UploadResponse response, String tag) {
                // Dimensions sent to the API are the ones decoded from the bitmap earlier, as
                // strings, for example 1080 and 720 become "1080" and "720".
                TypeXHttpService.getInstance().sendImageMessage(chatId, receiverId, response.getData().getAddress(), mediaWidth + "", mediaHeight + "", finalClientId, new TypeXImProxyCallback<Message>(Message.class, callback) {
                    @Override
                    public void resultSuccess(Message data) {
                        sendMessageSuccess(data, finalClientId);
                    }

                    @Override
                    public void resultFailed(Exception ex, int code) {
                        sendMessageFailure(finalClientId);
                        // After the row is marked failed, a chat-permission error code also adds a
                        // centred notice in the chat.
                        handleChatPermissionsWithErrorResponse(finalClientId, code);
                    }
                });
            }

            @Override
            public void failure(Exception ex, String tag) {
                // Upload or block failures end here; the callback sees RESULT_FAILED_UPLOAD even
                // when the cause was a block.
                sendMessageFailure(finalClientId);
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_UPLOAD);
            }
        }, clientId);


    }

    /**
     * @param chatId     聊天ID
     * @param receiverId 接受者的ID
     * @param replyMsgId 回复消息ID, 不需回复则 传null
     * @param callback 结果回调
     * @description 通过API发送文本消息, client_msg_id为空时由SDK生成
     */
    public void sendText(String chatId, String receiverId, List<String> atUserIds, String replyMsgId, String clientId, String text, TypeXImCallback<Message> callback) {
        if (clientId == null) {
            clientId = generateMsgID();
        }
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                Message messageTemp = (Message) msg.obj;
                // 处理返回的消息
                NotifyListenerManager.getInstance().notifyMsgCreate(Collections.singletonList(messageTemp));
            }
        };

        String finalClientId = clientId;
        // Text needs no upload, so run only writes the pending row and checks for a block; the API
        // call happens in success.
        taskClient.execute(new LXAsyncTask<String, Message>() {
            @Override
            public Message run(String clientId, String tag) throws Exception {
                Message messageTemp = sendTextPre(chatId, receiverId, atUserIds, replyMsgId, clientId, text);
                handler.sendMessage(handler.obtainMessage(1, messageTemp));
                if (checkBlocked(chatId, messageTemp)) {
                    throw new RuntimeException("Blocked");
                }
                return messageTemp;

            }

            @Override
            public void success(Message resData, String tag) {
                // Mentions and reply id are sent together with the text; the pending row keeps the
                // same values for a resend.
                TypeXHttpService.getInstance().sendTextMessage(chatId, receiverId, atUserIds, replyMsgId, finalClientId, text, new TypeXImProxyCallback<Message>(Message.class, callback) {
                    @Override
                    public void resultSuccess(Message data) {
                        sendMessageSuccess(data, finalClientId);
                    }

                    @Override
                    public void resultFailed(Exception ex, int code) {
                        sendMessageFailure(finalClientId);
                        handleChatPermissionsWithErrorResponse(finalClientId, code);
                    }
                });

            }

            @Override
            public void failure(Exception ex, String tag) {
                // Unlike the media senders, this failure path does not call sendMessageFailure; a
                // blocked row already got send_state 2 inside checkBlocked.
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_UPLOAD);
            }
        }, clientId);
    }

    /**
     * @param chatId    聊天ID
     * @param receiverId 接受者的ID
     * @param filePath     文件地址
     * @param callback  结果回调
     * @description 通过API发送文件消息, client_msg_id为空时由SDK生成
     */
    public void sendFile(String chatId, String receiverId, String clientId, String filePath, TypeXImCallback<Message> callback) {
        if (clientId == null) {
            clientId = generateMsgID();
        }
        String finalClientId = clientId;

        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                // "what" 1 carries the new pending row and "what" 2 carries an upload fraction
                // between 0 and 1.
                if (msg.what == 1) {
                    Message messageTemp = (Message) msg.obj;
                    // 处理返回的消息
                    NotifyListenerManager.getInstance().notifyMsgCreate(Collections.singletonList(messageTemp));
                }
                if (msg.what == 2) {
                    // File upload progress reuses the video progress listener, keyed by client id,
                    // so a listener can tell which message is progressing.
                    NotifyListenerManager.getInstance().notifyVideoUploadProgressChanged(finalClientId, (float) msg.obj);
                }
            }
        };

        File file = new File(filePath);
        String filename = file.getName();
        String mimeType = getMimeType(file);
        int fileSize = 0;
        // If the size cannot be read, the method returns with no pending message, after telling
        // the callback.
        try {
            // The int cast comes after getFileSize, which can create an empty file when none
            // exists; the message then goes ahead with size 0.
            fileSize = (int) getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
            callback.resultFailed(e, ApiConfigs.RESULT_FAILED_UPLOAD);
            return;
        }

        int finalFileSize = fileSize;
        taskClient.execute(new LXAsyncTask<String, UploadResponse>() {
            @Override
            public UploadResponse run(String clientId, String tag) throws Exception {
                Message messageTemp = sendFilePre(chatId, receiverId, clientId, filePath, filename, mimeType, finalFileSize);
                handler.sendMessage(handler.obtainMessage(1, messageTemp));
                if (checkBlocked(chatId, messageTemp)) {
                    throw new RuntimeException("Blocked");
                }

                // The MIME type is looked up again from the file name and gives the same answer as
                // the value computed before the task.
                String finalMimeType = getMimeType(file);
                String responseStr = TypeXHttpService.getInstance().uploadFileSync(filePath, finalMimeType, chatId, receiverId, new UploadProgressListener() {
                    @Override
                    public void onProgress(long count, long total) {
                        // A total of 0 yields NaN or infinity from the float division instead of
                        // throwing.
                        float percentage = (float) count / (float) total;
                        handler.sendMessage(handler.obtainMessage(2, percentage));

                    }
                });
                UploadResponse uploadResponse = GsonTool.jsonStringToModel(responseStr, UploadResponse.class);
                if (uploadResponse == null || uploadResponse.getData() == null || uploadResponse.getData().getAddress() == null) {
                    throw new RuntimeException("Response Error");
                }

                return uploadResponse;
            }

            @Override
            public void success(UploadResponse response, String tag) {
                // Sends the uploaded address together with the name, type and size computed before
                // the task was queued.
                TypeXHttpService.getInstance().sendFileMessage(chatId, receiverId, finalClientId, response.getData().getAddress(), filename, mimeType, finalFileSize, new TypeXImProxyCallback<Message>(Message.class, callback) {
                    @Override
                    public void resultSuccess(Message data) {
                        sendMessageSuccess(data, finalClientId);
                    }

                    @Override
                    public void resultFailed(Exception ex, int code) {
                        sendMessageFailure(finalClientId);
                        handleChatPermissionsWithErrorResponse(finalClientId, code);
                    }
                });
            }

            @Override
            public void failure(Exception ex, String tag) {
                sendMessageFailure(finalClientId);
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_UPLOAD);
            }
        }, clientId);
    }

    /**
     * @param chatId    聊天ID
     * @param receiverId 接受者的ID
     * @param time     音频时长
     * @param filePath     音频文件地址
     * @param callback  结果回调
     * @description 通过API发送音频消息, client_msg_id为空时由SDK生成
     */
    public void sendAudio(String chatId, String receiverId, String clientId, String time, String filePath, TypeXImCallback<Message> callback) {
        if (clientId == null) {
            clientId = generateMsgID();
        }
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                Message messageTemp = (Message) msg.obj;
                // 处理返回的消息
                NotifyListenerManager.getInstance().notifyMsgCreate(Collections.singletonList(messageTemp));
            }
        };

        String finalClientId = clientId;
        taskClient.execute(new LXAsyncTask<String, UploadResponse>() {
            @Override
            public UploadResponse run(String clientId, String tag) throws Exception {
                // The audio row is written before the upload, so a failed upload still leaves a
                // row that can be resent with its duration.
                Message messageTemp = sendAudioPre(chatId, receiverId, filePath, time, clientId);
                handler.sendMessage(handler.obtainMessage(1, messageTemp));
                if (checkBlocked(chatId, messageTemp)) {
                    throw new RuntimeException("Blocked");
                }
                // The duration is not uploaded with the file; it goes to the send call in success.
                String responseStr = TypeXHttpService.getInstance().uploadAudioSync(filePath, chatId, receiverId);

                UploadResponse uploadResponse = GsonTool.jsonStringToModel(responseStr, UploadResponse.class);
                if (uploadResponse == null || uploadResponse.getData() == null || uploadResponse.getData().getAddress() == null) {
                    throw new RuntimeException("Response Error");
                }
                return uploadResponse;
            }

            @Override
            public void success(UploadResponse response, String tag) {
                // The duration string is passed unchanged, so the value stored in the pending row
                // and the value sent match.
                TypeXHttpService.getInstance().sendAudioMessage(chatId, receiverId, finalClientId, time, response.getData().getAddress(), new TypeXImProxyCallback<Message>(Message.class, callback) {
                    @Override
                    public void resultSuccess(Message data) {
                        sendMessageSuccess(data, finalClientId);
                    }

                    @Override
                    public void resultFailed(Exception ex, int code) {
                        sendMessageFailure(finalClientId);
                        handleChatPermissionsWithErrorResponse(finalClientId, code);
                    }
                });
            }

            @Override
            public void failure(Exception ex, String tag) {
                sendMessageFailure(finalClientId);
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_UPLOAD);
            }
        }, clientId);
    }

    /**
     * @param chatId         聊天ID
     * @param receiverId     接受者的ID
     * @param replyMsgId     回复消息ID, 不需回复则 传null
     * @param stickerPackId  贴纸ID
     * @param callback      结果回调
     * @description 通过API发送贴纸消息, client_msg_id为空时由SDK生成
     */
    public void sendSticker(String chatId, String receiverId, String replyMsgId, String clientId, int stickerPackId, TypeXImCallback<Message> callback) {
        if (clientId == null) {
            clientId = generateMsgID();
        }
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                Message messageTemp = (Message) msg.obj;
                // 处理返回的消息
                NotifyListenerManager.getInstance().notifyMsgCreate(Collections.singletonList(messageTemp));
            }
        };

        String finalClientId = clientId;
        taskClient.execute(new LXAsyncTask<String, Message>() {
            @Override
            public Message run(String clientId, String tag) throws Exception {
                // Like sendText, run only writes the row and checks the block; the send itself
                // happens in success.
                Message messageTemp = sendStickerPre(chatId, receiverId, replyMsgId, clientId, stickerPackId);
                handler.sendMessage(handler.obtainMessage(1, messageTemp));
                if (checkBlocked(chatId, messageTemp)) {
                    throw new RuntimeException("Blocked");
                }
                return messageTemp;

            }

            @Override
            public void success(Message resData, String tag) {
                // Only the numeric sticker id is sent; no file is uploaded for stickers.
                TypeXHttpService.getInstance().sendStickerMessage(chatId, receiverId, replyMsgId, finalClientId, stickerPackId, new TypeXImProxyCallback<Message>(Message.class, callback) {
                    @Override
                    public void resultSuccess(Message data) {
                        sendMessageSuccess(data, finalClientId);
                    }

                    @Override
                    public void resultFailed(Exception ex, int code) {
                        sendMessageFailure(finalClientId);
                        handleChatPermissionsWithErrorResponse(finalClientId, code);
                    }
                });
            }

            @Override
            public void failure(Exception ex, String tag) {
                // As in sendText, a failure here leaves the row state to checkBlocked and does not
                // call sendMessageFailure.
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_UPLOAD);
            }
        }, clientId);
    }

    /**
     * @param chatId          聊天ID
     * @param receiverId      接受者的ID
     * @param path              视频文件路径
     * @param videoPreImagePath 视频预览图片
     * @param videoWidth       视频宽度
     * @param videoHeight      视频高度
     * @param durationSecond   视频时长
     * @param callback       结果回调
     * @description 通过API发送视频消息, client_msg_id为空时由SDK生成
     */
    public void sendVideo(String chatId, String receiverId, String clientId, String path, int videoWidth, int videoHeight, int durationSecond, String videoPreImagePath, TypeXImCallback<Message> callback) {
        if (clientId == null) {
            clientId = generateMsgID();
        }
        String finalClientId = clientId;

        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                // Same "what" codes as sendFile: 1 for the pending row and 2 for upload progress.
                if (msg.what == 1) {

                    Message messageTemp = (Message) msg.obj;
                    // 处理返回的消息
                    NotifyListenerManager.getInstance().notifyMsgCreate(Collections.singletonList(messageTemp));
                }
                if (msg.what == 2) {
                    NotifyListenerManager.getInstance().notifyVideoUploadProgressChanged(finalClientId, (float) msg.obj);
                }

            }
        };
        taskClient.execute(new LXAsyncTask<String, List<UploadResponse>>() {
            @Override
            public List<UploadResponse> run(String clientId, String tag) throws Exception {
                // The preview image is decoded in the background, and its size, not the videoWidth
                // and videoHeight arguments, goes into the pending row; a preview that cannot be
                // decoded makes decodeFile return null and getWidth throw, ending in failure.
                Bitmap bitmap = BitmapFactory.decodeFile(videoPreImagePath);
                int mediaWidth = bitmap.getWidth();
                int mediaHeight = bitmap.getHeight();
                // The video is expected at the app's external Movies directory plus
                // "/video_<clientId>_compressed.mp4". Because the name embeds clientId, a caller
                // must pass the same clientId it used when placing the file there. An id generated
                // above at random cannot match a path given in advance, so the send ends with
                // "Compress Failed!".
                String compressFilePath = appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/video_" + clientId + "_compressed.mp4";
                Message messageTemp = sendVideoPre(chatId, receiverId, compressFilePath, videoPreImagePath, mediaWidth, mediaHeight, durationSecond, clientId);
                handler.sendMessage(handler.obtainMessage(1, messageTemp));
                if (checkBlocked(chatId, messageTemp)) {
                    throw new RuntimeException("Blocked");
                }

                // Sends a small non-zero progress value so listeners can show that the upload has
                // started before any bytes are written.
                handler.sendMessage(handler.obtainMessage(2, 0.01f));

                // 视频文件必须已位于压缩后的路径
                if (!path.equals(compressFilePath)) {
                    // This "handler" is the local one from this method, which shadows the field;
                    // both run on the main looper, so the Toast is shown on the UI thread.
                    handler.post(() -> Toast.makeText(appContext, "compress failed", Toast.LENGTH_SHORT).show());
                    throw new RuntimeException("Compress Failed!");
                }
                List<UploadResponse> result = new ArrayList<>();

                // The preview image is uploaded first and stored at index 0; the video follows at
                // index 1, and success relies on this order.
                String responseStr = TypeXHttpService.getInstance().uploadImageSync(videoPreImagePath, chatId, receiverId);

                UploadResponse imageUploadResponse = GsonTool.jsonStringToModel(responseStr, UploadResponse.class);
                if (imageUploadResponse == null || imageUploadResponse.getData() == null || imageUploadResponse.getData().getAddress() == null) {
                    throw new RuntimeException("Response Error");
                }
                result.add(imageUploadResponse);

                String videoResponseStr = TypeXHttpService.getInstance().uploadVideoSync(compressFilePath, chatId, receiverId, new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength) {
                        // Example: 2,500,000 bytes written of 10,000,000 gives 0.25.
                        float percentage = (float) bytesWritten / (float) contentLength;
                        handler.sendMessage(handler.obtainMessage(2, percentage));
                    }
                });

                UploadResponse videoUploadResponse = GsonTool.jsonStringToModel(videoResponseStr, UploadResponse.class);
                if (videoUploadResponse == null || videoUploadResponse.getData() == null || videoUploadResponse.getData().getAddress() == null) {
                    throw new RuntimeException("Response Error");
                }
                result.add(videoUploadResponse);

                return result;
            }

            @Override
            public void success(List<UploadResponse> responseData, String tag) {
                // The video address comes from index 1 and the image address from index 0. Width
                // and height sent to the API are read from the image upload's response, not from
                // the decoded bitmap.
                TypeXHttpService.getInstance().sendVideoMessage(chatId, receiverId, responseData.get(1).getData().getAddress(), responseData.get(0).getData().getAddress(), durationSecond + "", responseData.get(0).getData().getWidth() + "", responseData.get(0).getData().getHeight() + "", finalClientId, new TypeXImProxyCallback<Message>(Message.class, callback) {
                    @Override
                    public void resultSuccess(Message data) {
                        sendMessageSuccess(data, finalClientId);

                    }

                    @Override
                    public void resultFailed(Exception ex, int code) {
                        sendMessageFailure(finalClientId);
                        handleChatPermissionsWithErrorResponse(finalClientId, code);

                    }
                });

            }

            @Override
            public void failure(Exception ex, String tag) {
                sendMessageFailure(finalClientId);
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_UPLOAD);

            }
        }, clientId);

    }

    /**
     * @param messageIds 消息IDs
     * @param callback  结果回调
     * @description 根据消息ID获取消息详情
     */
    public void getMessagesByIds(final List<String> messageIds, TypeXImListCallback<Message> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<List<String>, List<Message>>() {
            @Override
            public List<Message> run(List<String> messageIds, String tag) {
                // Scoped by the current user; ids with no stored row are simply absent from the
                // result.
                return TypeXDataBase.getDatabaseInstance().getMessageDao().getMessageByMessageIDS(currentUser.getUser_id(), messageIds);
            }

            @Override
            public void success(List<Message> messages, String tag) {
                callback.resultSuccess(messages);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, messageIds);
    }


    public void searchMediaMessages(String chatId, String startTime, String endTime, TypeXImListCallback<Message> callback) {
        final UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<Message>>() {
            @Override
            public List<Message> run(String token, String tag) {
                List<Message> messages = TypeXDataBase.getDatabaseInstance().getMessageDao().searchMediaMessages(currentUser.getUser_id(), chatId, startTime, endTime);
                // Drops rows hidden for this user. Example: with rows A, B, C where B is hidden,
                // removing index 1 shifts C into index 1, and i-- makes the loop test index 1
                // again instead of skipping C.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).hide_ids != null && !messages.get(i).hide_ids.isEmpty() && messages.get(i).hide_ids.contains(currentUser.getUser_id())) {
                        messages.remove(i);
                        i--;

                    }
                }
                return messages;

            }

            @Override
            public void success(List<Message> result, String tag) {
                // A null callback is allowed here, unlike in most other query methods, and the
                // result is then discarded.
                if (callback != null) {
                    callback.resultSuccess(result);
                }
            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }
        });
    }

    public void searchImageMessages(String chatId, String startTime, String endTime, TypeXImListCallback<Message> callback) {
        final UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<Message>>() {
            @Override
            public List<Message> run(String token, String tag) {
                List<Message> messages = TypeXDataBase.getDatabaseInstance().getMessageDao().searchImageMessages(currentUser.getUser_id(), chatId, startTime, endTime);
                // Same hidden-row filter as in searchMediaMessages, over the image-only query.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).hide_ids != null && !messages.get(i).hide_ids.isEmpty() && messages.get(i).hide_ids.contains(currentUser.getUser_id())) {
                        messages.remove(i);
                        i--;

                    }
                }
                return messages;

            }

            @Override
            public void success(List<Message> result, String tag) {
                if (callback != null) {
                    callback.resultSuccess(result);
                }
            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }
        });
    }

    public void searchUserTextMessages(final String chatId, final String senderId, final String startTime, final String endTime, TypeXImListCallback<Message> callback) {
        final UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<Message>>() {

            @Override
            public List<Message> run(String token, String tag) {
                List<Message> messages = TypeXDataBase.getDatabaseInstance().getMessageDao().searchUserTextMessages(currentUser.getUser_id(), chatId, senderId, startTime, endTime);
                // Same hidden-row filter, applied to the text rows of one sender.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).hide_ids != null && !messages.get(i).hide_ids.isEmpty() && messages.get(i).hide_ids.contains(currentUser.getUser_id())) {
                        messages.remove(i);
                        i--;

                    }
                }
                return messages;

            }

            @Override
            public void success(List<Message> result, String tag) {
                if (callback != null) {
                    callback.resultSuccess(result);
                }
            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }
        });
    }

    public void searchTextMessages(String text, String chatId, String startTime, String endTime,
                                   TypeXImListCallback<Message> callback) {
        final UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<Message>>() {
            @Override
            public List<Message> run(String data, String tag) throws Exception {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                // The LIKE pattern matches the text between the "text" key and the "client_msg_id"
                // key of the stored JSON. Example: text "hi" gives %text":"%hi%","client_msg_id%.
                // The search text is not escaped, so a % or _ inside it acts as a wildcard.
                List<Message> messages = messageDao.searchTextMessages(currentUser.getUser_id(), chatId, "%text\":\"%" + text + "%\",\"client_msg_id%", startTime, endTime);
                for (int i = 0; i < messages.size(); i++) {
                    String content = messages.get(i).content;
                    // && binds tighter than ||, so a row is dropped if it is hidden for the user
                    // or if it contains "<at" at all. Mention rows are tested by the second query
                    // below after the tag is rewritten, with the same hidden check. Keeping them
                    // here could match on the tag markup and add the same row twice.
                    if (messages.get(i).hide_ids != null && !messages.get(i).hide_ids.isEmpty() && messages.get(i).hide_ids.contains(currentUser.getUser_id())|| content.contains("<at")) {
                        messages.remove(i);
                        i--;

                    }
                }

                // Second query: every row containing "<at" in the time range, whatever the search
                // text, which are then matched in Java after the mention tag is rewritten.
                List<Message> list = messageDao.searchTextMessages(currentUser.getUser_id(), chatId, "%<at%", startTime, endTime);
                for (Message message : list) {
                    // Worked example: content {"text":"hi <at id>Bob</at>
                    // ok","client_msg_id":"c1"}. endIndex falls just past the first "</at>", so
                    // textThroughMention is "hi <at id>Bob</at>" and mentionName is "Bob". The text becomes "@Bob  ok".
                    // Only the first mention is rewritten, and any text before it is replaced
                    // along with it. The content must start with {"text":" and contain "</at>", or
                    // substring throws.
                    int endIndex = message.content.indexOf("</at>") + "</at>".length();
                    String textThroughMention = message.content.substring("{\"text\":\"".length(), endIndex);
                    int start = textThroughMention.indexOf(">") + 1;
                    int end = textThroughMention.indexOf("</at>");
                    String mentionName = textThroughMention.substring(start, end);
                    String newContent = message.content.replace(textThroughMention, "@" + mentionName + " ");
                    JSONObject jsonObject = new JSONObject(newContent);
                    // Matching uses String.contains, so it is case-sensitive.
                    if (jsonObject.get("text").toString().contains(text) && (message.hide_ids == null || !message.hide_ids.contains(currentUser.getUser_id()))) {
                        messages.add(message);
                    }
                }
                // Sorted ascending by send_at, for example "2020-01-01T08:00:00Z" before
                // "2020-01-01T09:00:00Z". A send_at that does not fit the pattern throws inside
                // the comparator, and the whole search then fails with RESULT_FAILED_DATABASE.
                Collections.sort(messages, (message1, message2) -> {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                        return sdf.parse(message1.send_at).compareTo(sdf.parse(message2.send_at));
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                });


                return messages;
            }

            @Override
            public void success(List<Message> result, String tag) {
                if (callback != null) {
                    callback.resultSuccess(result);
                }
            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }
        });
    }

    public void getChatAllSenderIds(String chatId, TypeXImListCallback<String> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<String>>() {
            @Override
            public List<String> run(String chatId, String tag) {
                // The DAO receives the chat id from the task input, which shadows the method
                // parameter of the same name.
                return TypeXDataBase.getDatabaseInstance().getMessageDao().getChatAllSenderIds(currentUser.getUser_id(), chatId);
            }

            @Override
            public void success(List<String> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, chatId);
    }

    /**
     * @param chatId 聊天窗口ID
     * @param start  开始索引
     * @param size   拉取条数
     * @param callback 结果回调
     * @description 向前拉取聊天的消息, 本地缺失的消息通过API补齐
     */
    public void getChatFormerMessage(String chatId, int start, int size, TypeXImListCallback<Message> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<Message>>() {

            @Override
            public List<Message> run(String token, String tag) throws Exception {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                // Reads the stored rows between start and max(0, start - size); the clamp keeps
                // the lower bound from going below 0 near the start of a chat.
                List<Message> messages = messageDao.getChatMessageFormer(currentUser.getUser_id(), chatId, start, Math.max(0, start - size));
                if (messages.isEmpty()) {
                    messages = new ArrayList<>();
                }

                List<Integer> lostPositions = new ArrayList<>();

                // Positions are counted from 1. Example: start 10 and size 3 expect 9, 8 and 7;
                // start 2 and size 3 expect only 1.
                for (int i = 0; i < size; i++) {
                    if (start - i - 1 >= 1) {
                        lostPositions.add(start - i - 1);
                    }
                }
                for (int i = 0; i < messages.size(); i++) {
                    // position is an Integer, so this calls List.remove(Object) and drops that
                    // position value rather than an index. Continuing the example: local rows at 9
                    // and 7 leave [8] missing.
                    lostPositions.remove(messages.get(i).position);
                }

                if (lostPositions.isEmpty()) {
                    return messages;
                }

                // Fetches only the missing positions from the server, stores them, then re-reads
                // the same range so the result comes from the database in its usual order.
                List<Message> list = TypeXHttpService.getInstance().getMessageByPositionSync(chatId, lostPositions);
                DataSyncManager.getInstance().saveMessageListSync(currentUser, list);
                return messageDao.getChatMessageFormer(currentUser.getUser_id(), chatId, start, Math.max(0, start - size));


            }

            @Override
            public void success(List<Message> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, chatId);
    }

    /**
     * @param chatId 聊天窗口ID
     * @description 拉取聊天最新的消息, 本地缺失时通过API补齐
     */
    public void getChatLatestMessage(String chatId, TypeXImListCallback<Message> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<Message>>() {

            @Override
            public List<Message> run(String token, String tag) throws Exception {
                Chat chat = TypeXDataBase.getDatabaseInstance().getChatDao().getChatById(currentUser.getUser_id(), chatId);
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                Message chatMessageLatest = messageDao.getChatMessageLatest(currentUser.getUser_id(), chatId);

                // A null chat or null max_position counts as 0, and so does a chat with no local
                // messages.
                int chatMaxPosition = (chat != null && chat.max_position != null) ? chat.max_position : 0;
                int lastMessagePosition = (chatMessageLatest != null && chatMessageLatest.position != null) ? chatMessageLatest.position : 0;


                // If no chat matches, the callback gets null, not an empty list.
                if (chat == null) {
                    return null;
                }

                // Local data is current. Example: max_position 50 and newest local row 50 read
                // from 50 without a network call.
                if (chatMaxPosition <= lastMessagePosition) {
                    return messageDao.getChatMessageLatest(currentUser.getUser_id(), chatId, lastMessagePosition);
                }


                // Only the single newest position is fetched. Example: max_position 50 and newest
                // local row 48 fetch [50], then read from 50, so rows 49 and older are not filled
                // in here.
                List<Message> list = TypeXHttpService.getInstance().getMessageByPositionSync(chatId, Collections.singletonList(chat.max_position));
                DataSyncManager.getInstance().saveMessageListSync(currentUser, list);

                return messageDao.getChatMessageLatest(currentUser.getUser_id(), chatId, chatMaxPosition);

            }

            @Override
            public void success(List<Message> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, chatId);
    }

    /**
     * @param chatId 聊天窗口ID
     * @param start  开始索引
     * @param size   拉取条数
     * @param callback 结果回调
     * @description 向后拉取聊天的消息, 本地缺失的消息通过API补齐
     */
    public void getChatNewerMessages(String chatId, int start, int size, TypeXImListCallback<Message> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<Message>>() {
            @Override
            public List<Message> run(String token, String tag) throws Exception {
                // The chat's feed must exist, since its last_message_position is the upper bound
                // for this read.
                Feed feed = TypeXDataBase.getDatabaseInstance().getFeedDao().getFeedByChatId(currentUser.getUser_id(), chatId);
                int lastPosition = feed.last_message_position;
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                // The upper bound is the smaller of last_message_position and start + size.
                // Example: start 10, size 3, last 12 reads up to 12.
                List<Message> messages = messageDao.getChatMessageNewer(currentUser.getUser_id(), chatId, start, Math.min(lastPosition, size + start));
                if (messages.isEmpty()) {
                    messages = new ArrayList<>();
                }

                List<Integer> lostPositions = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    // Continuing the example, only 11 and 12 are expected, because 13 lies past
                    // the last known position.
                    if (start + i + 1 <= lastPosition) {
                        lostPositions.add(start + i + 1);
                    }
                }
                for (int i = 0; i < messages.size(); i++) {
                    lostPositions.remove(messages.get(i).position);
                }

                if (lostPositions.isEmpty()) {
                    return messages;
                }

                List<Message> list = TypeXHttpService.getInstance().getMessageByPositionSync(chatId, lostPositions);
                DataSyncManager.getInstance().saveMessageListSync(currentUser, list);
                // Re-reads the range after the missing rows are saved, just as
                // getChatFormerMessage does.
                return messageDao.getChatMessageNewer(currentUser.getUser_id(), chatId, start, Math.min(lastPosition, size + start));

            }

            @Override
            public void success(List<Message> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        }, chatId);
    }

    public void getChatDatePosition(String chatId, TypeXImListCallback<MessageDateMinPos> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, List<MessageDateMinPos>>() {
            @Override
            public List<MessageDateMinPos> run(String chatId, String tag) {
                // Returns one minimum position per date, as computed by the DAO, for jumping to a
                // date in the chat.
                return TypeXDataBase.getDatabaseInstance().getMessageDao().getMinPositionForAllDates(currentUser.getUser_id(), chatId);
            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }

            @Override
            public void success(List<MessageDateMinPos> result, String tag) {
                if (callback != null) {
                    callback.resultSuccess(result);
                }
            }
        }, chatId);

    }
    // endregion


    /**
     * @description Message - End
     */


    /**
     * @description Mass operations - Start
     */
    // region 群发相关

    /**
     * @param callback 结果回调
     * @description 获取群发消息列表
     */
    public void getMassListAll(TypeXImListCallback<Mass> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();

        taskClient.execute(new LXAsyncTask<String, List<Mass>>() {
            @Override
            public List<Mass> run(String s, String tag) {
                // Reads only local rows owned by the current user; nothing is fetched from the
                // server.
                return TypeXDataBase.getDatabaseInstance().getMassDao().getAll(currentUser.getUser_id());
            }

            @Override
            public void success(List<Mass> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        });
    }
    // endregion

    /**
     * @description Feed
     */
    // region 外层窗口相关

    /**
     * @param callback 结果回调
     * @description 获取外层窗口列表
     */
    public void getAllFeeds(TypeXImListCallback<Feed> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        // With no user, the callback is answered at once on the calling thread with an empty list
        // and no task is queued.
        if (currentUser == null) {
            callback.resultSuccess(new ArrayList<>());
            return;
        }
        taskClient.execute(new LXAsyncTask<Object, List<Feed>>() {
            @Override
            public List<Feed> run(Object o, String tag) {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();
                // Both lists are read once and joined in memory, instead of querying the chat
                // table once per feed.
                List<Feed> feeds = feedDao.getAll(currentUser.getUser_id());
                List<Chat> chats = chatDao.getAll(currentUser.getUser_id());
                // A feed whose chat_id has no chat keeps chat null, and for duplicate ids the last
                // chat wins.
                Map<String, Chat> chatMap = new HashMap<>();
                chats.forEach(m -> {
                    chatMap.put(m.id, m);
                });
                feeds.forEach(f -> {
                    f.chat = chatMap.get(f.chat_id);
                });
                return feeds;
            }

            @Override
            public void success(List<Feed> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        });

    }

    /**
     * @param callback 结果回调
     * @description 获取VIP外层窗口列表
     */
    public void getAllVipFeeds(TypeXImListCallback<Feed> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<Object, List<Feed>>() {
            @Override
            public List<Feed> run(Object o, String tag) {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();
                // Same in-memory join as getAllFeeds over the VIP feed query. There is no early
                // return for a missing user here, so a logged-in user is a precondition.
                List<Feed> feeds = feedDao.getAllVip(currentUser.getUser_id());
                List<Chat> chats = chatDao.getAll(currentUser.getUser_id());
                Map<String, Chat> chatMap = new HashMap<>();
                chats.forEach(m -> {
                    chatMap.put(m.id, m);
                });
                feeds.forEach(f -> {
                    f.chat = chatMap.get(f.chat_id);
                });
                return feeds;
            }

            @Override
            public void success(List<Feed> result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        });
    }
    public void getFeedByChatId(String chatId, TypeXImCallback<Feed> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<Object, Feed>() {
            @Override
            public Feed run(Object o, String tag) {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();
                // The feed must exist; the attached chat may be null when no chat row matches.
                Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), chatId);
                feed.chat = chatDao.getChatById(currentUser.getUser_id(), chatId);

                return feed;
            }

            @Override
            public void success(Feed result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        });
    }

    public void getFeedByReceiverId(String receiverID, TypeXImCallback<Feed> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<Object, Feed>() {
            @Override
            public Feed run(Object o, String tag) {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();
                // Looked up by the other party's user id; the chat is then joined through the
                // feed's own chat_id.
                Feed feed = feedDao.getFeedByTargetId(currentUser.getUser_id(), receiverID);
                feed.chat = chatDao.getChatById(currentUser.getUser_id(), feed.chat_id);

                return feed;
            }

            @Override
            public void success(Feed result, String tag) {
                callback.resultSuccess(result);
            }

            @Override
            public void failure(Exception ex, String tag) {
                callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
            }
        });
    }

    public void updateFeedUnRead(String feedID, String markUnread, TypeXImCallback<Feed> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, Feed>() {
            @Override
            public Feed run(String s, String tag) {
                // The feed row must exist. Only the local row changes, saved and announced to feed
                // listeners; this method makes no server call.
                Feed feed = TypeXDataBase.getDatabaseInstance().getFeedDao().getFeedById(currentUser.getUser_id(), feedID);
                // The flag is stored as the string given; no value is checked here.
                feed.mark_unread = markUnread;
                DataSyncManager.getInstance().saveFeedListAndNotify(currentUser, Collections.singletonList(feed));
                return feed;
            }

            @Override
            public void success(Feed result, String tag) {
                if (callback != null) {
                    callback.resultSuccess(result);
                }
            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }
        });
    }


    public void updateFeedArchive(String feedID, String archive, TypeXImCallback<Feed> callback) {
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        taskClient.execute(new LXAsyncTask<String, Feed>() {
            @Override
            public Feed run(String s, String tag) {
                Feed feed = TypeXDataBase.getDatabaseInstance().getFeedDao().getFeedById(currentUser.getUser_id(), feedID);
                // Same pattern as updateFeedUnRead: local update and notify only, with the archive
                // value stored as passed.
                feed.archive = archive;
                DataSyncManager.getInstance().saveFeedListAndNotify(currentUser, Collections.singletonList(feed));
                return feed;
            }

            @Override
            public void success(Feed result, String tag) {
                if (callback != null) {
                    callback.resultSuccess(result);
                }

            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }
        });
    }

    // endregion

    /**
     * @description Server id generate
     */
    // region 服务器ID生成
    public void generateDeviceId(String androidId, String adId, final MethodChannel.Result result) {
        // Both ids are written to the debug log in full.
        Log.d("generateDeviceId", "androidId:" + androidId + ",adId:" + adId);
        TypeXHttpService.getInstance().idGenerate(androidId, adId, new TypeXImCallback<String>(String.class) {
            @Override
            public void resultSuccess(String data) {
                Log.d("generate_id", data);
                result.success(data);
            }

            @Override
            public void resultFailed(Exception ex, int code) {
                Log.d("generate_id", ex.toString());
                // Failure also reports through success, with an empty string, so the
                // platform-channel caller never receives an error and must treat "" as a failed
                // generation.
                result.success("");
            }
        });

    }
    // endregion

    /**
     * @description Message block
     */
    // region 消息阻挡相关

    private boolean checkBlocked(String chatId, Message messageTemp) {
        // Runs on the executor thread inside a send task. The feed is looked up with the caller's
        // chatId, so a new conversation with a null chatId finds no feed and is not blocked.
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        Feed feed = TypeXDataBase.getDatabaseInstance().getFeedDao().getFeedByChatId(currentUser.getUser_id(), chatId);
        // A missing feed, or either flag being null, counts as not blocked.
        if (feed == null || feed.block == null || feed.is_blocked == null) {
            return false;
        }

        // Blocked when either flag equals 1. Example: is_blocked 0 and block 1 reaches the code
        // below, while 0 and 0 returns false.
        if (feed.is_blocked != 1 && feed.block != 1) {
            return false;
        }

        // The pending row is marked failed before any upload or API call, so nothing is sent for a
        // blocked chat.
        messageTemp.send_state = 2;
        TypeXDataBase.getDatabaseInstance().getMessageDao().update(messageTemp);

        Message messageError = new Message();
        messageError.chat_id = messageTemp.chat_id;
        messageError.id = messageTemp.client_msg_id + "_blocked";
        messageError.operation = 0;
        messageError.message_kind_id = Constants.MESSAGE_KIND_CENTER;
        messageError.message_type_id = Constants.MESSAGE_TYPE_TEXT;

        // is_blocked is tested first, so when both flags are 1 the beingBlocked text is used.
        if (feed.is_blocked == 1) {
            messageError.content = "{\"text\":\"" + MultiLanguageTool.getTranslatedString(MultiLanguageConfig.beingBlocked, DataManager.getInstance().getCurrentLanguage()) + "\"}";
        } else if (feed.block == 1) {
            messageError.content = "{\"text\":\"" + MultiLanguageTool.getTranslatedString(MultiLanguageConfig.contactBlocked, DataManager.getInstance().getCurrentLanguage()) + "\"}";
        }

        messageError.position = messageTemp.position;
        // The field handler runs this notification on the main thread; the row was already updated
        // in the database above.
        handler.post(() -> NotifyListenerManager.getInstance().notifyMsgUpdate(Collections.singletonList(messageTemp)));
        // The notice is saved with the same "_blocked" id used for permission notices.
        DataSyncManager.getInstance().saveMessageListAndNotify(Collections.singletonList(messageError), currentUser, null);


        return true;
    }

    /**
     * Sets the block flag on both the feed and the contact for the given user; both rows must
     * already exist. The change is local: it is saved and announced to feed and contact listeners,
     * and no server call is made here.
     */
    public void setBlock(String userId, int block, TypeXImCallback<Feed> callback) {
        getInstance().taskClient.execute(new LXAsyncTask<String, Feed>() {
            @Override
            public Feed run(String s, String tag) throws Exception {
                UserLoginModel userLoginModel = DataManager.getInstance().getCurrentUser();
                Feed feed = TypeXDataBase.getDatabaseInstance().getFeedDao().getFeedByTargetId(userLoginModel.getUser_id(), userId);
                // checkBlocked reads this field, so a value of 1 makes later sends to this user
                // fail locally.
                feed.block = block;
                Contact contact = TypeXDataBase.getDatabaseInstance().getContactDao().getContactById(userLoginModel.getUser_id(), userId);
                contact.block = block;
                DataSyncManager.getInstance().saveFeedListAndNotify(userLoginModel, Collections.singletonList(feed));
                DataSyncManager.getInstance().updateContactsAndNotify(userLoginModel, contact);
                return feed;
            }

            @Override
            public void success(Feed result, String tag) {
                if (callback != null) {
                    callback.resultSuccess(result);

                }
            }

            @Override
            public void failure(Exception ex, String tag) {
                if (callback != null) {
                    callback.resultFailed(ex, ApiConfigs.RESULT_FAILED_DATABASE);
                }
            }
        });


    }
    // endregion
}
