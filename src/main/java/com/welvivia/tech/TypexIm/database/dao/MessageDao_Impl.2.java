package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Message;

/**
 * Room-backed MessageDao. Every query here reads into a Message entity, so column lists and field
 * reads must change together with that entity's table.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  @Override
  public Message findMessageByClientMsgId(String identity, String clientMsgId) {
    // Binding null makes "= ?" compare against NULL, which SQL never treats as true, so a null
    // identity or clientMsgId matches no row and the method returns null.
    final String _sql = "SELECT * FROM Message WHERE insert_user =? and client_msg_id = ? LIMIT 1";
    // The pooled statement is sized for exactly two arguments, which must match the two
    // placeholders in _sql. It is returned to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indices are 1-based and follow the placeholder order in _sql: insert_user first, then
    // client_msg_id.
    int _argIndex = 1;
    if (identity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identity);
    }
    _argIndex = 2;
    if (clientMsgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientMsgId);
    }
    // This is a blocking read. Room's assertion throws if it runs inside a suspending transaction,
    // which avoids waiting on a connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All indices are resolved before the row is read. Because the query is SELECT *, every
      // listed column must exist in the Message table or this throws, even when no row matches.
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
      // There is no ORDER BY, so if several rows share insert_user and client_msg_id, which one
      // LIMIT 1 returns is not defined. An empty result leaves moveToFirst false and gives null.
      if(_cursor.moveToFirst()) {
        _result = new Message();
        // Each nullable column is checked first because a cursor returns 0 or an empty value for
        // SQL NULL. Without the check, a NULL would turn into 0 instead of staying null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _result.insert_user = null;
        } else {
          _result.insert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _result.hide_ids_str = null;
        } else {
          _result.hide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _result.message_type_id = null;
        } else {
          // Read as int: a stored value outside the 32-bit range would not survive this read.
          _result.message_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _result.send_at = null;
        } else {
          _result.send_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _result.deleted_at = null;
        } else {
          _result.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _result.sender_id = null;
        } else {
          _result.sender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chat_id = null;
        } else {
          _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _result.message_kind_id = null;
        } else {
          _result.message_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _result.edited_at = null;
        } else {
          _result.edited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        // List columns go through StringListConverter. A NULL column is passed to it as null
        // instead of being read as a string.
        _result.hide_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfHideIds) ? null : _cursor.getString(_cursorIndexOfHideIds));
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _result.msg_expire_at = null;
        } else {
          _result.msg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _result.open_clock = null;
        } else {
          _result.open_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        _result.expire_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfExpireIds) ? null : _cursor.getString(_cursorIndexOfExpireIds));
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _result.expire_id = null;
        } else {
          _result.expire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _result.is_secret = null;
        } else {
          _result.is_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        _result.reader_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfReaderIds) ? null : _cursor.getString(_cursorIndexOfReaderIds));
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _result.send_state = null;
        } else {
          _result.send_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _result.client_msg_id = null;
        } else {
          _result.client_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _result.time_stamp = null;
        } else {
          // time_stamp is the only column read as long. An int read would cut off values above
          // 2147483647.
          _result.time_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _result.reply_msg_id = null;
        } else {
          _result.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        _result.reactions = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfReactions) ? null : _cursor.getString(_cursorIndexOfReactions));
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _result.operation = null;
        } else {
          _result.operation = _cursor.getInt(_cursorIndexOfOperation);
        }
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _result.operation_user_id = null;
        } else {
          _result.operation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        _result.at_user_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfAtUserIds) ? null : _cursor.getString(_cursorIndexOfAtUserIds));
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _result.receiver_id = null;
        } else {
          _result.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _result.object_path = null;
        } else {
          _result.object_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _result.video_pre_image_path = null;
        } else {
          _result.video_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
      } else {
        _result = null;
      }
      // If reading any column throws, nothing is returned and the finally block still runs.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and this happens on every
      // exit path, including the early throw from getColumnIndexOrThrow. After release the
      // statement must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Message findMessageByMsgId(String msgId, String identity) {
    // Same null rule as the lookup by client id: a null msgId or identity never matches, so the
    // result is null rather than an error.
    final String _sql = "SELECT * FROM Message WHERE id = ? and insert_user =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 is id and index 2 is insert_user, matching the placeholder order in _sql.
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    _argIndex = 2;
    if (identity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identity);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column list and field reads are identical to findMessageByClientMsgId. A column added
      // to Message has to be added in both places, or it stays unset here.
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
      // An empty result gives null. If several rows had the same id and insert_user, which one
      // comes back is not defined.
      if(_cursor.moveToFirst()) {
        _result = new Message();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _result.insert_user = null;
        } else {
          _result.insert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _result.hide_ids_str = null;
        } else {
          _result.hide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _result.message_type_id = null;
        } else {
          _result.message_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _result.send_at = null;
        } else {
          _result.send_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _result.deleted_at = null;
        } else {
          _result.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _result.sender_id = null;
        } else {
          _result.sender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chat_id = null;
        } else {
          _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _result.message_kind_id = null;
        } else {
          _result.message_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _result.edited_at = null;
        } else {
          _result.edited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.hide_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfHideIds) ? null : _cursor.getString(_cursorIndexOfHideIds));
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _result.msg_expire_at = null;
        } else {
          _result.msg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _result.open_clock = null;
        } else {
          _result.open_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        _result.expire_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfExpireIds) ? null : _cursor.getString(_cursorIndexOfExpireIds));
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _result.expire_id = null;
        } else {
          _result.expire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _result.is_secret = null;
        } else {
          _result.is_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        _result.reader_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfReaderIds) ? null : _cursor.getString(_cursorIndexOfReaderIds));
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _result.send_state = null;
        } else {
          _result.send_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _result.client_msg_id = null;
        } else {
          _result.client_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _result.time_stamp = null;
        } else {
          _result.time_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _result.reply_msg_id = null;
        } else {
          _result.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        _result.reactions = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfReactions) ? null : _cursor.getString(_cursorIndexOfReactions));
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _result.operation = null;
        } else {
          _result.operation = _cursor.getInt(_cursorIndexOfOperation);
        }
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _result.operation_user_id = null;
        } else {
          _result.operation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        _result.at_user_ids = StringListConverter.fromString(_cursor.isNull(_cursorIndexOfAtUserIds) ? null : _cursor.getString(_cursorIndexOfAtUserIds));
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _result.receiver_id = null;
        } else {
          _result.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _result.object_path = null;
        } else {
          _result.object_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _result.video_pre_image_path = null;
        } else {
          _result.video_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order: close the cursor, then return the pooled statement, even when column
      // lookup or reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
