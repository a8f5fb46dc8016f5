/*
 * Keeps the local database, reached through TypeXDataBase DAOs, in step with server data and
 * pushed events for feeds, chats, messages, users, contacts and mass records, and tells listeners
 * through NotifyListenerManager what changed. Public "AndNotify" methods queue an LXAsyncTask on a
 * PoolExecutorManager executor: its run step does the DAO work, and its success step sends
 * notifications and fires any callback. Private "Sync" helpers do the blocking reads and writes
 * and return a DataSyncModel that bundles the changed messages, feeds, users and contacts. Paged
 * server syncs for feeds, contacts and mass records call themselves page by page, and on failure
 * they retry every 2 seconds on the main looper while MMKV still holds "userInfo". Most queries
 * are scoped by the current user's id, and written rows are stamped with it in insert_user.
 */
package com.welvivia.tech.TypexIm.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.welvivia.tech.TypexIm.base.IMDataSyncStatus;
import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.dao.ChatDao;
import com.welvivia.tech.TypexIm.database.dao.ContactDao;
import com.welvivia.tech.TypexIm.database.dao.FeedDao;
import com.welvivia.tech.TypexIm.database.dao.MassDao;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.dao.UserDao;
import com.welvivia.tech.TypexIm.database.models.Chat;
import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Mass;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.database.tool.UpdateTool;
import com.welvivia.tech.TypexIm.listener.SyncListener;
import com.welvivia.tech.TypexIm.models.ContactResponse;
import com.welvivia.tech.TypexIm.models.FeedResponse;
import com.welvivia.tech.TypexIm.models.GroupMemberModel;
import com.welvivia.tech.TypexIm.models.GroupUpdateModel;
import com.welvivia.tech.TypexIm.models.MassResponse;
import com.welvivia.tech.TypexIm.models.UpdateDelMsgModel;
import com.welvivia.tech.TypexIm.models.UpdateReadModel;
import com.welvivia.tech.TypexIm.models.UserLoginModel;
import com.welvivia.tech.TypexIm.request.Base.TypeXImCallback;
import com.welvivia.tech.TypexIm.request.Base.TypeXImListCallback;
import com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask.LXAsyncTask;
import com.welvivia.tech.TypexIm.service.TypeXHttpService;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.welvivia.tech.TypexIm.tools.StringTool;
import com.tencent.mmkv.MMKV;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton, reached only through getInstance. It keeps no fields of its own, so all
 * state lives in the database, DataManager and MMKV.
 */
public class DataSyncManager {


    /**
     * Initialization-on-demand holder. The JVM builds the instance once, the first time
     * getInstance touches this class, and needs no explicit locking to do so.
     */
    public static final class InstanceHolder {
        public static final DataSyncManager instance = new DataSyncManager();

        private InstanceHolder() {
        }
    }

    public static DataSyncManager getInstance() {
        return DataSyncManager.InstanceHolder.instance;
    }


    /**
     * Soft delete. The row is kept, with is_delete set to 1, and the updated feed is returned so
     * deleteFeedAndNotify can broadcast it. The feed must exist for the current user, because the
     * lookup result is used without a null check.
     */
    private Feed deleteFeedSync(String feedID, UserLoginModel currentUser) {
        FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
        Feed feed = feedDao.getFeedById(currentUser.getUser_id(), feedID);

        feed.is_delete = 1;
        feedDao.update(feed);
        return feed;
    }

