package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Message;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  // Each shared statement is a single compiled statement reused across calls. Every acquire() is
  // paired with release() in a finally block so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageByClientMsgId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnSendMessageFailure;

  @Override
  public List<Message> searchUserTextMessages(String insertUser, String currentChat,
                                              String secondUserID, String startTime,
                                              String endTime) {
    // Each optional filter uses "? IS NULL OR col = ?", so its value is bound twice. Both bounds
    // are inclusive. For example, startTime "a" with a null endTime keeps every row whose send_at
    // is at least "a".
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and (? is NULL OR sender_id = ?)  and message_type_id = 0 and  (? IS NULL OR send_at >= ?) and  (? IS NULL OR send_at <= ?)";
    // The count must equal the placeholders in the SQL, 9 here. Adding a filter means raising it
    // and renumbering the bindings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // Slots 2 and 3 both carry currentChat. One feeds the IS NULL test and one feeds the
    // comparison, so they must stay in step.
    _argIndex = 2;
    if (currentChat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentChat);
    }
    _argIndex = 3;
    if (currentChat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentChat);
    }
    _argIndex = 4;
    if (secondUserID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secondUserID);
    }
    _argIndex = 5;
    if (secondUserID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secondUserID);
    }
    _argIndex = 6;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    _argIndex = 7;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    _argIndex = 8;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTime);
    }
    _argIndex = 9;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTime);
    }
    // Room rejects this blocking call when a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookups are by name because the query is "select *". A column removed from the schema
      // throws here before any row is read.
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
      // The list is sized to the row count so it does not grow while rows are added.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        // Each nullable column is checked first because Cursor.getInt and getString would return 0
        // or a value instead of null. The check keeps a missing value distinct from 0.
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
        // List columns are stored as a single text value and decoded by StringListConverter. A
        // null column is passed to it as null.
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

  // Matches the row by the entity's primary key. If no row matches, nothing changes and no error
  // is raised.
  @Override
  public void update(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMessage.handle(message);
      // Without this mark, endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction so that release() in the finally block
  // always has a statement to return, even when execution fails.
  @Override
  public void updateAllUnSendMessageFailure() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUnSendMessageFailure.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllUnSendMessageFailure.release(_stmt);
    }
  }

  // The 24 slots are bound in the statement's placeholder order, not in the order of the
  // parameters. Moving a parameter therefore does not move its slot. Every null argument binds SQL
  // NULL.
  @Override
  public void updateMessageByClientMsgId(String objectPath, String clientMsgId, String content,
                                         Integer messageTypeId, String sendAt, String msgExpireAt,
                                         String editedAt, String videoPreImagePath, String id,
                                         Integer expireId, String senderId,
                                         Integer isSecret, List<String> readerIds,
                                         List<String> hideIds, Integer openClock,
                                         String expireIds, String insertUser,
                                         String insertedAt, String position, Integer sendState,
                                         Integer messageKindId, List<String> atUserIds,
                                         Integer operation, Integer type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageByClientMsgId.acquire();
    // objectPath and clientMsgId take the first two slots although they are not the first logical
    // fields. A new field needs both a placeholder and a binding at the matching index.
    int _argIndex = 1;
    if (objectPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectPath);
    }
    _argIndex = 2;
    if (clientMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientMsgId);
    }
    _argIndex = 3;
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 4;
    if (messageTypeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageTypeId);
    }
    _argIndex = 5;
    if (sendAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sendAt);
    }
    _argIndex = 6;
    if (msgExpireAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgExpireAt);
    }
    _argIndex = 7;
    if (editedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editedAt);
    }
    _argIndex = 8;
    if (videoPreImagePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoPreImagePath);
    }
    _argIndex = 9;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 10;
    if (expireId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expireId);
    }
    _argIndex = 11;
    if (senderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderId);
    }
    _argIndex = 12;
    if (isSecret == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, isSecret);
    }
    _argIndex = 13;
    // The list parameters are encoded to text here. A null result from the converter binds NULL.
    final String _tmp = StringListConverter.toJsonString(readerIds);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 14;
    final String _tmp_1 = StringListConverter.toJsonString(hideIds);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 15;
    if (openClock == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, openClock);
    }
    _argIndex = 16;
    if (insertUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insertUser);
    }
    _argIndex = 17;
    if (insertedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insertedAt);
    }
    _argIndex = 18;
    if (position == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, position);
    }
    _argIndex = 19;
    if (sendState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sendState);
    }
    _argIndex = 20;
    if (messageKindId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageKindId);
    }
    _argIndex = 21;
    final String _tmp_2 = StringListConverter.toJsonString(atUserIds);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 22;
    if (operation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, operation);
    }
    _argIndex = 23;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, type);
    }
    // The sixteenth parameter fills the last placeholder of the statement.
    _argIndex = 24;
    // Unlike the other list-like fields, expireIds arrives as a String and is stored exactly as
    // given. Any encoding is up to the caller.
    if (expireIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expireIds);
    }
    // Binding happens outside the transaction. Only the execution runs inside it, so a failed
    // execute leaves the row unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageByClientMsgId.release(_stmt);
    }
  }

  // The new state is bound first because its placeholder comes before those for id and
  // clientMsgId, even though it is the last parameter.
  @Override
  public void updateMessageSendState(String id, String clientMsgId, Integer newState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendState.acquire();
    int _argIndex = 1;
    if (newState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newState);
    }
    _argIndex = 2;
    // A null id or clientMsgId binds NULL. How that affects which rows match depends on the
    // statement's WHERE clause.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (clientMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientMsgId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the statement is returned only
      // after the commit or rollback.
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendState.release(_stmt);
    }
  }
}
