package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of MessageDao over a Room database. Each query reads every column of the message
 * table into a Message. Renaming or dropping any column listed below makes the column lookups
 * throw rather than leave a field unset.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;


  /**
   * Returns the messages stored under insertUser for chatId whose position lies in the half-open
   * range from fromPosition up to, but not including, beforePosition. The result is sorted highest
   * position first.
   */
  @Override
  public List<Message> getChatMessageFormer(final String insertUser, final String chatId,
      final int beforePosition, final int fromPosition) {
    // Worked example: beforePosition 50 and fromPosition 30 return whatever rows exist at
    // positions 49 down to 30. If beforePosition is not greater than fromPosition, the list is
    // empty. Rows that share a position come newest time_stamp first. Rows whose position is NULL
    // never satisfy the range.
    final String _sql = "select * from message where insert_user=? and chat_id=?  and position<? and position>=? order by position desc,time_stamp desc";
    // The second argument must equal the number of placeholders in the SQL. The statement comes
    // from a shared pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. A comparison such as "insert_user = NULL" is never
    // true, so a null insertUser or chatId returns no rows. It does not match rows whose column is
    // NULL.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Index 3 is the exclusive upper bound and index 4 the inclusive lower bound. Swapping them
    // turns a non-empty range into an empty one.
    _argIndex = 3;
    _statement.bindLong(_argIndex, beforePosition);
    _argIndex = 4;
    _statement.bindLong(_argIndex, fromPosition);
    // Room throws here if this blocking query is issued inside a coroutine-based transaction. The
    // check has to run before the query does.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, rather than per row. Each lookup throws
      // if the column is missing from the result set.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfHideIdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_ids_str");
      final int _cursorIndexOfMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type_id");
      final int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_kind_id");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_at");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfHideIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_ids");
      final int _cursorIndexOfMsgExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_expire_at");
      final int _cursorIndexOfOpenClock = CursorUtil.getColumnIndexOrThrow(_cursor, "open_clock");
      final int _cursorIndexOfExpireIds = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_ids");
      final int _cursorIndexOfExpireId = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_id");
      final int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "is_secret");
      final int _cursorIndexOfReaderIds = CursorUtil.getColumnIndexOrThrow(_cursor, "reader_ids");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
      final int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_msg_id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReplyMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_msg_id");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_user_id");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_user_ids");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfObjectPath = CursorUtil.getColumnIndexOrThrow(_cursor, "object_path");
      final int _cursorIndexOfVideoPreImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_pre_image_path");
      // The row count sizes the list up front. An empty result yields an empty list, never null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        final String _tmpId;
        // Every column is tested with isNull before it is read, because the typed getters cannot
        // report SQL NULL. Without the check, a NULL integer column would arrive as a number
        // instead of null, and callers could no longer tell an unset value from zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpInsert_user;
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _tmpInsert_user = null;
        } else {
          _tmpInsert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        _item.insert_user = _tmpInsert_user;
        final String _tmpHide_ids_str;
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _tmpHide_ids_str = null;
        } else {
          _tmpHide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        _item.hide_ids_str = _tmpHide_ids_str;
        final Integer _tmpMessage_type_id;
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _tmpMessage_type_id = null;
        } else {
          _tmpMessage_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        _item.message_type_id = _tmpMessage_type_id;
        final String _tmpSend_at;
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _tmpSend_at = null;
        } else {
          _tmpSend_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        _item.send_at = _tmpSend_at;
        final String _tmpDeleted_at;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeleted_at = null;
        } else {
          _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        _item.deleted_at = _tmpDeleted_at;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.content = _tmpContent;
        final String _tmpSender_id;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSender_id = null;
        } else {
          _tmpSender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.sender_id = _tmpSender_id;
        final String _tmpChat_id;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChat_id = null;
        } else {
          _tmpChat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        _item.chat_id = _tmpChat_id;
        final Integer _tmpMessage_kind_id;
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _tmpMessage_kind_id = null;
        } else {
          _tmpMessage_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        _item.message_kind_id = _tmpMessage_kind_id;
        final String _tmpEdited_at;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmpEdited_at = null;
        } else {
          _tmpEdited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        _item.edited_at = _tmpEdited_at;
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.position = _tmpPosition;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHideIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHideIds);
        }
        // The list-valued columns are stored as text and turned into lists by StringListConverter.
        // The converter receives null whenever the column is NULL, so any null handling happens
        // there.
        _item.hide_ids = StringListConverter.fromString(_tmp);
        final Integer _tmpMsg_expire_at;
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _tmpMsg_expire_at = null;
        } else {
          _tmpMsg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        _item.msg_expire_at = _tmpMsg_expire_at;
        final Integer _tmpOpen_clock;
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _tmpOpen_clock = null;
        } else {
          _tmpOpen_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        _item.open_clock = _tmpOpen_clock;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpireIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
        }
        _item.expire_ids = StringListConverter.fromString(_tmp_1);
        final Integer _tmpExpire_id;
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _tmpExpire_id = null;
        } else {
          _tmpExpire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        _item.expire_id = _tmpExpire_id;
        final Integer _tmpIs_secret;
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _tmpIs_secret = null;
        } else {
          _tmpIs_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        _item.is_secret = _tmpIs_secret;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReaderIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
        }
        _item.reader_ids = StringListConverter.fromString(_tmp_2);
        final Integer _tmpSend_state;
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _tmpSend_state = null;
        } else {
          _tmpSend_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        _item.send_state = _tmpSend_state;
        final String _tmpClient_msg_id;
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _tmpClient_msg_id = null;
        } else {
          _tmpClient_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        _item.client_msg_id = _tmpClient_msg_id;
        final Long _tmpTime_stamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTime_stamp = null;
        } else {
          // time_stamp is read as a long, so values beyond the int range are kept intact.
          _tmpTime_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _item.time_stamp = _tmpTime_stamp;
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final String _tmpReply_msg_id;
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _tmpReply_msg_id = null;
        } else {
          _tmpReply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        _item.reply_msg_id = _tmpReply_msg_id;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _item.reactions = StringListConverter.fromString(_tmp_3);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _item.operation = _tmpOperation;
        final String _tmpOperation_user_id;
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _tmpOperation_user_id = null;
        } else {
          _tmpOperation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        _item.operation_user_id = _tmpOperation_user_id;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _item.at_user_ids = StringListConverter.fromString(_tmp_4);
        final String _tmpReceiver_id;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiver_id = null;
        } else {
          _tmpReceiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.receiver_id = _tmpReceiver_id;
        final String _tmpObject_path;
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _tmpObject_path = null;
        } else {
          _tmpObject_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        _item.object_path = _tmpObject_path;
        final String _tmpVideo_pre_image_path;
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _tmpVideo_pre_image_path = null;
        } else {
          _tmpVideo_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
        _item.video_pre_image_path = _tmpVideo_pre_image_path;
        // Rows are added in cursor order, so the list keeps the query's descending position order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the top message for chatId stored under insertUser, or null when there is none.
   */
  @Override
  public Message getChatMessageLatest(final String insertUser, final String chatId) {
    // The ordering matches getChatMessageFormer but has no position bounds. The result is the row
    // with the highest position, and among rows at that position the newest time_stamp. SQLite
    // sorts NULL below every value, so a row with a NULL position is picked only when no row in
    // the chat has a position.
    final String _sql = "select * from message where insert_user=? and chat_id=? order by position desc,time_stamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Like the paged query, this throws if called from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfHideIdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_ids_str");
      final int _cursorIndexOfMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type_id");
      final int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_kind_id");
      final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_at");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfHideIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_ids");
      final int _cursorIndexOfMsgExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_expire_at");
      final int _cursorIndexOfOpenClock = CursorUtil.getColumnIndexOrThrow(_cursor, "open_clock");
      final int _cursorIndexOfExpireIds = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_ids");
      final int _cursorIndexOfExpireId = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_id");
      final int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "is_secret");
      final int _cursorIndexOfReaderIds = CursorUtil.getColumnIndexOrThrow(_cursor, "reader_ids");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "send_state");
      final int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_msg_id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReplyMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_msg_id");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_user_id");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_user_ids");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfObjectPath = CursorUtil.getColumnIndexOrThrow(_cursor, "object_path");
      final int _cursorIndexOfVideoPreImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_pre_image_path");
      final Message _result;
      // Only the first row is read, and the limit guarantees there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new Message();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        final String _tmpInsert_user;
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _tmpInsert_user = null;
        } else {
          _tmpInsert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        _result.insert_user = _tmpInsert_user;
        final String _tmpHide_ids_str;
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _tmpHide_ids_str = null;
        } else {
          _tmpHide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        _result.hide_ids_str = _tmpHide_ids_str;
        final Integer _tmpMessage_type_id;
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _tmpMessage_type_id = null;
        } else {
          _tmpMessage_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        _result.message_type_id = _tmpMessage_type_id;
        final String _tmpSend_at;
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _tmpSend_at = null;
        } else {
          _tmpSend_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        _result.send_at = _tmpSend_at;
        final String _tmpDeleted_at;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeleted_at = null;
        } else {
          _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        _result.deleted_at = _tmpDeleted_at;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.content = _tmpContent;
        final String _tmpSender_id;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSender_id = null;
        } else {
          _tmpSender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        _result.sender_id = _tmpSender_id;
        final String _tmpChat_id;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChat_id = null;
        } else {
          _tmpChat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        _result.chat_id = _tmpChat_id;
        final Integer _tmpMessage_kind_id;
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _tmpMessage_kind_id = null;
        } else {
          _tmpMessage_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        _result.message_kind_id = _tmpMessage_kind_id;
        final String _tmpEdited_at;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmpEdited_at = null;
        } else {
          _tmpEdited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        _result.edited_at = _tmpEdited_at;
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.position = _tmpPosition;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHideIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHideIds);
        }
        _result.hide_ids = StringListConverter.fromString(_tmp);
        final Integer _tmpMsg_expire_at;
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _tmpMsg_expire_at = null;
        } else {
          _tmpMsg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        _result.msg_expire_at = _tmpMsg_expire_at;
        final Integer _tmpOpen_clock;
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _tmpOpen_clock = null;
        } else {
          _tmpOpen_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        _result.open_clock = _tmpOpen_clock;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpireIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
        }
        _result.expire_ids = StringListConverter.fromString(_tmp_1);
        final Integer _tmpExpire_id;
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _tmpExpire_id = null;
        } else {
          _tmpExpire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        _result.expire_id = _tmpExpire_id;
        final Integer _tmpIs_secret;
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _tmpIs_secret = null;
        } else {
          _tmpIs_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        _result.is_secret = _tmpIs_secret;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReaderIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
        }
        _result.reader_ids = StringListConverter.fromString(_tmp_2);
        final Integer _tmpSend_state;
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _tmpSend_state = null;
        } else {
          _tmpSend_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        _result.send_state = _tmpSend_state;
        final String _tmpClient_msg_id;
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _tmpClient_msg_id = null;
        } else {
          _tmpClient_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        _result.client_msg_id = _tmpClient_msg_id;
        final Long _tmpTime_stamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTime_stamp = null;
        } else {
          _tmpTime_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _result.time_stamp = _tmpTime_stamp;
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.type = _tmpType;
        final String _tmpReply_msg_id;
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _tmpReply_msg_id = null;
        } else {
          _tmpReply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        _result.reply_msg_id = _tmpReply_msg_id;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _result.reactions = StringListConverter.fromString(_tmp_3);
        final Integer _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
        }
        _result.operation = _tmpOperation;
        final String _tmpOperation_user_id;
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _tmpOperation_user_id = null;
        } else {
          _tmpOperation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        _result.operation_user_id = _tmpOperation_user_id;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _result.at_user_ids = StringListConverter.fromString(_tmp_4);
        final String _tmpReceiver_id;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiver_id = null;
        } else {
          _tmpReceiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _result.receiver_id = _tmpReceiver_id;
        final String _tmpObject_path;
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _tmpObject_path = null;
        } else {
          _tmpObject_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        _result.object_path = _tmpObject_path;
        final String _tmpVideo_pre_image_path;
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _tmpVideo_pre_image_path = null;
        } else {
          _tmpVideo_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
        _result.video_pre_image_path = _tmpVideo_pre_image_path;
      } else {
        // Any case with no matching row returns null rather than an empty Message, including a
        // null insertUser or chatId.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when a column lookup throws before any row is read.
      _cursor.close();
      _statement.release();
    }
  }
}