    /**
     * Returns null when the message is not stored locally, and deleteMessageAndNotify then sends
     * nothing. Otherwise the message takes the delete model's hide and expire ids and is stamped
     * deleted_at. The message is always in the result, and the feed is added only when the deleted
     * message was the feed's preview.
     */
    private DataSyncModel deleteMessageSync(UserLoginModel currentUser, UpdateDelMsgModel model) {
        DataSyncModel dataSyncModel = new DataSyncModel();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
        ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();

        Message localMessage = messageDao.getMessageByChatIdAndMessageID(currentUser.getUser_id(), model.getChat_id(), model.getId());
        if (localMessage == null) return null;
        localMessage.hide_ids = model.getHide_ids();
        localMessage.expire_ids = model.getExpire_ids();
        // deleted_at receives the default Date.toString text, not a server-supplied value.
        localMessage.deleted_at = new Date().toString();
        messageDao.insertOrUpdateAll(Collections.singletonList(localMessage));


        Chat chat = chatDao.getChatById(currentUser.getUser_id(), localMessage.chat_id);
        Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), localMessage.chat_id);
        // Only messages from other users can be in unread_message_ids, so the removal is skipped
        // for the user's own messages. The list is rebuilt as a fresh ArrayList before the
        // removal, so only this feed's copy changes.
        if (!Objects.equals(localMessage.sender_id, currentUser.getUser_id())){
            feed.unread_message_ids = new ArrayList<>(feed.unread_message_ids);
            feed.unread_message_ids.remove(model.getId());
        }
        feedDao.update(feed);
        // The preview is rebuilt only when the deleted message sits at the feed's
        // last_message_position. Any other deletion leaves the preview alone. The former-latest
        // query gets the user id wrapped in % wildcards, as a LIKE-style pattern.
        if (chat != null && Objects.equals(localMessage.position, feed.last_message_position)) {
            feed.chat = chatDao.getChatById(currentUser.getUser_id(), feed.chat_id);
            Message message = messageDao.getFormerLatestMessage(currentUser.getUser_id(),localMessage.chat_id, "%" + currentUser.getUser_id() + "%");

            feed.last_message = message == null ? null : message.content;
            feed.last_message_id = message == null ? null : message.id;
            feed.last_message_position = message == null ? null : message.position;
            feed.last_message_kind_id = message == null ? null : message.message_kind_id;
            feed.last_message_type_id = message == null ? null : message.message_type_id;
            feed.last_message_sender_id = message == null ? null : message.sender_id;

            // Read means someone other than the current user has read it. reader_ids [me, B]
            // becomes [B] after the removal, so the flag is true. [me] becomes empty, so the flag
            // is false. With no earlier message the flag is false.
            List<String> reader_ids = message == null ? new ArrayList<>() : new ArrayList<>(message.reader_ids);
            reader_ids.remove(currentUser.getUser_id());
            feed.last_message_is_read = message != null && !reader_ids.isEmpty();
            // The feed keeps the deleted message's send time as its last update, and
            // last_delete_position records the position that was removed.
            feed.last_updated_at = localMessage.send_at;
            feed.last_delete_position = localMessage.position;
            feedDao.update(feed);
            dataSyncModel.setMessageList(Collections.singletonList(localMessage));
            dataSyncModel.setFeedList(Collections.singletonList(feed));
        } else {
            dataSyncModel.setMessageList(Collections.singletonList(localMessage));

        }
        return dataSyncModel;
    }

    /**
     * Merges the pushed reader ids into each listed stored message and clears those ids from the
     * feed's unread, @ and important lists. An empty lookup returns an empty model with nothing
     * written.
     */
    private DataSyncModel readMessageSync(UpdateReadModel readModel, UserLoginModel currentUser) {
        DataSyncModel dataSyncModel = new DataSyncModel();
        List<Feed> feedList = new ArrayList<>();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
        ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();

        List<Message> localMessageList = messageDao.getMessageByChatIdAndMessageIDS(currentUser.getUser_id(), readModel.getChat_id(), readModel.getMessage_ids());
        if (localMessageList.isEmpty()) return dataSyncModel;

        for (Message localMessage : localMessageList) {
            List<String> reader_ids = new ArrayList<>(localMessage.reader_ids);
            reader_ids.addAll(readModel.getReader_ids());

            // Duplicates are dropped through a HashSet, so order is not kept. Stored [A] plus
            // pushed [A, B] gives two ids in hash order.
            Set<String> noDuplicates = new HashSet<>(reader_ids);

            localMessage.reader_ids = new ArrayList<>(noDuplicates);
            // The feed is read again for each message, so each pass starts from what the previous
            // pass wrote. It joins the returned feedList only when this message is the feed's last
            // message, and then last_message_is_read becomes true.
            Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), readModel.getChat_id());
            if (Objects.equals(feed.last_message_position, localMessage.position)) {
                feed.last_message_is_read = true;
                feed.chat = chatDao.getChatById(currentUser.getUser_id(), feed.chat_id);
                feedDao.update(feed);
                feedList.add(feed);
            }

            feed.unread_message_ids = new ArrayList<>(feed.unread_message_ids);
            feed.unread_message_ids.remove(localMessage.id);
            feed.at_message_ids = new ArrayList<>(feed.at_message_ids);
            feed.at_message_ids.remove(localMessage.id);

            feed.important_message_ids = new ArrayList<>(feed.important_message_ids);
            feed.important_message_ids.remove(localMessage.id);
            // badge is reset to 0 whenever any message in the batch is processed, however many
            // unread ids remain.
            feed.badge = 0;
            feedDao.update(feed);
        }
        // Messages are written once, after the loop, and the rows returned by insertOrUpdateAll
        // are what listeners receive.
        List<Message> savedMessages = messageDao.insertOrUpdateAll(localMessageList);
        dataSyncModel.setFeedList(feedList);
        dataSyncModel.setMessageList(savedMessages);
        return dataSyncModel;
    }

    /**
     * Sorts the caller's list in place, newest first. Each feed is stamped with the current user
     * and upserted. Each feed's embedded chat is written, then reloaded from the database, so the
     * returned feeds carry stored chat rows. An empty list writes nothing and returns an empty
     * list.
     */
    private List<Feed> saveFeedListAsync(UserLoginModel currentUser, List<Feed> feedList) {
        FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
        List<Feed> savedFeedList = new ArrayList<>();

        // The comparator puts f2 before f1, which gives descending order. Feeds updated at 10:00
        // and 12:00 come out as 12:00 first.
        Collections.sort(feedList, (f1, f2) ->
                StringTool.parseDate(f2.last_updated_at).compareTo(StringTool.parseDate(f1.last_updated_at)));

        for (Feed feed : feedList) {
            feed.insert_user = currentUser.getUser_id();
            // For chat types 3 and 4, a feed that arrives with deleted_at set has its local
            // messages removed by chat id, and its unread list is cleared before the upsert.
            if (!TextUtils.isEmpty(feed.deleted_at) && (feed.chat_type == 3 || feed.chat_type == 4)) {
                TypeXDataBase.getDatabaseInstance().getMessageDao().deleteSecurityChatMessage(feed.chat_id);
                feed.unread_message_ids = new ArrayList<>();
            }
        }
        if (!feedList.isEmpty()) {
            savedFeedList = feedDao.insertOrUpdateAll(feedList);
        }

        ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();
        List<Chat> saveChatList = new ArrayList<>();
        for (Feed feed : savedFeedList) {
            if (feed.chat != null) {
                feed.chat.insert_user = currentUser.getUser_id();
                saveChatList.add(feed.chat);
            }
        }

        if (!saveChatList.isEmpty()) {
            chatDao.insertAll(saveChatList);
        }

        // Every saved feed has its chat replaced by the stored row, including feeds whose chat was
        // null before. That chat may then be null if no row exists.
        for (Feed feed : savedFeedList) {
            feed.chat = chatDao.getChatById(currentUser.getUser_id(), feed.chat_id);
        }

        return savedFeedList;
    }


    /**
     * Stamps insert_user and upserts. It returns the same list it was given, and skips the write
     * for an empty list.
     */
    private List<User> saveUserListSync(UserLoginModel currentUser, List<User> userReplys) {
        UserDao userDao = TypeXDataBase.getDatabaseInstance().getUserDao();
        for (User user : userReplys) {
            user.insert_user = currentUser.getUser_id();
        }
        if (!userReplys.isEmpty()) {
            userDao.insertOrUpdateAll(userReplys);
        }

        return userReplys;
    }

    /**
     * Collects the staff_id of each user, drops ids whose users are already stored locally,
     * fetches the rest from the server and saves them. The userList parameter is reused for the
     * fetched result, so the return value holds only newly fetched staff users.
     */
    private List<User> syncFeedListStaffUsersSync(UserLoginModel currentUser, List<User> userList) throws Exception {
        List<String> staff_ids = new ArrayList<>();

        for (int i = 0; i < userList.size(); i++) {
            if (!StringTool.isEmpty(userList.get(i).staff_id)) {
                staff_ids.add(userList.get(i).staff_id);
            }
        }

        List<User> staffUserList = TypeXDataBase.getDatabaseInstance().getUserDao().getUsersByIds(currentUser.getUser_id(), new ArrayList<>(staff_ids));

        for (User user : staffUserList) {
            staff_ids.remove(user.id);
        }

        userList = TypeXHttpService.getInstance().fetchUserListSync(new ArrayList<>(staff_ids));

        userList = saveUserListSync(currentUser, userList);

        return userList;
    }

    /**
     * Gathers the union of chat_member across all feeds and removes ids that are already stored.
     * With nothing missing, it returns the local users and makes no network call. Otherwise it
     * returns only the users fetched now, plus their staff. Example: members {A, B, C} with A and
     * B stored fetches C, and then any staff of C that is not stored, and the result is [C,
     * staff].
     */
    private List<User> syncFeedListUsersSync(UserLoginModel currentUser, List<Feed> feedList) throws Exception {
        Set<String> userIds = new HashSet<>();

        for (int i = 0; i < feedList.size(); i++) {
            if (feedList.get(i).chat_member != null) {
                userIds.addAll(feedList.get(i).chat_member);
            }
        }

        List<User> localUsers = TypeXDataBase.getDatabaseInstance().getUserDao().getUsersByIds(currentUser.getUser_id(), new ArrayList<>(userIds));

        for (User user : localUsers) {
            userIds.remove(user.id);
        }
        if (userIds.isEmpty()) {
            return localUsers;
        }

        List<User> userList = TypeXHttpService.getInstance().fetchUserListSync(new ArrayList<>(userIds));
        List<User> staffList = syncFeedListStaffUsersSync(currentUser, userList);
        List<User> allUsers = new ArrayList<>();
        allUsers.addAll(userList);
        allUsers.addAll(staffList);
        return saveUserListSync(currentUser, allUsers);
    }

    /**
     * Unlike the feed variant, this fetches every given id without checking local rows. It then
     * fetches and saves the staff of those users, again without a local check. It returns the
     * users and their staff together, with users first.
     */
    private List<User> syncUserListByIdSync(UserLoginModel currentUser, List<String> userIds) throws Exception {

        List<User> userList = TypeXHttpService.getInstance().fetchUserListSync(userIds);

        userList = saveUserListSync(currentUser, userList);

        List<String> staff_ids = new ArrayList<>();

        for (int i = 0; i < userList.size(); i++) {
            if (!StringTool.isEmpty(userList.get(i).staff_id)) {
                staff_ids.add(userList.get(i).staff_id);
            }
        }
        List<User> staffList = TypeXHttpService.getInstance().fetchUserListSync(staff_ids);

        staffList = saveUserListSync(currentUser, staffList);

        List<User> allUsers = new ArrayList<>();
        allUsers.addAll(userList);
        allUsers.addAll(staffList);


        return allUsers;
    }

    /**
     * Removes unsent local messages, one async lookup per id. A message that already has send_at
     * was delivered, so "0" is returned and nothing changes; so does an id with no stored message.
     * An unsent one is hidden for the current user and "1" is returned. A failed lookup also
     * returns "0".
     */
    public void deleteLocalErrorMessage(List<String> idList, MethodChannel.Result result){
        // The DAO and the current user are captured once. Every per-id task below runs against
        // this same user.
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        UserLoginModel currentUser = DataManager.getInstance().getCurrentUser();
        if (idList != null) {
            for (String id : idList) {
                PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<Object, Message>() {
                    @Override
                    public Message run(Object o, String callBackData) throws Exception {
                        return messageDao.getMessageByMessageID(currentUser.getUser_id(), id);
                    }

                    @Override
                    public void success(Message message, String callBackData) {
                        if (message == null || message.send_at != null){
                            result.success("0");
                            return;
                        }

                        UpdateDelMsgModel updateDelMsgModel = new UpdateDelMsgModel();
                        updateDelMsgModel.setId(message.id);
                        updateDelMsgModel.setChat_id(message.chat_id);
                        List<String> ids = new ArrayList<>();
                        ids.add(currentUser.getUser_id());
                        updateDelMsgModel.setHide_ids(ids);
                        // Deletion goes through deleteMessageAndNotify, which queues another
                        // database task. "1" is sent before that hide is written.
                        DataSyncManager.getInstance().deleteMessageAndNotify(updateDelMsgModel, currentUser);
                        result.success("1");
                    }

                    @Override
                    public void failure(Exception e, String callBackData) {
                        result.success("0");
                    }
                });
            }
        }
    }


    /**
     * Stamps every message as saved (insert_user, time_stamp now, send_state 1, refreshed client
     * id) and upserts them all. A feed is touched only for a message newer than its chat's
     * max_position. The chat is read again per message, so batch order matters. With max 40, the
     * batch [41, 42] moves the preview to 41 and then 42. The batch [42, 41] sets 42, and 41 is
     * then saved without touching the feed.
     */
    public DataSyncModel saveMessageListSync(UserLoginModel currentUser, List<Message> messagesDataSyn) {
        DataSyncModel dataSyncModel = new DataSyncModel();

        List<Feed> feedListUpdate = new ArrayList<>();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
        ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();

        for (Message message : messagesDataSyn) {
            message.insert_user = currentUser.getUser_id();
            message.time_stamp = System.currentTimeMillis();
            message.send_state = 1;
            message.refreshClientMsgId();


            Chat chat = chatDao.getChatById(currentUser.getUser_id(), message.chat_id);
            // A missing chat or a null position on either side skips all feed work for that
            // message, but the message is still saved.
            if (chat != null && message.position != null && chat.max_position != null && message.position > chat.max_position) {
                chat.max_position = message.position;
                chatDao.update(chat);

                // The chat row was just updated, so it is loaded again into feed.chat and
                // listeners see the new max_position.
                Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), message.chat_id);
                feed.chat = chatDao.getChatById(currentUser.getUser_id(), feed.chat_id);

                // A message hidden for the current user still advances the chat's max_position but
                // does not become the feed's preview.
                if (!message.hide_ids.contains(currentUser.getUser_id())) {
                    feed.last_message = message.content;
                    feed.last_message_id = message.id;
                    feed.last_message_position = message.position;
                    feed.last_message_kind_id = message.message_kind_id;
                    feed.last_message_type_id = message.message_type_id;
                    feed.last_message_sender_id = message.sender_id;
                    feed.last_updated_at = message.send_at;
                    feed.last_message_operation = 0;
                    // content must parse as a JSON object. Otherwise the RuntimeException ends the
                    // whole batch before any message is written. An @ entry counts when it is the
                    // current user's id, or when it is "all" and the message comes from someone
                    // else.
                    try {
                        JSONObject jsonObject = new JSONObject(message.content);
                        if(jsonObject.has("at_user_ids")){
                            JSONArray at_user_ids = jsonObject.getJSONArray("at_user_ids");
                            for (int i = 0; i < at_user_ids.length(); i++) {

                                if (((String) at_user_ids.get(i)).equals(currentUser.getUser_id()) || (((String) at_user_ids.get(i)).equals("all") && !message.sender_id.equals(currentUser.getUser_id()))) {
                                    Set<String> noDuplicates = new HashSet<>(feed.at_message_ids);
                                    noDuplicates.add(message.id);
                                    feed.at_message_ids = new ArrayList<>(noDuplicates);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // A message whose sender is one of the user's important contacts is added to
                    // important_message_ids. The loop stops at the first match.
                    List<Contact> contactList = TypeXDataBase.getDatabaseInstance().getContactDao().getImportantContacts(currentUser.getUser_id());
                    Set<String> noDuplicates = new HashSet<>(feed.important_message_ids);
                    for (Contact contact : contactList) {
                        if (contact.id.equals(message.sender_id)) {
                            noDuplicates.add(message.id);
                            break;
                        }
                    }

                    feed.important_message_ids = new ArrayList<>(noDuplicates);

                    List<String> reader_ids = new ArrayList<>(message.reader_ids);
                    reader_ids.remove(currentUser.getUser_id());
                    // Same rule as the delete path: the preview counts as read only if someone
                    // besides the current user appears in reader_ids.
                    feed.last_message_is_read = !reader_ids.isEmpty();
                }
                // Any newer message brings a soft-deleted feed back, even one that is hidden for
                // the user.
                feed.is_delete = 0;

                // Unread counting skips the user's own messages, text messages of kind
                // MESSAGE_KIND_CENTER, and messages hidden for the user. The HashSet keeps a
                // repeated save from counting the same id twice.
                if (!Objects.equals(message.sender_id, currentUser.getUser_id()) && !(message.message_type_id == Constants.MESSAGE_TYPE_TEXT && message.message_kind_id == Constants.MESSAGE_KIND_CENTER) && !message.hide_ids.contains(currentUser.getUser_id())) {
                    Set<String> noDuplicates = new HashSet<>(feed.unread_message_ids);
                    noDuplicates.add(message.id);

                    feed.unread_message_ids = new ArrayList<>(noDuplicates);
                }
                feedDao.update(feed);
                feedListUpdate.add(feed);
            }
        }

        // The list is replaced by what insertOrUpdateAll returns, and that list is what goes back
        // in the model.
        messagesDataSyn = messageDao.insertOrUpdateAll(messagesDataSyn);

        dataSyncModel.setMessageList(messagesDataSyn);
        dataSyncModel.setFeedList(feedListUpdate);

        return dataSyncModel;
    }

    /**
     * Folds a pushed user profile into the stored user, the matching contact and the one-to-one
     * feed whose target is that user. Each part is written only if it exists locally, so the model
     * can come back with any mix of lists set.
     */
    public DataSyncModel saveUserSync(UserLoginModel currentUser, User user) {
        DataSyncModel dataSyncModel = new DataSyncModel();
        UserDao userDao = TypeXDataBase.getDatabaseInstance().getUserDao();
        List<User> userList = userDao.getUsersByIds(currentUser.getUser_id(), Collections.singletonList(user.id));
        User localUser = userList.isEmpty()?null:userList.get(0);

        if (localUser != null) {
            // updateNonNullFields copies only non-null fields from the pushed user onto the stored
            // one. The merged localUser then feeds the business_info values below.
            UpdateTool.updateNonNullFields(localUser, user);
            userDao.insertOrUpdate(localUser);
            dataSyncModel.setUserList(Collections.singletonList(localUser));
        }

        ContactDao contactDao = TypeXDataBase.getDatabaseInstance().getContactDao();
        List<Contact> contactList = contactDao.getContactsByIds(currentUser.getUser_id(), Collections.singletonList(user.id));
        if (!contactList.isEmpty()) {
            Contact contactLocal = contactList.get(0);
            UpdateTool.updateContactByUser(contactLocal, user);
            contactDao.insertOrUpdate(contactLocal);
            dataSyncModel.setContactList(Collections.singletonList(contactLocal));
        }

        FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
        ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();

        // The feed takes avatar and name straight from the pushed user. business_info takes its
        // four values from the merged local user, and only when both exist, leaving each value
        // unchanged when it is null.
        Feed feed = feedDao.getFeedByTargetId(currentUser.getUser_id(), user.id);

        if (feed != null) {
            if (user.avatar != null) feed.avatar = user.avatar;
            if (user.name != null) feed.name = user.name;
            if (feed.business_info != null && localUser != null) {
                if(localUser.v_level != null){
                    feed.business_info.setV_level(localUser.v_level);
                }
                if(localUser.deposit_progress != null){
                    feed.business_info.setDeposit_progress(localUser.deposit_progress);
                }
                if(localUser.host_flag != null){
                    feed.business_info.setHost_flag(localUser.host_flag);
                }
                if(localUser.whale != null){
                    feed.business_info.setWhale(localUser.whale);
                }
            }
            feedDao.update(feed);
            feed.chat = chatDao.getChatById(currentUser.getUser_id(), feed.chat_id);
            dataSyncModel.setFeedList(Collections.singletonList(feed));
        }

        return dataSyncModel;
    }

    /**
     * An empty stored feed-latest value means there has been no earlier full sync. isLoad is then
     * true, and pages are reported as loads rather than updates. The sync starts with an empty
     * last feed id, which marks the first page, and fetches 30 feeds per page.
     */
    public void syncAllFeeds(UserLoginModel currentUser, SyncListener<List<Feed>> syncListener) {
        String last_refresh_at = DataManager.getInstance().getFeedLatest();
        syncAllFeedsFunc(currentUser, last_refresh_at, "", StringTool.isEmpty(last_refresh_at), "30", new ArrayList<>(), new TypeXImListCallback<Feed>(Feed.class) {
            @Override
            public void resultFailed(Exception e, int resultCode) {
                if (syncListener != null) {
                    syncListener.onSyncFailure(e);
                }
            }

            @Override
            public void resultSuccess(List<Feed> feedList) {
                if (syncListener != null) syncListener.onSyncSuccess(feedList);
            }
        });
    }

    public void syncFeedListMessage(UserLoginModel currentUser, List<Feed> feedList, TypeXImCallback<Boolean> commonImCallback) {

        // A copy is made so that finished feeds can be removed without changing the caller's list.
        List<Feed> pendingFeeds = new ArrayList<>(feedList);

        // Each feed's message sync runs on its own. pendingFeeds holds the feeds still pending,
        // and true is reported once, when the last one succeeds, or at once for an empty feedList.
        // Every failed feed reports false separately.
        if (commonImCallback != null && feedList.isEmpty()) {
            commonImCallback.resultSuccess(true);
        }
        for (Feed feed : feedList) {
            // Each feed gets 5 retries, so up to 6 attempts in syncFeedMessage.
            syncFeedMessage(currentUser, feed, 5, new TypeXImCallback<Boolean>(Boolean.class) {

                @Override
                public void resultSuccess(Boolean aBoolean) {
                    pendingFeeds.remove(feed);
                    if (commonImCallback != null && pendingFeeds.isEmpty()) {
                        commonImCallback.resultSuccess(true);
                    }
                }

                @Override
                public void resultFailed(Exception e, int resultCode) {
                    commonImCallback.resultSuccess(false);
                }
            });
        }
    }

    /**
     * Applies edit-style changes to messages already stored. Unlike saveMessageListSync, it skips
     * the position check, so any message with a known chat and max_position touches its feed. The
     * feed's last-operation fields are copied from the message unless the stored copy is hidden
     * for the user. The stored message must exist, because its hide_ids are read without a null
     * check.
     */
    public DataSyncModel updateMessageListSync(UserLoginModel currentUser, List<Message> messagesDataSyn) {
        DataSyncModel dataSyncModel = new DataSyncModel();

        List<Feed> feedListUpdate = new ArrayList<>();
        MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
        FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
        ChatDao chatDao = TypeXDataBase.getDatabaseInstance().getChatDao();

        for (Message message : messagesDataSyn) {
            message.insert_user = currentUser.getUser_id();
            message.time_stamp = System.currentTimeMillis();
            message.send_state = 1;
            message.refreshClientMsgId();


            Chat chat = chatDao.getChatById(currentUser.getUser_id(), message.chat_id);
            if (chat != null && chat.max_position != null) {

                Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), message.chat_id);
                feed.chat = chatDao.getChatById(currentUser.getUser_id(), feed.chat_id);

                Message localMessage = messageDao.getMessageByMessageID(currentUser.getUser_id(), message.id);
                if (!localMessage.hide_ids.contains(currentUser.getUser_id())) {
                    feed.last_message_operation = message.operation;
                    feed.last_message_operation_user_id = message.operation_user_id;
                }
                // Any update brings a soft-deleted feed back, and the feed is added to the result
                // whether or not the operation fields changed.
                feed.is_delete = 0;
                feedDao.update(feed);
                feedListUpdate.add(feed);
            }
        }

        messagesDataSyn = messageDao.insertOrUpdateAll(messagesDataSyn);

        dataSyncModel.setMessageList(messagesDataSyn);
        dataSyncModel.setFeedList(feedListUpdate);

        return dataSyncModel;
    }


    /**
     * Runs saveFeedListAsync on the database executor and reports database failures with
     * RESULT_FAILED_DATABASE. A null callback makes the save fire-and-forget.
     */
    private void saveFeedList(UserLoginModel currentUser, List<Feed> feedList, TypeXImListCallback<Feed> callback) {

        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<List<Feed>, List<Feed>>() {
            @Override
            public List<Feed> run(List<Feed> feedList, String callBackData) throws Exception {
                return saveFeedListAsync(currentUser, feedList);
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null)
                    callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(List<Feed> feedList, String callBackData) {
                if (callback != null) callback.resultSuccess(feedList);
            }
        }, feedList);
    }

    /**
     * Saves one page of feeds, then reports it as a load or an update. Only the first page starts
     * message and user syncing. It also sends FETCHING_FIRST_FEEDS_DONE. When that page is also
     * the last one, it sends FETCHING_MESSAGE at once and DONE after every feed's messages have
     * synced. Later pages are only saved and announced.
     */
    private void saveFeedListLoadAndNotify(UserLoginModel currentUser, List<Feed> feedList, boolean isLoad, boolean isFirstPage, boolean has_more) {

        saveFeedList(currentUser, feedList, new TypeXImListCallback<Feed>(Feed.class) {
            @Override
            public void resultFailed(Exception e, int resultCode) {

            }

            @Override
            public void resultSuccess(List<Feed> savedFeedList) {
                if (isLoad) {
                    NotifyListenerManager.getInstance().notifyFeedLoad(savedFeedList);
                } else {
                    NotifyListenerManager.getInstance().notifyFeedUpdate(savedFeedList);
                }

                if (isFirstPage) {
                    NotifyListenerManager.getInstance().notifyIMDataSyncStatus(IMDataSyncStatus.FETCHING_FIRST_FEEDS_DONE);
                    if(!has_more){
                        NotifyListenerManager.getInstance().notifyIMDataSyncStatus(IMDataSyncStatus.FETCHING_MESSAGE);
                    }
                    DataSyncManager.getInstance().syncFeedListMessage(currentUser, savedFeedList, new TypeXImCallback<Boolean>(Boolean.class) {
                        @Override
                        public void resultSuccess(Boolean aBoolean) {
                            if(!has_more){
                                NotifyListenerManager.getInstance().notifyIMDataSyncStatus(IMDataSyncStatus.DONE);
                            }
                        }

                        @Override
                        public void resultFailed(Exception e, int resultCode) {

                        }
                    });
                    try {
                        // The blocking user sync runs on whatever thread delivers this callback
                        // and makes network calls there. Its errors are only logged. The queued
                        // syncFeedListUsers that follows retries on its own.
                        DataSyncManager.getInstance().syncFeedListUsersSync(currentUser, feedList);//同步会话相关联系人
                    } catch (Exception e) {
                        Log.e(this.getClass().getName(), "syncFeedListUsersSync exception:" + e);
                    }
                    DataSyncManager.getInstance().syncFeedListUsers(currentUser, savedFeedList, null);
                }
            }
        });
    }

    /**
     * A null list makes run return null. success then reports a "no mass data" failure instead of
     * a result.
     */
    private void saveMassList(List<Mass> massList, UserLoginModel currentUser, TypeXImListCallback<Mass> callback) {

        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<List<Mass>, List<Mass>>() {
            @Override
            public List<Mass> run(List<Mass> massList, String callBackData) {
                if (massList == null) return null;
                MassDao massDao = TypeXDataBase.getDatabaseInstance().getMassDao();
                for (Mass mass : massList) {
                    mass.insert_user = currentUser.getUser_id();
                }
                if (!massList.isEmpty()) {
                    massDao.insertOrUpdateAll(massList);
                }
                return massList;
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null)
                    callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(List<Mass> massList, String callBackData) {
                if (callback != null) {
                    if (massList == null) {
                        callback.resultFailed(new Exception("no mass data"), ApiConfigs.RESULT_FAILED_DATABASE);
                    } else {
                        callback.resultSuccess(massList);
                    }
                }
            }
        }, massList);
    }

    /**
     * Fetches contacts 200 per page. Each page is saved, fire-and-forget, and its users are
     * refreshed through syncUsers before the next page is requested. With total_page 3, pages 1, 2
     * and 3 are fetched, and the callback gets only page 3's response. A body that does not parse
     * ends the loop with a null success.
     */
    private void syncAllContactFunc(UserLoginModel currentUser, int page, TypeXImCallback<ContactResponse> callback) {

        TypeXHttpService.getInstance().getContactList(page, 200, new TypeXImCallback<String>(String.class) {

            @Override
            public void resultSuccess(String result) {
                ContactResponse contactResponse = GsonTool.jsonStringToModel(result, ContactResponse.class);
                if (contactResponse == null){
                    callback.resultSuccess(null);
                    return;
                }
                DataSyncManager.getInstance().saveContactList(contactResponse.getContacts(), currentUser, null);
                if (contactResponse.getContacts() != null) {
                    List<String> userIds = new ArrayList<>();
                    for (Contact contact : contactResponse.getContacts()) {
                        userIds.add(contact.id);
                    }
                    DataSyncManager.getInstance().syncUsers(currentUser, userIds, null);
                }

                if (contactResponse.getTotal_page() > page) {
                    syncAllContactFunc(currentUser, page + 1, callback);
                } else {
                    callback.resultSuccess(contactResponse);
                }
            }

            @Override
            public void resultFailed(Exception e, int resultCode) {
                System.out.println(e.getMessage());
                if (MMKV.mmkvWithID(DataManager.MMKV_ID).decodeString("userInfo") == null){
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    syncAllContactFunc(currentUser, page, callback);
                }, 2000);
            }
        });
    }

    /**
     * Pages through feeds changed since last_refresh_at, using the last feed id of each page as
     * the next cursor. last_refresh_at stays fixed for the whole run. totalFeedList collects only
     * the pages fetched with a non-empty cursor, so the first page's feeds are saved and announced
     * but are not in the final list.
     */
    private void syncAllFeedsFunc(UserLoginModel currentUser, String last_refresh_at, String last_feed_id, boolean isLoad, String limit, List<Feed> totalFeedList, TypeXImListCallback<Feed> callback) {
        TypeXHttpService.getInstance().getFeedList(last_refresh_at, last_feed_id, limit, new TypeXImCallback<String>(String.class) {

            @Override
            public void resultSuccess(String result) {
                FeedResponse response = GsonTool.jsonStringToModel(result, FeedResponse.class);
                // An unparseable response still sends all three sync statuses, so listeners
                // waiting for DONE are not left hanging, and it completes with whatever was
                // gathered.
                if(response == null){
                    NotifyListenerManager.getInstance().notifyIMDataSyncStatus(IMDataSyncStatus.FETCHING_FIRST_FEEDS_DONE);
                    NotifyListenerManager.getInstance().notifyIMDataSyncStatus(IMDataSyncStatus.FETCHING_MESSAGE);
                    NotifyListenerManager.getInstance().notifyIMDataSyncStatus(IMDataSyncStatus.DONE);
                    callback.resultSuccess(totalFeedList);
                    return;
                }

                saveFeedListLoadAndNotify(currentUser, response.getFeed_list(), isLoad, StringTool.isEmpty(last_feed_id), response.getHas_more());

                if (!StringTool.isEmpty(last_feed_id)) totalFeedList.addAll(response.getFeed_list());
                if (response.getHas_more()) {

                    String nextLastId = response.getFeed_list().get(response.getFeed_list().size() - 1).id;
                    syncAllFeedsFunc(currentUser, last_refresh_at, nextLastId, isLoad, limit, totalFeedList, callback);
                } else {
                    // The new refresh time is stored only after the last page. A sync that stops
                    // midway starts again from the old refresh time next time.
                    DataManager.getInstance().saveFeedLatest(response.getRefresh_at());
                    callback.resultSuccess(totalFeedList);
                }
            }

            @Override
            public void resultFailed(Exception e, int resultCode) {
                // The retry depends on "userInfo" in MMKV parsing as JSON with an "id". A missing
                // value, or any exception while parsing it, ends the loop silently. Otherwise the
                // same page is requested again after 2 seconds.
                try {
                    String userInfoString = MMKV.mmkvWithID(DataManager.MMKV_ID).decodeString("userInfo");
                    if (userInfoString == null){
                        return;
                    }
                    JSONObject object = new JSONObject(userInfoString);
                    UserLoginModel userLoginModel = new UserLoginModel();
                    userLoginModel.setUser_id(object.getString("id"));
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        syncAllFeedsFunc(currentUser, last_refresh_at, last_feed_id, isLoad, limit, totalFeedList, callback);
                    }, 2000);
                } catch (Exception ignored) {}

            }
        });
    }

    /**
     * Same paging as the contact sync, 200 mass records per page. Each page is saved
     * fire-and-forget and the next page is then requested. The callback receives the last page's
     * response, or null when a body does not parse.
     */
    private void syncAllMassFunc(UserLoginModel currentUser, int page, TypeXImCallback<MassResponse> callback) {
        TypeXHttpService.getInstance().getMassList(page, 200, new TypeXImCallback<String>(String.class) {

            @Override
            public void resultSuccess(String result) {
                MassResponse massResponse = GsonTool.jsonStringToModel(result, MassResponse.class);
                if (massResponse == null){
                    callback.resultSuccess(null);
                    return;
                }

                DataSyncManager.getInstance().saveMassList(massResponse.getMass_list(), currentUser, null);
                if (massResponse.getTotal_page() > page) {
                    syncAllMassFunc(currentUser, page + 1, callback);
                } else {
                    callback.resultSuccess(massResponse);
                }
            }

            @Override
            public void resultFailed(Exception e, int resultCode) {
                System.out.println(e.getMessage());
                if (MMKV.mmkvWithID(DataManager.MMKV_ID).decodeString("userInfo") == null){
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    syncAllMassFunc(currentUser, page, callback);
                }, 2000);
            }
        });
    }

    /**
     * Stamps the owner and upserts, then reads the row back so listeners receive the stored
     * version.
     */
    public void addContactsAndNotify(UserLoginModel currentUser, Contact contact) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<Contact, List<Contact>>() {
            @Override
            public List<Contact> run(Contact contact, String callBackData) {
                ContactDao contactDao = TypeXDataBase.getDatabaseInstance().getContactDao();
                contact.insert_user = currentUser.getUser_id();
                contactDao.insertOrUpdate(contact);
                return contactDao.getContactsByIds(currentUser.getUser_id(), Collections.singletonList(contact.id));
            }

            @Override
            public void success(List<Contact> contacts, String callBackData) {
                NotifyListenerManager.getInstance().notifyContactCreate(contacts);
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, contact);
    }

    /**
     * Adds the pushed members to the feed's chat_member as a set union. In group_chat's list,
     * removeAll followed by addAll appends the new ids with no duplicates. [A, B] plus [B, C]
     * becomes [A], then [A, B, C]. Unknown members are fetched from the server before the save. If
     * that fetch throws, the feed is not saved.
     */
    public void addGroupMemberAndNotify(UserLoginModel currentUser, GroupMemberModel model) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<GroupMemberModel, List<Feed>>() {
            @Override
            public List<Feed> run(GroupMemberModel groupMemberModel, String callBackData) throws Exception {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), groupMemberModel.getChat_id());
                List<String> memberList = new ArrayList<>(feed.chat_member);
                memberList.addAll(groupMemberModel.getChat_member());
                Set<String> noDuplicatesIds = new HashSet<>(memberList);
                feed.chat_member = new ArrayList<>(noDuplicatesIds);
                feed.group_chat.setChat_member(new ArrayList<>(feed.group_chat.getChat_member()));
                feed.group_chat.getChat_member().removeAll(groupMemberModel.getChat_member());
                feed.group_chat.getChat_member().addAll(groupMemberModel.getChat_member());
                DataSyncManager.getInstance().syncFeedListUsersSync(currentUser, Collections.singletonList(feed));
                return saveFeedListAsync(currentUser, Collections.singletonList(feed));
            }

            @Override
            public void success(List<Feed> feedList, String callBackData) {
                NotifyListenerManager.getInstance().notifyFeedUpdate(feedList);
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, model);
    }

    /**
     * Appends the pushed reactions to the stored message and saves it through saveMessageListSync.
     * That also re-stamps time_stamp and send_state. The feed list holds a feed only if the
     * message's position is above the chat's max_position.
     */
    public void addMessageReactionAndNotify(UserLoginModel currentUser, Message message) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<Message, DataSyncModel>() {
            @Override
            public DataSyncModel run(Message message, String callBackData) {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                Message localMessage = messageDao.getMessageByMessageID(currentUser.getUser_id(), message.id);
                localMessage.reactions = new ArrayList<>(localMessage.reactions);
                localMessage.reactions.addAll(message.reactions);
                return saveMessageListSync(currentUser, Collections.singletonList(localMessage));
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                NotifyListenerManager.getInstance().notifyMsgUpdate(dataSyncModel.getMessageList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, message);
    }

    /**
     * The stored row is read before removal so listeners get the full contact, not just the pushed
     * id.
     */
    public void deleteContactAndNotify(UserLoginModel currentUser, Contact deletedContact) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<Contact, List<Contact>>() {
            @Override
            public List<Contact> run(Contact contact, String callBackData) {
                ContactDao contactDao = TypeXDataBase.getDatabaseInstance().getContactDao();
                Contact deletedContact = contactDao.getContactById(currentUser.getUser_id(), contact.id);
                contactDao.removeByIds(currentUser.getUser_id(), Collections.singletonList(contact.id));
                return Collections.singletonList(deletedContact);
            }

            @Override
            public void success(List<Contact> contacts, String callBackData) {
                NotifyListenerManager.getInstance().notifyContactDelete(contacts);
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, deletedContact);
    }

    /**
     * Bulk removal, with no notification. The callback gets true once the removal call returns.
     */
    public void deleteContactsByIds(List<String> ids, UserLoginModel currentUser, TypeXImCallback<Boolean> callback) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<List<String>, Boolean>() {
            @Override
            public Boolean run(List<String> ids, String callBackData) {
                ContactDao contactDao = TypeXDataBase.getDatabaseInstance().getContactDao();
                contactDao.removeByIds(currentUser.getUser_id(), ids);
                return true;
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null) callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(Boolean aBoolean, String callBackData) {
                if (callback != null) callback.resultSuccess(aBoolean);
            }
        }, ids);
    }

    public void deleteFeedAndNotify(String feedId, UserLoginModel currentUser, TypeXImCallback<Feed> callback) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<String, Feed>() {
            @Override
            public Feed run(String feedID, String callBackData) {
                return DataSyncManager.getInstance().deleteFeedSync(feedID, currentUser);
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null) callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(Feed feed, String callBackData) {
                NotifyListenerManager.getInstance().notifyFeedUpdate(Collections.singletonList(feed));
                if (callback != null) callback.resultSuccess(feed);
            }
        }, feedId);
    }

    /**
     * Removes the pushed members from both chat_member and group_chat's member list. Unlike adding
     * members, it makes no user fetch.
     */
    public void deleteGroupMemberAndNotify(UserLoginModel currentUser, GroupMemberModel model) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<GroupMemberModel, List<Feed>>() {
            @Override
            public List<Feed> run(GroupMemberModel groupMemberModel, String callBackData) {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), groupMemberModel.getChat_id());
                feed.chat_member = new ArrayList<>(feed.chat_member);
                feed.chat_member.removeAll(groupMemberModel.getChat_member());
                feed.group_chat.setChat_member(new ArrayList<>(feed.group_chat.getChat_member()));
                feed.group_chat.getChat_member().removeAll(groupMemberModel.getChat_member());
                return saveFeedListAsync(currentUser, Collections.singletonList(feed));
            }

            @Override
            public void success(List<Feed> feedList, String callBackData) {
                NotifyListenerManager.getInstance().notifyFeedUpdate(feedList);
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, model);
    }

    /**
     * A null model from deleteMessageSync, meaning the message is not stored, sends no
     * notification.
     */
    public void deleteMessageAndNotify(UpdateDelMsgModel updateDelMsgModel, UserLoginModel currentUser) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<UpdateDelMsgModel, DataSyncModel>() {
            @Override
            public DataSyncModel run(UpdateDelMsgModel updateDelMsgModel, String callBackData) {

                return deleteMessageSync(currentUser, updateDelMsgModel);
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                if (dataSyncModel == null) return;
                NotifyListenerManager.getInstance().notifyMsgUpdate(dataSyncModel.getMessageList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, updateDelMsgModel);
    }

    /**
     * Removes reactions that equal the pushed ones, which depends on the reaction type's equals,
     * then saves through saveMessageListSync like the add path.
     */
    public void deleteMessageReactionAndNotify(UserLoginModel currentUser, Message message) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<Message, DataSyncModel>() {
            @Override
            public DataSyncModel run(Message message, String callBackData) {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                Message localMessage = messageDao.getMessageByMessageID(currentUser.getUser_id(), message.id);
                localMessage.reactions = new ArrayList<>(localMessage.reactions);
                localMessage.reactions.removeAll(message.reactions);
                return saveMessageListSync(currentUser, Collections.singletonList(localMessage));
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                NotifyListenerManager.getInstance().notifyMsgUpdate(dataSyncModel.getMessageList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, message);
    }

    /**
     * Applies a read receipt. Message and feed notifications are sent before the callback gets the
     * model.
     */
    public void readMessageAndNotify(UserLoginModel currentUser, UpdateReadModel updateReadModel, TypeXImCallback<DataSyncModel> callback) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<UpdateReadModel, DataSyncModel>() {
            @Override
            public DataSyncModel run(UpdateReadModel updateReadModel, String callBackData) {
                return readMessageSync(updateReadModel, currentUser);
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null)
                    callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                NotifyListenerManager.getInstance().notifyMsgUpdate(dataSyncModel.getMessageList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());

                if (callback != null) callback.resultSuccess(dataSyncModel);
            }
        }, updateReadModel);
    }

    /**
     * Stamps and upserts contacts, skipping the write for an empty list. The paged contact sync
     * passes a null callback.
     */
    public void saveContactList(List<Contact> contactList, UserLoginModel currentUser, TypeXImListCallback<Contact> callback) {

        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<List<Contact>, List<Contact>>() {
            @Override
            public List<Contact> run(List<Contact> contactList, String callBackData) {
                ContactDao contactDao = TypeXDataBase.getDatabaseInstance().getContactDao();
                for (Contact contact : contactList) {
                    contact.insert_user = currentUser.getUser_id();
                }
                if (!contactList.isEmpty()) {
                    contactDao.insertOrUpdateAll(contactList);
                }
                return contactList;
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null)
                    callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(List<Contact> contactList, String callBackData) {
                if (callback != null) callback.resultSuccess(contactList);
            }
        }, contactList);
    }

    /**
     * Saves feeds and announces them as updates. A failure is only printed.
     */
    public void saveFeedListAndNotify(UserLoginModel currentUser, List<Feed> feedList) {
        saveFeedList(currentUser, feedList, new TypeXImListCallback<Feed>(Feed.class) {
            @Override
            public void resultFailed(Exception e, int resultCode) {
                System.out.println(e.getMessage());
            }

            @Override
            public void resultSuccess(List<Feed> feedList) {
                NotifyListenerManager.getInstance().notifyFeedUpdate(feedList);
            }
        });
    }

    /**
     * After the normal save, every feed that received a newer message has archive set to "0" and
     * is written again. The messages are announced as created.
     */
    public void saveMessageListAndNotify(List<Message> messageList, UserLoginModel currentUser, TypeXImCallback<DataSyncModel> callback) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<List<Message>, DataSyncModel>() {
            @Override
            public DataSyncModel run(List<Message> messages, String callBackData) {
                DataSyncModel dataSyncModel =saveMessageListSync(currentUser, messages);
                for(Feed feed:dataSyncModel.getFeedList()){
                    feed.archive = "0";
                    TypeXDataBase.getDatabaseInstance().getFeedDao().update(feed);
                }
                return dataSyncModel;
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null)
                    callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                NotifyListenerManager.getInstance().notifyMsgCreate(dataSyncModel.getMessageList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());
                if (callback != null) callback.resultSuccess(dataSyncModel);
            }
        }, messageList);
    }

    /**
     * Runs saveUserSync and announces the contact and feed changes. The merged user itself is not
     * broadcast.
     */
    public void saveUserAndNotify(UserLoginModel currentUser, User user) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<User, DataSyncModel>() {
            @Override
            public DataSyncModel run(User user, String callBackData) {
                return saveUserSync(currentUser, user);
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                NotifyListenerManager.getInstance().notifyContactUpdate(dataSyncModel.getContactList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, user);
    }

    /**
     * Starts the paged contact sync at page 1.
     */
    public void syncAllContact(UserLoginModel currentUser, SyncListener<ContactResponse> syncListener) {
        syncAllContactFunc(currentUser, 1, new TypeXImCallback<ContactResponse>(ContactResponse.class) {
            @Override
            public void resultFailed(Exception e, int resultCode) {
                if (syncListener != null) syncListener.onSyncFailure(e);
            }

            @Override
            public void resultSuccess(ContactResponse contactResponse) {
                if (syncListener != null) syncListener.onSyncSuccess(contactResponse);
            }
        });
    }

    /**
     * Starts the paged mass sync at page 1.
     */
    public void syncAllMass(UserLoginModel currentUser, SyncListener<MassResponse> syncListener) {
        syncAllMassFunc(currentUser, 1, new TypeXImCallback<MassResponse>(MassResponse.class) {
            @Override
            public void resultFailed(Exception e, int resultCode) {
                if (syncListener != null) syncListener.onSyncFailure(e);
            }

            @Override
            public void resultSuccess(MassResponse massResponse) {
                if (syncListener != null) syncListener.onSyncSuccess(massResponse);
            }
        });
    }

    /**
     * Runs on the sync executor rather than the database executor. A failure is retried after 2
     * seconds with no cap and without checking for "userInfo".
     */
    public void syncFeedListUsers(UserLoginModel currentUser, List<Feed> feedList, TypeXImListCallback<User> callback) {

        PoolExecutorManager.getInstance().syncDataExecutor.execute(new LXAsyncTask<List<Feed>, List<User>>() {
            @Override
            public List<User> run(List<Feed> feedList, String callBackData) throws Exception {

                return syncFeedListUsersSync(currentUser, feedList);
            }

            @Override
            public void success(List<User> userList, String callBackData) {
                if (callback != null) callback.resultSuccess(userList);
            }

            @Override
            public void failure(Exception e, String callBackData) {
                System.out.println(e.getMessage());
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    syncFeedListUsers(currentUser, feedList, callback);
                }, 2000);
            }
        }, feedList);
    }

    /**
     * Requests every position above the newest stored message, up to the chat's max_position,
     * highest first. Stored 37 with max 40 asks for [40, 39, 38]. With nothing stored it starts
     * above 0. A stored position at or above the max asks for an empty list. feed.chat and its
     * max_position must be set, because max_position is unboxed to int.
     */
    public void syncFeedMessage(UserLoginModel currentUser, Feed feed, int retriesLeft, TypeXImCallback<Boolean> callback) {
        PoolExecutorManager.getInstance().syncDataExecutor.execute(new LXAsyncTask<Feed, List<Message>>() {
            @Override
            public List<Message> run(Feed feed, String callBackData) throws Exception {

                Message localMessage = TypeXDataBase.getDatabaseInstance().getMessageDao().getChatMessageLatest(currentUser.getUser_id(), feed.chat_id);

                int local_position = localMessage == null ? 0 : localMessage.position;
                int max_position = feed.chat.max_position;

                List<Integer> positions = new ArrayList<>();
                for (int i = max_position; i > local_position; i--) {
                    positions.add(i);
                }

                List<Message> messages = TypeXHttpService.getInstance().getMessageByPositionSync(feed.chat_id, positions);
                return saveMessageListSync(currentUser, messages).getMessageList();
            }

            @Override
            public void success(List<Message> messageList, String callBackData) {
                // The list is reversed before notifying, so listeners get it in the opposite order
                // to the request's descending positions.
                Collections.reverse(messageList);
                NotifyListenerManager.getInstance().notifyMsgCreate(messageList);
                if (callback != null) callback.resultSuccess(true);
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (MMKV.mmkvWithID(DataManager.MMKV_ID).decodeString("userInfo") == null){
                    return;
                }
                System.out.println(e.getMessage());
                // Passing 5 retries gives at most 6 attempts, 2 seconds apart, before false is
                // reported. With no stored userInfo the retry stops without
                // calling back at all.
                if (retriesLeft <= 0) {
                    callback.resultSuccess(false);
                    return;
                }

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    syncFeedMessage(currentUser, feed, retriesLeft - 1, callback);
                }, 2000);
            }
        }, feed);
    }

    /**
     * Fetches the given users and their staff on the sync executor, saves both, and reports the
     * combined list.
     */
    public void syncUsers(UserLoginModel currentUser, List<String> userIds, SyncListener<List<User>> syncListener) {
        PoolExecutorManager.getInstance().syncDataExecutor.execute(new LXAsyncTask<List<String>, List<User>>() {
            @Override
            public List<User> run(List<String> userIds, String callBackData) throws Exception {
                return syncUserListByIdSync(currentUser, userIds);
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (syncListener != null) syncListener.onSyncFailure(e);
            }

            @Override
            public void success(List<User> userList, String callBackData) {
                if (syncListener != null) syncListener.onSyncSuccess(userList);
            }
        }, userIds);
    }

    /**
     * Merges the pushed contact into the stored row through UpdateTool.updateContact, then reads
     * it back for listeners. The stored contact must exist for this user.
     */
    public void updateContactsAndNotify(UserLoginModel currentUser, Contact contact) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<Contact, List<Contact>>() {
            @Override
            public List<Contact> run(Contact contact, String callBackData) {
                ContactDao contactDao = TypeXDataBase.getDatabaseInstance().getContactDao();
                contact.insert_user = currentUser.getUser_id();
                Contact dbContact = contactDao.getContactById(currentUser.getUser_id(), contact.id);
                UpdateTool.updateContact(dbContact, contact);
                contactDao.insertOrUpdate(dbContact);
                return contactDao.getContactsByIds(currentUser.getUser_id(), Collections.singletonList(contact.id));
            }

            @Override
            public void success(List<Contact> contacts, String callBackData) {
                NotifyListenerManager.getInstance().notifyContactUpdate(contacts);
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, contact);
    }

    /**
     * Applies only the non-null fields of the group update. Avatar and name are written to both
     * the feed and its group_chat. group_chat and secret_chat settings are merged through
     * UpdateTool. The feed is then saved through saveFeedListAsync, which reloads its chat.
     */
    public void updateGroupAndNotify(UserLoginModel currentUser, GroupUpdateModel model) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<GroupUpdateModel, List<Feed>>() {
            @Override
            public List<Feed> run(GroupUpdateModel updateModel, String callBackData) {
                FeedDao feedDao = TypeXDataBase.getDatabaseInstance().getFeedDao();
                Feed feed = feedDao.getFeedByChatId(currentUser.getUser_id(), updateModel.getChat_id());

                if (updateModel.getAvatar() != null) {
                    feed.avatar = updateModel.getAvatar();
                    feed.group_chat.setAvatar(updateModel.getAvatar());
                }
                if (updateModel.getName() != null) {
                    feed.name = updateModel.getName();
                    feed.group_chat.setName(updateModel.getName());
                }
                if (updateModel.getGroup_chat() != null) {
                    UpdateTool.updateFeedGroupChat(feed.group_chat, updateModel.getGroup_chat());
                }
                if (updateModel.getSecret_chat() != null) {
                    UpdateTool.updateFeedSecretChat(feed.secret_chat, updateModel.getSecret_chat());
                }
                if (updateModel.getNotice() != null) {
                    feed.group_chat.setNotice(updateModel.getNotice());
                }
                if (updateModel.getOwner_user_id() != null) {
                    feed.group_chat.setOwner_user_id(updateModel.getOwner_user_id());
                }
                if (updateModel.getAdmin_user() != null) {
                    feed.group_chat.setAdmin_user(updateModel.getAdmin_user());
                }
                if (updateModel.getGroup_type() != null) {
                    feed.group_chat.setGroup_type(updateModel.getGroup_type());
                }
                if (updateModel.getForbidden_speech() != null) {
                    feed.group_chat.setForbidden_speech(updateModel.getForbidden_speech());
                }
                return saveFeedListAsync(currentUser, Collections.singletonList(feed));
            }

            @Override
            public void success(List<Feed> feedList, String callBackData) {
                NotifyListenerManager.getInstance().notifyFeedUpdate(feedList);
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, model);
    }

    /**
     * Runs updateMessageListSync. Listeners get the messages through notifyMsgCreate, followed by
     * the touched feeds.
     */
    public void updateMessageListAndNotify(List<Message> messageList, UserLoginModel currentUser, TypeXImCallback<DataSyncModel> callback) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<List<Message>, DataSyncModel>() {
            @Override
            public DataSyncModel run(List<Message> messages, String callBackData) {

                return updateMessageListSync(currentUser, messages);
            }

            @Override
            public void failure(Exception e, String callBackData) {
                if (callback != null)
                    callback.resultFailed(e, ApiConfigs.RESULT_FAILED_DATABASE);
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                NotifyListenerManager.getInstance().notifyMsgCreate(dataSyncModel.getMessageList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());
                if (callback != null) callback.resultSuccess(dataSyncModel);
            }
        }, messageList);
    }

    /**
     * Replaces the stored reactions with the pushed list instead of merging, then saves through
     * saveMessageListSync like the other reaction paths.
     */
    public void updateMessageReactionAndNotify(UserLoginModel currentUser, Message message) {
        PoolExecutorManager.getInstance().databaseExecutor.execute(new LXAsyncTask<Message, DataSyncModel>() {
            @Override
            public DataSyncModel run(Message message, String callBackData) {
                MessageDao messageDao = TypeXDataBase.getDatabaseInstance().getMessageDao();
                Message localMessage = messageDao.getMessageByMessageID(currentUser.getUser_id(), message.id);
                localMessage.reactions = message.reactions;
                return saveMessageListSync(currentUser, Collections.singletonList(localMessage));
            }

            @Override
            public void success(DataSyncModel dataSyncModel, String callBackData) {
                NotifyListenerManager.getInstance().notifyMsgUpdate(dataSyncModel.getMessageList());
                NotifyListenerManager.getInstance().notifyFeedUpdate(dataSyncModel.getFeedList());
            }

            @Override
            public void failure(Exception e, String callBackData) {

            }
        }, message);
    }
}
