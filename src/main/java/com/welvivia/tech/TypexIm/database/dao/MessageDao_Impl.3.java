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
 * Room DAO over __db for the message table. Every query here runs on the calling thread and
 * returns a fully built list, so the cursor never outlives the call.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Returns every stored message whose insert_user equals the argument, in no defined order. No
   * rows gives an empty list, never null. A null argument binds SQL NULL, and "insert_user = NULL"
   * is never true, so it also yields an empty list rather than the NULL-user rows.
   */
  @Override
  public List<Message> getAll(String insertUser) {
    final String _sql = "select * from message where insert_user=?";
    // The second argument of acquire must equal the number of ? placeholders in _sql (here 1). The
    // statement comes from a shared pool and must be released exactly once, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameters are 1-based. A null is bound explicitly, because an unbound slot would keep
    // whatever the pooled statement last held.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // Blocking queries must not run inside a suspending transaction. This check throws before any
    // SQL runs if they do.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means no cancellation signal,
    // so the query cannot be aborted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here, so a
      // schema rename fails the whole call before any row is read.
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
      // Presized to the row count. A zero-row result still returns an empty list.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        // Each nullable column is checked with isNull before it is read, so a SQL NULL stays a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _item.insert_user = null;
        } else {
          _item.insert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _item.hide_ids_str = null;
        } else {
          _item.hide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        // The isNull check is required for the int-backed fields: Cursor.getInt returns 0 for
        // NULL, which would make a missing message_type_id indistinguishable from 0.
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _item.message_type_id = null;
        } else {
          _item.message_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _item.send_at = null;
        } else {
          _item.send_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item.deleted_at = null;
        } else {
          _item.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _item.sender_id = null;
        } else {
          _item.sender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.chat_id = null;
        } else {
          _item.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _item.message_kind_id = null;
        } else {
          _item.message_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _item.edited_at = null;
        } else {
          _item.edited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        // hide_ids, expire_ids, reader_ids, reactions and at_user_ids are stored as one text
        // column each. The raw string, or null, is handed to StringListConverter.fromString to
        // become the field's value.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHideIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHideIds);
        }
        _item.hide_ids = StringListConverter.fromString(_tmp);
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _item.msg_expire_at = null;
        } else {
          _item.msg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _item.open_clock = null;
        } else {
          _item.open_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpireIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
        }
        _item.expire_ids = StringListConverter.fromString(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _item.expire_id = null;
        } else {
          _item.expire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _item.is_secret = null;
        } else {
          _item.is_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReaderIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
        }
        _item.reader_ids = StringListConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _item.send_state = null;
        } else {
          _item.send_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _item.client_msg_id = null;
        } else {
          _item.client_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        // time_stamp is read with getLong so that values beyond the 32-bit int range are not
        // truncated.
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _item.time_stamp = null;
        } else {
          _item.time_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _item.reply_msg_id = null;
        } else {
          _item.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _item.reactions = StringListConverter.fromString(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _item.operation = null;
        } else {
          _item.operation = _cursor.getInt(_cursorIndexOfOperation);
        }
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _item.operation_user_id = null;
        } else {
          _item.operation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _item.at_user_ids = StringListConverter.fromString(_tmp_4);
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _item.receiver_id = null;
        } else {
          _item.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _item.object_path = null;
        } else {
          _item.object_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _item.video_pre_image_path = null;
        } else {
          _item.video_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released. This runs on normal return
      // and on any exception thrown while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct sender_id values in one chat for one insert_user, ordered by position
   * descending. A null insertUser or chatId matches no rows and gives an empty list.
   */
  @Override
  public List<String> getChatAllSenderIds(String insertUser, String chatId) {
    // DISTINCT treats NULLs as equal. So messages with no sender_id contribute at most one null
    // entry to the list.
    final String _sql = "select DISTINCT sender_id from message where insert_user=? and chat_id=? order by position desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // The slot index is set explicitly for each parameter. It must follow the left-to-right order
    // of the placeholders: insert_user first, then chat_id.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only sender_id is selected, so it is always column 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all messages for insertUser. If chatId is non-null, only that chat is included. If
   * chatId is null, messages from every chat are returned. A null insertUser still matches no
   * rows.
   */
  @Override
  public List<Message> getChatMessageAll(String insertUser, String chatId) {
    // The "? IS NULL OR chat_id=?" filter is what makes chatId optional. Both placeholders must
    // receive the same value. For example, chatId = null turns the filter into "NULL IS NULL OR
    // chat_id=NULL", which is true for every row.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // The third slot repeats chatId for the chat_id comparison. If it were dropped, or given a
    // different value than slot 2, a non-null chatId would stop filtering correctly. The count
    // passed to acquire would also no longer match the three placeholders.
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping below is the same as in getAll. A column added to Message must be added to
      // both.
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
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _item.insert_user = null;
        } else {
          _item.insert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _item.hide_ids_str = null;
        } else {
          _item.hide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _item.message_type_id = null;
        } else {
          _item.message_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _item.send_at = null;
        } else {
          _item.send_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item.deleted_at = null;
        } else {
          _item.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _item.sender_id = null;
        } else {
          _item.sender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.chat_id = null;
        } else {
          _item.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _item.message_kind_id = null;
        } else {
          _item.message_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _item.edited_at = null;
        } else {
          _item.edited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        // The list converter receives null directly for a NULL column. The field ends up as
        // whatever fromString returns for null.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHideIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHideIds);
        }
        _item.hide_ids = StringListConverter.fromString(_tmp);
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _item.msg_expire_at = null;
        } else {
          _item.msg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _item.open_clock = null;
        } else {
          _item.open_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpireIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
        }
        _item.expire_ids = StringListConverter.fromString(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _item.expire_id = null;
        } else {
          _item.expire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _item.is_secret = null;
        } else {
          _item.is_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReaderIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
        }
        _item.reader_ids = StringListConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _item.send_state = null;
        } else {
          _item.send_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _item.client_msg_id = null;
        } else {
          _item.client_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _item.time_stamp = null;
        } else {
          _item.time_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _item.reply_msg_id = null;
        } else {
          _item.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _item.reactions = StringListConverter.fromString(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _item.operation = null;
        } else {
          _item.operation = _cursor.getInt(_cursorIndexOfOperation);
        }
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _item.operation_user_id = null;
        } else {
          _item.operation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _item.at_user_ids = StringListConverter.fromString(_tmp_4);
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _item.receiver_id = null;
        } else {
          _item.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _item.object_path = null;
        } else {
          _item.object_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _item.video_pre_image_path = null;
        } else {
          _item.video_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
