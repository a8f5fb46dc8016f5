/*
 * Declares the Room queries for chat messages, most of them limited to one insert_user. It also
 * has two transactional default methods that combine them into upserts. insertOrUpdateAll and
 * insertPreMessage look a message up and then choose between update, updateMessageByClientMsgId
 * and insertMessage, with the lookup and the write inside one transaction. The paging queries
 * select position windows within a chat, newest first. The search queries take optional chat,
 * sender and send_at filters, where a null argument turns that filter off.
 */
package com.welvivia.tech.TypexIm.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.MessageDateMinPos;
import com.welvivia.tech.TypexIm.database.tool.UpdateTool;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MessageDao {
    /**
     * Matches on both insert_user and client_msg_id, so the same client id stored under another
     * insert_user is not found; a null argument matches nothing, because = with NULL is never
     * true.
     */
    @Query("SELECT * FROM Message WHERE insert_user =:insertUserId and client_msg_id = :clientMsgId LIMIT 1")
    Message findMessageByClientMsgId(String insertUserId, String clientMsgId);

    /**
     * The arguments are in the order id, then insert_user, which is the reverse of
     * findMessageByClientMsgId. It returns null when no row matches.
     */
    @Query("SELECT * FROM Message WHERE id = :id and insert_user =:insertUserId LIMIT 1")
    Message findMessageByMsgId(String id,String insertUserId);

    // Merges each message into a stored one matched by id, then by client id; inserts it otherwise
    @Transaction
    default List<Message> insertOrUpdateAll(List<Message> messages) {
        // Holds one entry per input message, in input order: the stored object after merging when
        // a row was found, or the input itself when it was inserted.
        List<Message> messageList = new ArrayList<>();
        for (Message message : messages) {
            // The id is tried first; on a match the merged entity is written back as a whole
            // through update().
            Message foundMessage = findMessageByMsgId(message.id,message.insert_user);

            if(foundMessage!=null){
                // Applies the incoming message to the stored copy before writing, so the returned
                // object is that stored copy, not the input.
                UpdateTool.updateNonNullFields(foundMessage,message);
                update(foundMessage);
                messageList.add(foundMessage);
            }else{
                // Reached when no row has this id under this insert_user; the client id is tried
                // as a second key.
                Message foundClientMessage = findMessageByClientMsgId(message.insert_user,message.client_msg_id);
                if(foundClientMessage!=null){
                    // After merging, every listed column of the merged copy, including id, is
                    // written back to the row found by client id.
                    UpdateTool.updateNonNullFields(foundClientMessage,message);
                    // This update matches on client_msg_id within the message's insert_user.
                    updateMessageByClientMsgId(foundClientMessage.id,foundClientMessage.insert_user, foundClientMessage.hide_ids_str,foundClientMessage.message_type_id,
                            foundClientMessage.send_at, foundClientMessage.deleted_at, foundClientMessage.content, foundClientMessage.sender_id, foundClientMessage.chat_id,
                            foundClientMessage.message_kind_id, foundClientMessage.edited_at, foundClientMessage.position, foundClientMessage.hide_ids,
                            foundClientMessage.reader_ids, foundClientMessage.send_state, foundClientMessage.client_msg_id, foundClientMessage.receiver_id,
                            foundClientMessage.object_path, foundClientMessage.video_pre_image_path, foundClientMessage.msg_expire_at,
                            foundClientMessage.open_clock, foundClientMessage.expire_ids, foundClientMessage.expire_id, foundClientMessage.is_secret);
                    messageList.add(foundClientMessage);
                }else{
                    // Neither lookup matched, so the input is inserted as a new row and returned
                    // as it is.
                    insertMessage(message);
                    messageList.add(message);
                }
            }

        }
        return messageList;
    }

    @Transaction
    default void insertPreMessage(Message message){
        // Unlike insertOrUpdateAll, this matches by client id only and merges nothing. Every
        // column is overwritten with this message's values, so a null field here sets that column
        // to NULL.
        Message foundClientMessage = findMessageByClientMsgId(message.insert_user,message.client_msg_id);
        if(foundClientMessage!=null){
            updateMessageByClientMsgId(message.id,message.insert_user, message.hide_ids_str,message.message_type_id,
                    message.send_at, message.deleted_at, message.content, message.sender_id, message.chat_id,
                    message.message_kind_id, message.edited_at, message.position, message.hide_ids,
                    message.reader_ids, message.send_state, message.client_msg_id, message.receiver_id,
                    message.object_path, message.video_pre_image_path, message.msg_expire_at,
                    message.open_clock, message.expire_ids, message.expire_id, message.is_secret);
        }else{
            // No row has this client id under this insert_user, so a new row is inserted;
            // insertMessage ignores a conflicting insert.
            insertMessage(message);
        }
    }

    @Query("select * from message where insert_user=:insertUser")
    List<Message> getAll(String insertUser);

    /**
     * A null chatId makes the OR true for every row and returns all of the insert_user's messages;
     * a non-null chatId limits the result to that chat.
     */
    @Query("select * from message where insert_user=:insertUser and (:chatId IS NULL OR chat_id=:chatId)")
    List<Message> getChatMessageAll(String insertUser, String chatId);


    /**
     * Returns only the rows at exactly the given position, possibly several, with the highest
     * time_stamp first.
     */
    @Query("select * from message where insert_user=:insertUser and chat_id=:chatId and position=:position order by position desc,time_stamp desc")
    List<Message> getChatMessageLatest(String insertUser, String chatId, int position);

    /**
     * Same filter without a position: the single row with the highest position, with time_stamp
     * breaking ties, or null for a chat with no rows.
     */
    @Query("select * from message where insert_user=:insertUser and chat_id=:chatId order by position desc,time_stamp desc limit 1")
    Message getChatMessageLatest(String insertUser, String chatId);

    /**
     * The window excludes its lower bound and includes its upper one: position 10 with positionMax
     * 20 returns positions 11 to 20, newest first.
     */
    @Query("select * from message where insert_user=:insertUser and chat_id=:chatId  and position>:position and position<=:positionMax order by position desc,time_stamp desc")
    List<Message> getChatMessageNewer(String insertUser, String chatId, int position, int positionMax);

    /**
     * Mirror of getChatMessageNewer: position 10 with positionMin 1 returns positions 1 to 9,
     * still ordered newest first.
     */
    @Query("select * from message where insert_user=:insertUser and chat_id=:chatId  and position<:position and position>=:positionMin order by position desc,time_stamp desc")
    List<Message> getChatMessageFormer(String insertUser, String chatId, int position, int positionMin);

    /**
     * Has no insert_user condition, so it deletes this chat's messages for every insert_user
     * stored.
     */
    @Query("DELETE FROM Message WHERE chat_id = :chatId")
    void deleteSecurityChatMessage(String chatId);

    /**
     * likeStr is a LIKE pattern from the caller, tested against both hide_ids and expire_ids. A
     * row is skipped when either matches or when its send_state is 0; NULL list columns always
     * pass.
     */
    @Query("select * from message where insert_user=:insertUser and chat_id=:chatId and send_state != 0 and (hide_ids is null or hide_ids not like :likeStr) and (expire_ids is null or expire_ids not like :likeStr) order by position desc limit 1")
    Message getFormerLatestMessage(String insertUser, String chatId, String likeStr);

    /**
     * text is used as a LIKE pattern, so the caller supplies any % wildcards. is_secret!=1 also
     * drops rows whose is_secret is NULL, because a comparison with NULL is never true. Both
     * send_at bounds are inclusive.
     */
    @Query("select * from message where insert_user=:insertUser and (:chatId IS NULL OR chat_id=:chatId) and content like :text  and message_type_id = 0 and is_secret!=1 and (:startTime IS NULL OR send_at >= :startTime) and  (:endTime IS NULL OR send_at <= :endTime)")
    List<Message> searchTextMessages(String insertUser, String chatId, String text, String startTime, String endTime);


    /**
     * One entry per distinct sender in the chat; rows with a NULL sender_id add a single null
     * entry.
     */
    @Query("select DISTINCT sender_id from message where insert_user=:insertUser and chat_id=:chatId order by position desc")
    List<String> getChatAllSenderIds(String insertUser, String chatId);

    /**
     * Unlike searchTextMessages, this has no content pattern and no is_secret check; a null userId
     * keeps every sender.
     */
    @Query("select * from message where insert_user=:insertUser and (:chatId IS NULL OR chat_id=:chatId) and (:userId is NULL OR sender_id = :userId)  and message_type_id = 0 and  (:startTime IS NULL OR send_at >= :startTime) and  (:endTime IS NULL OR send_at <= :endTime)")
    List<Message> searchUserTextMessages(String insertUser, String chatId, String userId, String startTime, String endTime);

    /**
     * Covers only types 1 and 4, sorted by send_at ascending; this is the only search query here
     * with an explicit order.
     */
    @Query("select * from message where insert_user=:insertUser and (:chatId IS NULL OR chat_id=:chatId) and (message_type_id = 1 OR message_type_id = 4) and  (:startTime IS NULL OR send_at >= :startTime) and  (:endTime IS NULL OR send_at <= :endTime) order by send_at")
    List<Message> searchMediaMessages(String insertUser, String chatId, String startTime, String endTime);

    @Query("select * from message where insert_user=:insertUser and (:chatId IS NULL OR chat_id=:chatId) and message_type_id = 3 and  (:startTime IS NULL OR send_at >= :startTime) and  (:endTime IS NULL OR send_at <= :endTime)")
    List<Message> searchAudioMessages(String insertUser, String chatId, String startTime, String endTime);

    @Query("select * from message where insert_user=:insertUser and (:chatId IS NULL OR chat_id=:chatId) and message_type_id = 1 and  (:startTime IS NULL OR send_at >= :startTime) and  (:endTime IS NULL OR send_at <= :endTime)")
    List<Message> searchImageMessages(String insertUser, String chatId, String startTime, String endTime);

    @Query("select * from message where insert_user=:insertUser  and id=:messageId limit 1")
    Message getMessageByMessageID(String insertUser, String messageId);

    /**
     * Room expands the list into one placeholder per id; an empty list gives in(), which matches
     * no row.
     */
    @Query("select * from message where insert_user=:insertUser and id in(:messageIds)")
    List<Message> getMessageByMessageIDS(String insertUser, List<String> messageIds);

    @Query("select * from message where insert_user=:insertUser  and client_msg_id=:clientMsgId limit 1")
    Message getMessageByMessageClientID(String insertUser, String clientMsgId);

    @Query("select * from message where insert_user=:insertUser and chat_id=:chatId and id=:messageId limit 1")
    Message getMessageByChatIdAndMessageID(String insertUser, String chatId, String messageId);

    @Query("select * from message where insert_user=:insertUser and chat_id=:chatId and id in(:messageIds)")
    List<Message> getMessageByChatIdAndMessageIDS(String insertUser, String chatId, List<String> messageIds);

    /**
     * Groups rows by the first ten characters of send_at and returns each group's smallest
     * position. The aliases date and position are the names Room uses to fill MessageDateMinPos.
     */
    @Query("SELECT substr(send_at, 1, 10) AS date, MIN(position) AS position FROM Message WHERE insert_user=:insertUser and chat_id = :chatId GROUP BY substr(send_at, 1, 10)")
    List<MessageDateMinPos> getMinPositionForAllDates(String insertUser, String chatId);

    /**
     * IGNORE turns a conflicting insert into a no-op; Room then returns -1 instead of the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertMessage(Message message);

    /**
     * Applies to every insert_user: all rows still at send_state 0 move to state 2 in one
     * statement.
     */
    @Query("UPDATE Message SET send_state = 2 where send_state = 0")
    void updateAllUnSendMessageFailure();

    /**
     * Finds the stored row by the entity's primary key and overwrites all of its columns.
     */
    @Update
    void update(Message message);

    /**
     * Scoped to one insert_user, like updateMessageByClientMsgId.
     */
    @Query("UPDATE Message SET send_state = :send_state WHERE insert_user= :insert_user and client_msg_id = :client_msg_id")
    void updateMessageSendState(String insert_user, String client_msg_id, Integer send_state);
    /**
     * client_msg_id and insert_user form the WHERE clause. insert_user is also set, to the same
     * value, while client_msg_id is never changed.
     */
    @Query("UPDATE Message SET id = :id, insert_user = :insert_user, hide_ids_str = :hide_ids_str ,message_type_id = :message_type_id ,send_at = :send_at, deleted_at = :deleted_at ,content = :content, sender_id = :sender_id ,chat_id = :chat_id ,message_kind_id = :message_kind_id ,edited_at = :edited_at ,position = :position ,hide_ids = :hide_ids ,reader_ids = :reader_ids ,send_state = :send_state ,receiver_id = :receiver_id ,object_path = :object_path ,video_pre_image_path = :video_pre_image_path ,msg_expire_at = :msg_expire_at ,open_clock = :open_clock ,expire_ids = :expire_ids ,expire_id = :expire_id ,is_secret = :is_secret WHERE client_msg_id = :client_msg_id and insert_user = :insert_user")
    void updateMessageByClientMsgId(
                                   String id, String insert_user, String hide_ids_str, Integer message_type_id,
                                   String send_at, String deleted_at, String content, String sender_id, String chat_id,
                                   Integer message_kind_id, String edited_at, Integer position, List<String> hide_ids,
                                   List<String> reader_ids, Integer send_state, String client_msg_id, String receiver_id,
                                   String object_path, String video_pre_image_path, Integer msg_expire_at,
                                   Integer open_clock, List<String> expire_ids, Integer expire_id, Integer is_secret
    );



    /**
     * Removes every message for every insert_user.
     */
    @Query("DELETE FROM Message")
    void clearTable();

}
