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
 * MessageDao backed by Room. Each search runs one blocking query on __db and copies every column
 * of a matching message row into a new Message.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Returns the messages whose insert_user equals insertUser and whose message_type_id is 3. The
   * result is optionally narrowed to one chat and to a send_at range, and each null argument other
   * than insertUser drops its filter.
   */
  @Override
  public List<Message> searchAudioMessages(String insertUser, String chatId, String startDate,
      String endDate) {
    // Each optional filter repeats its parameter as "? IS NULL OR col op ?". A null value turns
    // that filter off, and a non-null value applies it. That is why chatId, startDate and endDate
    // are each bound twice below, to slots 2-3, 4-5 and 6-7. insert_user has no such guard, so a
    // null insertUser compares as NULL, matches no row, and the result is an empty list.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and message_type_id = 3 and  (? IS NULL OR send_at >= ?) and  (? IS NULL OR send_at <= ?)";
    // The 7 must equal the number of placeholders in the SQL. Adding or removing a filter means
    // changing both this count and the bind sequence, keeping binds in the same order as the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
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
    // Slot 3 must carry the same value as slot 2. If only slot 2 held chatId, the filter would be
    // switched on but compared against NULL, and no row would match.
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    // send_at is bound and read as a string, so both bounds compare as text and are inclusive.
    // Stored values and arguments must share one zero-padded layout for text order to follow time
    // order, since as text "9" sorts after "10". A startDate that sorts after endDate yields no
    // rows.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 5;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 6;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 7;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // This query blocks the calling thread, and Room throws here if the thread is inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs until all matching rows are
    // read or an error occurs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the row loop. Because the query uses select *,
      // every name here must exist in the message table, or this throws IllegalArgumentException
      // before any row is read. Renaming a column on one side only breaks every search in this
      // class.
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
      // The capacity comes from the row count. With no matching rows the loop body never runs and
      // an empty list, not null, is returned.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        // getInt, getLong and getString are not relied on to report NULL, so isNull is checked
        // first. This keeps a NULL column as a null field rather than a number or an empty value.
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
        // Each list column is stored as one string and turned into a list by
        // StringListConverter.fromString. A NULL column is passed on as null, so the converter
        // must accept null input.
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
          // time_stamp is read with getLong so values beyond int range are kept. The other numeric
          // columns are read with getInt and must fit in an int.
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
      // Runs whether mapping finishes or throws partway. The cursor is closed and the statement
      // taken from acquire is released, and it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the messages whose insert_user equals insertUser and whose message_type_id is 1. A
   * null chatId, startDate or endDate drops that filter, while a null insertUser returns an empty
   * list.
   */
  @Override
  public List<Message> searchImageMessages(String insertUser, String chatId, String startDate,
      String endDate) {
    // Same query as searchAudioMessages except that the fixed message_type_id is 1. Changes to
    // filters or binds in one method need mirroring in the other, with the same 7 slots in the
    // same order.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and message_type_id = 1 and  (? IS NULL OR send_at >= ?) and  (? IS NULL OR send_at <= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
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
    // As in searchAudioMessages, slot 3 repeats slot 2 so that the chat filter is either fully on
    // or fully off.
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    // Inclusive text comparison on send_at, with the same layout rule as in searchAudioMessages.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 5;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 6;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 7;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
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
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // A NULL list column reaches StringListConverter.fromString as null here too.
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
      // Cursor and pooled statement are both freed even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

}
