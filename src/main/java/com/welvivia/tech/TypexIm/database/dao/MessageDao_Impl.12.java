package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
    private final RoomDatabase __db;

    @Override
    public List<Message> getChatMessageLatest(String insertUser, String chatId, int position) {
        // All rows returned share the bound position, so the order comes from time_stamp, newest
        // first. For example, three rows at position 5 with time_stamp 300, 100 and 200 come back
        // as 300, 200, 100.
        final String _sql = "select * from message where insert_user=? and chat_id=? and position=? order by position desc,time_stamp desc";
        // The argument count of 3 must match the three placeholders. Indexes are 1-based and
        // follow the placeholder order: insert_user, chat_id, position.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and "insert_user = NULL" is never true, so a null
        // insertUser always gives an empty list. The same holds for chatId.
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
        _argIndex = 3;
        // position is bound as a long, and an int value always fits.
        _statement.bindLong(_argIndex, position);
        // This blocking read fails fast instead of running while a suspending transaction is open
        // on this database.
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once, before the loop. A missing column throws here,
            // so the message table must keep every column read below.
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
            // The list starts sized to the row count, so it does not grow while rows are added.
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, and none
            // when the result is empty.
            while (_cursor.moveToNext()) {
                final Message _item;
                _item = new Message();
                // Every field is boxed, so a SQL NULL stays null on the Message. It never becomes
                // 0 or an empty string.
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
                {
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfHideIds)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfHideIds);
                    }
                    // hide_ids is stored as one text column and turned into a list by
                    // StringListConverter. A SQL NULL is passed to the converter as null.
                    _item.hide_ids = StringListConverter.fromString(_tmp);
                }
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
                {
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfExpireIds)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
                    }
                    // expire_ids is stored and converted the same way as hide_ids.
                    _item.expire_ids = StringListConverter.fromString(_tmp_1);
                }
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
                {
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfReaderIds)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
                    }
                    // reader_ids is stored and converted the same way as hide_ids.
                    _item.reader_ids = StringListConverter.fromString(_tmp_2);
                }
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
                    // time_stamp is the only column read as a long. The other numeric columns are
                    // read with getInt.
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
                {
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfReactions)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
                    }
                    // reactions is stored and converted the same way as hide_ids.
                    _item.reactions = StringListConverter.fromString(_tmp_3);
                }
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
                {
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
                    }
                    // at_user_ids is stored and converted the same way as hide_ids.
                    _item.at_user_ids = StringListConverter.fromString(_tmp_4);
                }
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
                // Rows are added in cursor order, which keeps the sort from the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No converter instances are needed because the list columns are converted through static
     * StringListConverter calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
