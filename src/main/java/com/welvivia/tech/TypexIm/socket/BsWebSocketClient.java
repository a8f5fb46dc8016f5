/*
 * Keeps one WebSocket session to the IM server, runs a ping/pong heartbeat, and turns each
 * incoming JSON event into a local database update through DataSyncManager. Incoming text goes
 * through onMessage, which parses it into a SocketBaseModel, dispatches on its type to a handler,
 * and then acknowledges the event id back to the server. The handlers read currentUser, which only
 * handleUserLogin sets; that call also starts the full sync of contacts, masses, feeds, messages
 * and users. Notifications meant for listeners are posted to main-looper handlers, while some
 * event handlers do their database work on the shared database executor. Every shutdown path goes
 * through connectionOffline, which stops the heartbeat and closes the socket at most once per
 * instance.
 */
package com.welvivia.tech.TypexIm.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvivia.tech.TypexIm.base.IMDataSyncStatus;
import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.dao.ChatDao;
import com.welvivia.tech.TypexIm.database.dao.ContactDao;
import com.welvivia.tech.TypexIm.database.dao.FeedDao;
import com.welvivia.tech.TypexIm.database.dao.MassDao;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.dao.UserDao;
import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.listener.SyncListener;
import com.welvivia.tech.TypexIm.manager.DataSyncManager;
import com.welvivia.tech.TypexIm.manager.NotifyListenerManager;
import com.welvivia.tech.TypexIm.manager.PoolExecutorManager;
import com.welvivia.tech.TypexIm.models.BlockUserModel;
import com.welvivia.tech.TypexIm.models.GroupMemberModel;
import com.welvivia.tech.TypexIm.models.GroupUpdateModel;
import com.welvivia.tech.TypexIm.models.SocketBaseModel;
import com.welvivia.tech.TypexIm.models.UpdateDelMsgModel;
import com.welvivia.tech.TypexIm.models.UpdateReadModel;
import com.welvivia.tech.TypexIm.models.UserInfoUpdateModel;
import com.welvivia.tech.TypexIm.models.UserLoginModel;
import com.welvivia.tech.TypexIm.request.Base.TypeXImCallback;
import com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask.LXAsyncTask;
import com.welvivia.tech.TypexIm.service.TypeXImService;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.tencent.mmkv.MMKV;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BsWebSocketClient extends WebSocketClient {
    /**
     * Token for this session; handleUserLogin copies it onto the logged-in user model, replacing
     * whatever token that model carried.
     */
    private final String imToken;
    /**
     * May be null; each place that calls back into it checks for null first.
     */
    private final BsWebSocketClientListener listener;
    /**
     * Runs heartbeat checks on the main thread. pingServer queues a what == 1 message carrying the
     * tick it just set, and handleKickOutDevice and handleDeviceCode also post runnables here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what == 1 is the heartbeat check.
            if (msg.what == 1) {
                // The tick value pingServer stored when it sent the ping. Example: the ping raises
                // pingPongTick to 4 and queues 4; a pong raises it to 5, so the check sees 5 != 4
                // and does nothing, while with no pong it still reads 4 and the client is taken
                // offline.
                int checkTick = (int) msg.obj;
                // no pong since this ping, or the socket is no longer open
                if (pingPongTick == checkTick || !isOpen() || isClosing() || isClosed()) {
                    connectionOffline(true);
                }
            }
        }
    };
    /**
     * Moves IMDataSyncStatus changes posted by the sync steps onto the main thread. The order
     * posted is FETCHING_FEED, then FETCHING_MESSAGE and DONE only when there are feeds and the
     * message sync succeeds.
     */
    public final Handler syncStatusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            IMDataSyncStatus updateStatus = (IMDataSyncStatus) msg.obj;
            NotifyListenerManager.getInstance().notifyIMDataSyncStatus(updateStatus);
        }
    };
    /**
     * Moves login-user updates from handleUpdateLoginUser onto the main thread before listeners
     * see them.
     */
    public final Handler loginUserInfoHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            UserInfoUpdateModel information = (UserInfoUpdateModel) msg.obj;
            NotifyListenerManager.getInstance().notifyUserInfoListener(information);
        }
    };
    /**
     * Runs on the Timer's own thread at each interval; connectionOffline sets it to null together
     * with the timer.
     */
    private TimerTask currentTimerTask = new TimerTask() {
        @Override
        public void run() {
            pingServer();
        }
    };
    /**
     * Non-null only while the heartbeat runs. connectionOffline uses null as its already-done
     * flag, so the field is read and cleared under the instance lock.
     */
    private Timer currentTimer = new Timer();
    /**
     * Null until handleUserLogin. The handlers dereference it, for example
     * currentUser.getUser_id() in handleBlockUser, so they rely on login having happened first.
     */
    private UserLoginModel currentUser;
    /**
     * Raised by each ping on the timer thread and by each pong on the socket thread, and compared
     * on the main thread, hence volatile. A check sees an unchanged value only if nothing raised
     * it since its own ping.
     */
    private volatile int pingPongTick = 0;

    /**
     * Does not open the connection; WebSocketClient still needs connect(). initSSL runs here so
     * the TLS factory is in place before any connect call.
     */
    public BsWebSocketClient(URI serverUri, String imToken, BsWebSocketClientListener listener) {
        super(serverUri);
        this.listener = listener;
        this.imToken = imToken;
        initSSL(serverUri.toString());
        // The heartbeat starts before connect.
        this.currentTimer.schedule(currentTimerTask, Constants.timeHeartInterval * 1000L, Constants.timeHeartInterval * 1000L);
    }

    /**
     * Acknowledges one event by sending {"type":1,"ids":[messageId]}. Errors, including a send on
     * a closed socket, are only printed, so a lost ack is not retried. The instance lock keeps
     * this send from interleaving with pings or the type 2 request.
     */
    private void sendAck(String messageId) {
        synchronized (this) {
            try {
                JSONObject object = new JSONObject();
                JSONArray ids = new JSONArray();
                ids.put(messageId);
                object.put("type", 1);
                object.put("ids", ids);
                send(object.toString());
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Sends {"type":2} with no other fields; it is called only after syncAllFeeds reports success.
     */
    private void callFeedListGetAll() {
        synchronized (this) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", 2);
                send(object.toString());
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * The single shutdown path. Because of the null check under the lock, only the first call does
     * anything, so the onClose that follows close() finds the timer gone and returns without a
     * second socketDisconnected. isOffline decides whether the listener hears about it:
     * closeConnection passes false, so a deliberate close is never reported.
     */
    private void connectionOffline(boolean isOffline) {
        synchronized (this) {
            if (currentTimer == null) {
                return;
            }
            // Cancelling stops future pings. A heartbeat check already queued on handler can still
            // run and call back in, and the null check turns that call into a no-op.
            currentTimer.cancel();
            currentTimer = null;
            currentTimerTask = null;
        }

        try {
            // Sends a normal close frame. Exceptions are only printed, so the listener is still
            // told below.
            close(CloseFrame.NORMAL, null);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        if (isOffline && listener != null) {
            listener.socketDisconnected();
        }
    }

    /**
     * Only the first entry of the content's contacts array is used. A JSON error becomes a
     * RuntimeException, which onMessage's JSONException catch does not handle, so it leaves
     * onMessage and no ack is sent.
     */
    private void handleAddContacts(@NonNull SocketBaseModel socketBaseModel) {
        Contact contact;
        try {
            JSONObject contentJsonObject = new JSONObject(socketBaseModel.getContent().toString());
            contact = GsonTool.jsonObjectToModel((JSONObject) contentJsonObject.getJSONArray("contacts").get(0), Contact.class);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().addContactsAndNotify(currentUser, contact);
        // Fetches the contact's user record once the contact itself has been saved.
        DataSyncManager.getInstance().syncUsers(currentUser, Collections.singletonList(contact.id), null);
    }

    private void handleAddGroupMember(SocketBaseModel socketBaseModel) {
        GroupMemberModel groupMemberModel = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), GroupMemberModel.class);
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().addGroupMemberAndNotify(currentUser, groupMemberModel);
    }

    private void handleAddMessageReaction(SocketBaseModel socketBaseModel) {
        com.welvivia.tech.TypexIm.database.models.Message message = BsWebSocketTool.parseSocketMessageContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().addMessageReactionAndNotify(currentUser, message);
    }

    private void handleBlockUser(SocketBaseModel socketBaseModel) {
        BlockUserModel blockUserModel = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), BlockUserModel.class);
        // Content that does not parse to a model is dropped without any change.
        if (blockUserModel == null) {
            return;
        }
        UserLoginModel currentUser = this.currentUser;
        // The two directions are handled differently. If the current user is the blocker, the
        // block goes through the service. If the current user is the one blocked, only the local
        // feed flag changes, when there is a feed with the blocker. Events between other users are
        // ignored.
        if (blockUserModel.getUser_id().equals(currentUser.getUser_id())) {
            TypeXImService.getInstance().setBlock(blockUserModel.getBlocked_user_id(), blockUserModel.getBlock(), null);
        } else if (blockUserModel.getBlocked_user_id().equals(currentUser.getUser_id())) {
            Feed feed = TypeXDataBase.getDatabaseInstance().getFeedDao().getFeedByTargetId(currentUser.getUser_id(), blockUserModel.getUser_id());
            if (feed == null) {
                return;
            }
            feed.is_blocked = blockUserModel.getBlock();
            DataSyncManager.getInstance().saveFeedListAndNotify(currentUser, Collections.singletonList(feed));
        }
    }

    private void handleDeleteContacts(SocketBaseModel socketBaseModel) {
        UserLoginModel currentUser = this.currentUser;
        Contact contact = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), Contact.class);
        DataSyncManager.getInstance().deleteContactAndNotify(currentUser, contact);
    }

    private void handleDeleteGroupMember(SocketBaseModel socketBaseModel) {
        GroupMemberModel groupMemberModel = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), GroupMemberModel.class);
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().deleteGroupMemberAndNotify(currentUser, groupMemberModel);
    }

    private void handleDeleteMessage(SocketBaseModel socketBaseModel) {
        UpdateDelMsgModel updateDelMsgModel = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), UpdateDelMsgModel.class);
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().deleteMessageAndNotify(updateDelMsgModel, currentUser);
    }

    private void handleDeleteMessageReaction(SocketBaseModel socketBaseModel) {
        com.welvivia.tech.TypexIm.database.models.Message message = BsWebSocketTool.parseSocketMessageContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().deleteMessageReactionAndNotify(currentUser, message);
    }

    /**
     * Clears the cached latest-feed data and every password-lock setting kept in the DataManager
     * MMKV store, then tells listeners on the main thread that the session expired. The socket
     * itself is not closed here.
     */
    private void handleKickOutDevice() {
        DataManager.getInstance().clearFeedLatest();
        MMKV mmkv = MMKV.mmkvWithID(DataManager.MMKV_ID);
        mmkv.remove(DataManager.lockPassword);
        mmkv.remove(DataManager.passwordLockTimeType);
        mmkv.remove(DataManager.openPasswordLock);
        mmkv.remove(DataManager.openPasswordLockByFaceId);
        mmkv.remove(DataManager.passwordLockInactiveDate);
        handler.post(() -> NotifyListenerManager.getInstance().notifySessionExpired());
    }

    private void handleMsgAddMessage(SocketBaseModel socketBaseModel) {
        com.welvivia.tech.TypexIm.database.models.Message message = BsWebSocketTool.parseSocketMessageContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().saveMessageListAndNotify(Collections.singletonList(message), currentUser, null);
    }

    private void handleMsgCreateFeed(SocketBaseModel socketBaseModel) {
        Feed feed = BsWebSocketTool.parseSocketFeedContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().saveFeedListAndNotify(currentUser, Collections.singletonList(feed));
    }

    /**
     * Handled exactly like a created feed, through the same save call.
     */
    private void handleMsgUpdateFeed(SocketBaseModel socketBaseModel) {
        Feed feed = BsWebSocketTool.parseSocketFeedContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().saveFeedListAndNotify(currentUser, Collections.singletonList(feed));
    }

    /**
     * Goes through updateMessageListAndNotify instead of the save call that handleMsgAddMessage
     * uses.
     */
    private void handleMsgUpdateMessage(SocketBaseModel socketBaseModel) {
        com.welvivia.tech.TypexIm.database.models.Message message = BsWebSocketTool.parseSocketMessageContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().updateMessageListAndNotify(Collections.singletonList(message), currentUser, null);
    }

    private void handleMsgUpdateUser(SocketBaseModel socketBaseModel) {
        User user = BsWebSocketTool.parseSocketUserContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().saveUserAndNotify(currentUser, user);
    }

    private void handleReadMessage(SocketBaseModel socketBaseModel) {
        UpdateReadModel updateReadModel = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), UpdateReadModel.class);
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().readMessageAndNotify(currentUser, updateReadModel, null);
    }

    /**
     * Builds a partial Contact holding only id, from user_id, and level; every other field keeps
     * its default. A missing key throws and skips the ack, as in handleAddContacts.
     */
    private void handleUpdateContacts(SocketBaseModel socketBaseModel) {
        Contact contact = new Contact();
        try {
            JSONObject contentJsonObject = new JSONObject(socketBaseModel.getContent().toString());
            contact.id = contentJsonObject.getString("user_id");
            contact.level = contentJsonObject.getInt("level");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().updateContactsAndNotify(currentUser, contact);
        DataSyncManager.getInstance().syncUsers(currentUser, Collections.singletonList(contact.id), null);
    }

    private void handleUpdateGroup(SocketBaseModel socketBaseModel) {
        GroupUpdateModel groupUpdateModel = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), GroupUpdateModel.class);
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().updateGroupAndNotify(currentUser, groupUpdateModel);
    }

    /**
     * Listeners are notified first, on the main thread; then the stored user record for the
     * update's id is refreshed.
     */
    private void handleUpdateLoginUser(SocketBaseModel socketBaseModel) {
        UserInfoUpdateModel user = GsonTool.jsonStringToModel(socketBaseModel.getContent().toString(), UserInfoUpdateModel.class);
        Message message = loginUserInfoHandler.obtainMessage(1, user);
        loginUserInfoHandler.sendMessage(message);
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().syncUsers(currentUser, Collections.singletonList(user.id), null);
    }

    private void handleUpdateMessageReaction(SocketBaseModel socketBaseModel) {
        com.welvivia.tech.TypexIm.database.models.Message message = BsWebSocketTool.parseSocketMessageContent(socketBaseModel.getContent());
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().updateMessageReactionAndNotify(currentUser, message);
    }

    /**
     * Only URLs starting with wss get a TLS socket factory; ws URLs keep the default plain socket.
     * A failure is only printed, which leaves the default factory in place.
     */
    private void initSSL(String url) {
        try {
            if (url.startsWith("wss")) {
                SSLContext sc = SSLContext.getInstance("TLS");
                // null trust managers: the platform's default certificate validation is used
                sc.init(null, null, new SecureRandom());
                setSocketFactory(sc.getSocketFactory());
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Runs on the timer thread. Because the tick is raised before the check is queued, the check
     * carries this ping's own value. A failed sendPing is ignored; the queued check then finds no
     * pong or a closed socket and takes the client offline.
     */
    private void pingServer() {
        synchronized (this) {
            pingPongTick++;
            Message msg = handler.obtainMessage(1, pingPongTick);
            // The check fires timeHeartIntervalCheck seconds later, converted to milliseconds.
            handler.sendMessageDelayed(msg, Constants.timeHeartIntervalCheck * 1000L);
            try {
                this.sendPing();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Contacts and masses start first with no listener, and feeds follow. Only feed success leads
     * on to the type 2 request and to the message and user sync for the returned feeds. A feed
     * failure is dropped, so the last status listeners saw stays FETCHING_FEED.
     */
    private void syncAllData() {
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().syncAllContact(currentUser, null);
        DataSyncManager.getInstance().syncAllMass(currentUser, null);
        Message message = syncStatusHandler.obtainMessage(1, IMDataSyncStatus.FETCHING_FEED);
        syncStatusHandler.sendMessage(message);
        DataSyncManager.getInstance().syncAllFeeds(currentUser, new SyncListener<List<Feed>>() {
            @Override
            public void onSyncSuccess(List<Feed> data) {
                callFeedListGetAll();
                syncFeedListMessage(data);
                syncFeedListUser(data);
            }

            @Override
            public void onSyncFailure(Exception e) {

            }
        });
    }

    /**
     * With no feeds nothing is posted, not even DONE, so the status stays at FETCHING_FEED. DONE
     * is posted only on success; a failure leaves FETCHING_MESSAGE as the last status.
     */
    private void syncFeedListMessage(@NonNull List<Feed> feeds) {
        if (feeds.isEmpty()) {
            return;
        }
        Message message = syncStatusHandler.obtainMessage(1, IMDataSyncStatus.FETCHING_MESSAGE);
        syncStatusHandler.sendMessage(message);
        DataSyncManager.getInstance().syncFeedListMessage(currentUser, feeds, new TypeXImCallback<Boolean>(Boolean.class) {
            @Override
            public void resultSuccess(Boolean result) {
                Message message = syncStatusHandler.obtainMessage(1, IMDataSyncStatus.DONE);
                syncStatusHandler.sendMessage(message);
            }

            @Override
            public void resultFailed(Exception exception, int status) {

            }
        });
    }

    /**
     * Must run before events are handled, since it sets currentUser. The session token goes onto
     * the model, then the user is persisted, the listener is told, and the full sync starts. A
     * null model is ignored and changes nothing.
     */
    public void handleUserLogin(UserLoginModel userLoginModel) {
        if (userLoginModel == null) {
            return;
        }
        userLoginModel.setToken(this.imToken);
        this.currentUser = userLoginModel;

        DataManager.getInstance().saveCurrentUser(this.currentUser);

        if (this.listener != null) {
            this.listener.onLogin(this.currentUser);
        }

        syncAllData();
    }

    /**
     * Every event that parses is acknowledged once its handler returns, unknown types included.
     * Text that is not a JSON object is printed and never acknowledged.
     */
    @Override
    public void onMessage(String message) {
        try {
            JSONObject messageJson = new JSONObject(message);
            SocketBaseModel socketBaseModel = new SocketBaseModel(messageJson);
            switch (socketBaseModel.getType()) {
                case Constants.SOCKET_MSG_CREATE_FEED:
                    handleMsgCreateFeed(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_UPDATE_FEED:
                    handleMsgUpdateFeed(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_ADD_MESSAGE:
                    handleMsgAddMessage(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_UPDATE_MESSAGE:
                    handleMsgUpdateMessage(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_UPDATE_USER:
                    handleMsgUpdateUser(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_READ_MESSAGE:
                    handleReadMessage(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_UPDATE_LOGIN_USER:
                    handleUpdateLoginUser(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_UPDATE_GROUP:
                    handleUpdateGroup(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_DELETE_MESSAGE:
                    handleDeleteMessage(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_ADD_MESSAGE_REACTION:
                    handleAddMessageReaction(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_UPDATE_MESSAGE_REACTION:
                    handleUpdateMessageReaction(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_DELETE_MESSAGE_REACTION:
                    handleDeleteMessageReaction(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_ADD_GROUP_MEMBER:
                    handleAddGroupMember(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_DELETE_GROUP_MEMBER:
                    handleDeleteGroupMember(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_ADD_CONTACTS:
                    handleAddContacts(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_UPDATE_CONTACTS:
                    handleUpdateContacts(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_DELETE_CONTACTS:
                    handleDeleteContacts(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_BLOCK_USER:
                    handleBlockUser(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_DEVICE_CODE:
                    this.handleDeviceCode(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_KICK_OUT_DEVICE:
                    this.handleKickOutDevice();
                    break;
                case Constants.SOCKET_MSG_OPEN_CLOCK_MESSAGE:
                    this.handleOpenClockMessage(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_DESTROY_MESSAGE:
                    this.handleDestroyMessage(socketBaseModel);
                    break;
                case Constants.SOCKET_MSG_RE_INIT:
                    this.handleReInitAllChats(socketBaseModel);
                    break;
                default:
                    break;
            }
            // Handlers that queue work on the database executor return at once, so for them this
            // ack goes out before their work finishes.
            sendAck(socketBaseModel.getId());
        } catch (JSONException e) {
            System.out.println("ERROR_MESSAGE:" + message);
        }
    }

    /**
     * Looks up the feed for the content's chat_id, sets deleted_at to the current time in
     * Date.toString() form, then saves and notifies. This runs on the database executor.
     */
    private void handleDestroyMessage(@NonNull SocketBaseModel socketBaseModel) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask() {
            @Override
            public Object run(Object data, String tag) throws Exception {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                try {
                    JSONObject messageJson = new JSONObject(socketBaseModel.getContent().toString());
                    String chat_id = messageJson.getString("chat_id");
                    Feed item = feedDao.getFeedByChatId(currentUser.getUser_id(), chat_id);
                    item.deleted_at = new Date().toString();
                    DataSyncManager.getInstance().saveFeedListAndNotify(currentUser, Collections.singletonList(item));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                return null;
            }
        });
    }

    /**
     * Passes the raw content string to listeners on the main thread.
     */
    private void handleDeviceCode(SocketBaseModel socketBaseModel) {
        handler.post(() -> NotifyListenerManager.getInstance().notifyAuthDeviceCode(socketBaseModel.getContent().toString()));
    }

    /**
     * The content is cast straight to JSONObject, so it must arrive as an object. Each entry of
     * msgs_open_clock names a stored message whose msg_expire_at and open_clock are overwritten,
     * and all of them are then saved in one update call; two entries, for example, give a
     * two-message list.
     */
    private void handleOpenClockMessage(SocketBaseModel socketBaseModel) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask() {
            @Override
            public Object run(Object data, String tag) throws Exception {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();

                JSONObject object = (JSONObject) socketBaseModel.getContent();
                List<com.welvivia.tech.TypexIm.database.models.Message> fetchList = new ArrayList<>();
                try {
                    JSONArray fetchArray = object.getJSONArray("msgs_open_clock");
                    for (int i = 0; i < fetchArray.length(); i++) {
                        JSONObject jsonObject = fetchArray.getJSONObject(i);
                        com.welvivia.tech.TypexIm.database.models.Message message = messageDao.getMessageByMessageID(currentUser.getUser_id(), jsonObject.getString("message_id"));
                        message.msg_expire_at = jsonObject.getInt("msg_expire_at");
                        message.open_clock = jsonObject.getInt("open_clock");
                        fetchList.add(message);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                DataSyncManager.getInstance().updateMessageListAndNotify(fetchList, currentUser, null);
                return null;
            }
        });
    }

    /**
     * Empties the message, feed, chat, contact, mass and user tables on the database executor. On
     * success it clears the cached latest feeds and runs the full sync again for the current user.
     * A failure is only printed, and no resync starts.
     */
    private void handleReInitAllChats(@NonNull SocketBaseModel socketBaseModel) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<SocketBaseModel, Boolean>() {
            @Override
            public Boolean run(SocketBaseModel data, String tag) {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();
                ContactDao contactDao = TypeXDataBase.getDatabaseInstance().getContactDao();
                MassDao massDao = TypeXDataBase.getDatabaseInstance().getMassDao();
                UserDao userDao = TypeXDataBase.getDatabaseInstance().getUserDao();
                messageDao.clearTable();
                feedDao.clearTable();
                chatDao.clearTable();
                contactDao.clearTable();
                massDao.clearTable();
                userDao.clearTable();
                return true;
            }

            @Override
            public void success(Boolean data, String tag) {
                DataManager.getInstance().clearFeedLatest();
                syncAllData();
            }

            @Override
            public void failure(Exception e, String tag) {
                System.out.println(e.getMessage());
            }
        }, socketBaseModel);
    }

    /**
     * Passes only the handshake's HTTP status message on; login and sync do not start here.
     */
    @Override
    public void onOpen(ServerHandshake serverHandshakeData) {
        if (listener != null) {
            listener.onOpen(serverHandshakeData.getHttpStatusMessage());
        }
    }

    /**
     * Fetches the user records for the given feeds. No callback is passed, so failures are not
     * reported.
     */
    private void syncFeedListUser(List<Feed> feeds) {
        UserLoginModel currentUser = this.currentUser;
        DataSyncManager.getInstance().syncFeedListUsers(currentUser, feeds, null);
    }

    /**
     * Closes without telling the listener, since isOffline is false; a later onClose is absorbed
     * by the stopped-timer check.
     */
    public void closeConnection() {
        connectionOffline(false);
    }

    /**
     * Also reached after connectionOffline's own close(), where it returns early.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        connectionOffline(true);
    }

    /**
     * Treats any error as a disconnect; once the timer is stopped, later calls do nothing.
     */
    @Override
    public void onError(Exception ex) {
        connectionOffline(true);
    }

    /**
     * Behaves like an error close: the heartbeat stops and the listener is told, unless the client
     * was already offline. Nothing in this class restarts the heartbeat afterwards.
     */
    public void pauseConnection() {
        connectionOffline(true);
    }

    /**
     * Any pong moves the tick on, so every heartbeat check still pending sees a changed value and
     * passes.
     */
    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
        super.onWebsocketPong(conn, f);
        pingPongTick++;
    }

    /**
     * Returns null instead of throwing for a malformed string; passing that null to the
     * constructor would fail at serverUri.toString().
     */
    @Nullable
    public static URI generateUri(String uriString) {
        try {
            return new URI(uriString);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
