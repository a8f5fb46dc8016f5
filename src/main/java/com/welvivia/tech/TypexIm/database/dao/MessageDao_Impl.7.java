package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Message;

/**
 * Maps rows of the message table onto Message objects. Both lookups repeat the same column list
 * and copy steps. A column added to or dropped from Message has to be changed in both methods, in
 * the index lookups and in the copy blocks.
 */
public final class MessageDao_Impl implements MessageDao {
    private final RoomDatabase __db;

    @Override
    public Message getMessageByMessageClientID( String insert_user, String client_msg_id) {
        // In SQL, "= ?" bound to NULL never matches. A null insert_user or client_msg_id therefore
        // finds no row and the method returns null; it does not return rows whose column is NULL.
        // With limit 1 and no order by, it is not fixed which row comes back when several rows
        // share the same pair.
        final String _sql = "select * from message where insert_user=? " + " and client_msg_id=? limit 1";
        // The statement comes from a shared pool and is sized for exactly 2 arguments. This count
        // must match the number of ? placeholders in the SQL. The statement must go back to the
        // pool through release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind indexes start at 1 and follow the placeholder order: 1 is insert_user, 2 is
        // client_msg_id. Reordering the where clause without swapping these binds would compare
        // each column with the other's value.
        int _argIndex = 1;
        if (insert_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, insert_user);
        }
        _argIndex = 2;
        if (client_msg_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, client_msg_id);
        }
        // This is a blocking query. Room rejects it with an exception when the calling thread is
        // inside a suspending transaction, so callers in a coroutine transaction need the
        // suspending form instead.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, so rows are read from the open
        // database while the cursor lives. null means no cancellation signal, so the query cannot
        // be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved before the cursor moves. A column missing from
            // "select *" throws IllegalArgumentException here, even when no row matches. The
            // indexes do not depend on column order, only on the names.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
            final int _cursorIndexOfCHideIdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_ids_str");
            final int _cursorIndexOfCMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type_id");
            final int _cursorIndexOfCSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
            final int _cursorIndexOfCDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
            final int _cursorIndexOfCMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_kind_id");
            final int _cursorIndexOfCEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_at");
            final int _cursorIndexOfCPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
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
            // An empty result leaves _result null. Callers must treat null as "no such message"
            // and not as an error.
            if (_cursor.moveToFirst()) {
                _result = new Message();
                // Each nullable column is checked before reading because the Message fields are
                // boxed. getInt and getLong give 0 for a NULL value, so without the check a NULL
                // would read back as 0 and could not be told apart from a stored 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfCInsertUser)) {
                    _result.insert_user = null;
                } else {
                    _result.insert_user = _cursor.getString(_cursorIndexOfCInsertUser);
                }
                // hide_ids_str is copied as raw text. It is a separate column from hide_ids, which
                // goes through StringListConverter below, and nothing here keeps the two in step.
                if (_cursor.isNull(_cursorIndexOfCHideIdsStr)) {
                    _result.hide_ids_str = null;
                } else {
                    _result.hide_ids_str = _cursor.getString(_cursorIndexOfCHideIdsStr);
                }
                if (_cursor.isNull(_cursorIndexOfCMessageTypeId)) {
                    _result.message_type_id = null;
                } else {
                    _result.message_type_id = _cursor.getInt(_cursorIndexOfCMessageTypeId);
                }
                if (_cursor.isNull(_cursorIndexOfCSendAt)) {
                    _result.send_at = null;
                } else {
                    _result.send_at = _cursor.getString(_cursorIndexOfCSendAt);
                }
                if (_cursor.isNull(_cursorIndexOfCDeletedAt)) {
                    _result.deleted_at = null;
                } else {
                    _result.deleted_at = _cursor.getString(_cursorIndexOfCDeletedAt);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _result.content = null;
                } else {
                    _result.content = _cursor.getString(_cursorIndexOfContent);
                }
                if (_cursor.isNull(_cursorIndexOfCSenderId)) {
                    _result.sender_id = null;
                } else {
                    _result.sender_id = _cursor.getString(_cursorIndexOfCSenderId);
                }
                if (_cursor.isNull(_cursorIndexOfChatId)) {
                    _result.chat_id = null;
                } else {
                    _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
                }
                if (_cursor.isNull(_cursorIndexOfCMessageKindId)) {
                    _result.message_kind_id = null;
                } else {
                    _result.message_kind_id = _cursor.getInt(_cursorIndexOfCMessageKindId);
                }
                if (_cursor.isNull(_cursorIndexOfCEditedAt)) {
                    _result.edited_at = null;
                } else {
                    _result.edited_at = _cursor.getString(_cursorIndexOfCEditedAt);
                }
                if (_cursor.isNull(_cursorIndexOfCPosition)) {
                    _result.position = null;
                } else {
                    _result.position = _cursor.getInt(_cursorIndexOfCPosition);
                }
                // List columns are stored as a single text value and parsed by
                // StringListConverter. A NULL column is passed to the converter as null, so
                // whether the field ends up null or empty depends on fromString.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfHideIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHideIds);
                }
                _result.hide_ids = StringListConverter.fromString(_tmp);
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
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfExpireIds)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
                }
                _result.expire_ids = StringListConverter.fromString(_tmp_1);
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
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfReaderIds)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
                }
                _result.reader_ids = StringListConverter.fromString(_tmp_2);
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
                    // time_stamp is the only column read with getLong. It must stay 64-bit: a
                    // value such as 3,000,000,000 fits in a long but is above the int maximum of
                    // 2,147,483,647, and getInt would not return it intact.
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
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfReactions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
                }
                _result.reactions = StringListConverter.fromString(_tmp_3);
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
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
                }
                _result.at_user_ids = StringListConverter.fromString(_tmp_4);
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
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same lookup as getMessageByMessageClientID, but keyed on the row id instead of the
     * client-side id. Both arguments are still required to match, so a message stored under
     * another insert_user is not found by id alone.
     */
    @Override
    public Message getMessageByMessageID( String insert_user, String id) {
        // A null insert_user or id never matches "=", so the method returns null. If id is not
        // unique per insert_user, which of several matching rows is returned is not fixed.
        final String _sql = "select * from message where insert_user=? " + " and id=? limit 1";
        // The argument count of 2 must stay equal to the placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (insert_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, insert_user);
        }
        // Slot 2 carries the id and must stay aligned with the second placeholder.
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Same blocking-query restriction as the client id lookup: this must not be called from
        // inside a suspending transaction on this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A column absent from the message table throws here before any row is read, so a
            // schema change surfaces even for lookups that would find nothing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
            final int _cursorIndexOfCHideIdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_ids_str");
            final int _cursorIndexOfCMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type_id");
            final int _cursorIndexOfCSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
            final int _cursorIndexOfCDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
            final int _cursorIndexOfCMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_kind_id");
            final int _cursorIndexOfCEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_at");
            final int _cursorIndexOfCPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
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
            // No row for this insert_user and id pair yields null.
            if (_cursor.moveToFirst()) {
                _result = new Message();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfCInsertUser)) {
                    _result.insert_user = null;
                } else {
                    _result.insert_user = _cursor.getString(_cursorIndexOfCInsertUser);
                }
                if (_cursor.isNull(_cursorIndexOfCHideIdsStr)) {
                    _result.hide_ids_str = null;
                } else {
                    _result.hide_ids_str = _cursor.getString(_cursorIndexOfCHideIdsStr);
                }
                if (_cursor.isNull(_cursorIndexOfCMessageTypeId)) {
                    _result.message_type_id = null;
                } else {
                    _result.message_type_id = _cursor.getInt(_cursorIndexOfCMessageTypeId);
                }
                if (_cursor.isNull(_cursorIndexOfCSendAt)) {
                    _result.send_at = null;
                } else {
                    _result.send_at = _cursor.getString(_cursorIndexOfCSendAt);
                }
                if (_cursor.isNull(_cursorIndexOfCDeletedAt)) {
                    _result.deleted_at = null;
                } else {
                    _result.deleted_at = _cursor.getString(_cursorIndexOfCDeletedAt);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _result.content = null;
                } else {
                    _result.content = _cursor.getString(_cursorIndexOfContent);
                }
                if (_cursor.isNull(_cursorIndexOfCSenderId)) {
                    _result.sender_id = null;
                } else {
                    _result.sender_id = _cursor.getString(_cursorIndexOfCSenderId);
                }
                if (_cursor.isNull(_cursorIndexOfChatId)) {
                    _result.chat_id = null;
                } else {
                    _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
                }
                if (_cursor.isNull(_cursorIndexOfCMessageKindId)) {
                    _result.message_kind_id = null;
                } else {
                    _result.message_kind_id = _cursor.getInt(_cursorIndexOfCMessageKindId);
                }
                if (_cursor.isNull(_cursorIndexOfCEditedAt)) {
                    _result.edited_at = null;
                } else {
                    _result.edited_at = _cursor.getString(_cursorIndexOfCEditedAt);
                }
                if (_cursor.isNull(_cursorIndexOfCPosition)) {
                    _result.position = null;
                } else {
                    _result.position = _cursor.getInt(_cursorIndexOfCPosition);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfHideIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHideIds);
                }
                _result.hide_ids = StringListConverter.fromString(_tmp);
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
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfExpireIds)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
                }
                _result.expire_ids = StringListConverter.fromString(_tmp_1);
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
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfReaderIds)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
                }
                _result.reader_ids = StringListConverter.fromString(_tmp_2);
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
                    // Kept as getLong so values past the int range stay intact.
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
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfReactions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
                }
                _result.reactions = StringListConverter.fromString(_tmp_3);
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
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
                }
                _result.at_user_ids = StringListConverter.fromString(_tmp_4);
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
            _cursor.close();
            _statement.release();
        }
    }
}
