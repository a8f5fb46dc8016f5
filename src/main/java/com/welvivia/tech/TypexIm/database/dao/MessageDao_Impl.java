package com.welvivia.tech.TypexIm.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Message;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnSendMessageFailure;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageByClientMsgId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSecurityChatMessage;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // All statements are built once per DAO against the given database and reused; the shared ones
  // are compiled lazily on first acquire.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that clashes with an existing key or unique constraint is silently
        // skipped, not replaced, so re-inserting a stored message never refreshes its columns.
        // Placeholder order must match the bind indices below, 1 to 31.
        return "INSERT OR IGNORE INTO `Message` (`id`,`insert_user`,`hide_ids_str`,`message_type_id`,`send_at`,`deleted_at`,`content`,`sender_id`,`chat_id`,`message_kind_id`,`edited_at`,`position`,`hide_ids`,`msg_expire_at`,`open_clock`,`expire_ids`,`expire_id`,`is_secret`,`reader_ids`,`send_state`,`client_msg_id`,`time_stamp`,`type`,`reply_msg_id`,`reactions`,`operation`,`operation_user_id`,`at_user_ids`,`receiver_id`,`object_path`,`video_pre_image_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Each nullable field binds NULL or its value at a fixed 1-based index; Integer and Long
        // fields go through bindLong, text through bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.insert_user == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.insert_user);
        }
        if (value.hide_ids_str == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.hide_ids_str);
        }
        if (value.message_type_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.message_type_id);
        }
        if (value.send_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.send_at);
        }
        if (value.deleted_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.deleted_at);
        }
        if (value.content == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.content);
        }
        if (value.sender_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sender_id);
        }
        if (value.chat_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.chat_id);
        }
        if (value.message_kind_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.message_kind_id);
        }
        if (value.edited_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.edited_at);
        }
        if (value.position == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.position);
        }
        // List fields are stored as JSON text through StringListConverter; when it returns null
        // the column gets SQL NULL. hide_ids (column 13) and hide_ids_str (column 3) are bound
        // separately, and nothing here keeps them in step.
        final String _tmp = StringListConverter.toJsonString(value.hide_ids);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.msg_expire_at == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.msg_expire_at);
        }
        if (value.open_clock == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.open_clock);
        }
        final String _tmp_1 = StringListConverter.toJsonString(value.expire_ids);
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        if (value.expire_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.expire_id);
        }
        if (value.is_secret == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.is_secret);
        }
        final String _tmp_2 = StringListConverter.toJsonString(value.reader_ids);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        if (value.send_state == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.send_state);
        }
        if (value.client_msg_id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.client_msg_id);
        }
        if (value.time_stamp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.time_stamp);
        }
        if (value.type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.type);
        }
        if (value.reply_msg_id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.reply_msg_id);
        }
        final String _tmp_3 = StringListConverter.toJsonString(value.reactions);
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        if (value.operation == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.operation);
        }
        if (value.operation_user_id == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.operation_user_id);
        }
        final String _tmp_4 = StringListConverter.toJsonString(value.at_user_ids);
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_4);
        }
        if (value.receiver_id == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.receiver_id);
        }
        if (value.object_path == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.object_path);
        }
        if (value.video_pre_image_path == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.video_pre_image_path);
        }
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 31 set every column and 32 to 33 pick the row, so a row is found by id
        // and insert_user together. OR ABORT makes a constraint clash fail this statement instead
        // of skipping it.
        return "UPDATE OR ABORT `Message` SET `id` = ?,`insert_user` = ?,`hide_ids_str` = ?,`message_type_id` = ?,`send_at` = ?,`deleted_at` = ?,`content` = ?,`sender_id` = ?,`chat_id` = ?,`message_kind_id` = ?,`edited_at` = ?,`position` = ?,`hide_ids` = ?,`msg_expire_at` = ?,`open_clock` = ?,`expire_ids` = ?,`expire_id` = ?,`is_secret` = ?,`reader_ids` = ?,`send_state` = ?,`client_msg_id` = ?,`time_stamp` = ?,`type` = ?,`reply_msg_id` = ?,`reactions` = ?,`operation` = ?,`operation_user_id` = ?,`at_user_ids` = ?,`receiver_id` = ?,`object_path` = ?,`video_pre_image_path` = ? WHERE `id` = ? AND `insert_user` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.insert_user == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.insert_user);
        }
        if (value.hide_ids_str == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.hide_ids_str);
        }
        if (value.message_type_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.message_type_id);
        }
        if (value.send_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.send_at);
        }
        if (value.deleted_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.deleted_at);
        }
        if (value.content == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.content);
        }
        if (value.sender_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sender_id);
        }
        if (value.chat_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.chat_id);
        }
        if (value.message_kind_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.message_kind_id);
        }
        if (value.edited_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.edited_at);
        }
        if (value.position == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.position);
        }
        final String _tmp = StringListConverter.toJsonString(value.hide_ids);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.msg_expire_at == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.msg_expire_at);
        }
        if (value.open_clock == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.open_clock);
        }
        final String _tmp_1 = StringListConverter.toJsonString(value.expire_ids);
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        if (value.expire_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.expire_id);
        }
        if (value.is_secret == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.is_secret);
        }
        final String _tmp_2 = StringListConverter.toJsonString(value.reader_ids);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        if (value.send_state == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.send_state);
        }
        if (value.client_msg_id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.client_msg_id);
        }
        if (value.time_stamp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.time_stamp);
        }
        if (value.type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.type);
        }
        if (value.reply_msg_id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.reply_msg_id);
        }
        final String _tmp_3 = StringListConverter.toJsonString(value.reactions);
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        if (value.operation == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.operation);
        }
        if (value.operation_user_id == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.operation_user_id);
        }
        final String _tmp_4 = StringListConverter.toJsonString(value.at_user_ids);
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_4);
        }
        if (value.receiver_id == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.receiver_id);
        }
        if (value.object_path == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.object_path);
        }
        if (value.video_pre_image_path == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.video_pre_image_path);
        }
        // The WHERE values reuse id and insert_user from the same object, so an update can't
        // change a row's id or insert_user: with new values it matches no row.
        if (value.id == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.id);
        }
        if (value.insert_user == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.insert_user);
        }
      }
    };
    this.__preparedStmtOfUpdateAllUnSendMessageFailure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and touches every row whose send_state is 0, for all insert_user
        // values; rows already at 2 or any other value are unchanged.
        final String _query = "UPDATE Message SET send_state = 2 where send_state = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageSendState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on insert_user and client_msg_id together, so the same client_msg_id under
        // another insert_user is left alone.
        final String _query = "UPDATE Message SET send_state = ? WHERE insert_user= ? and client_msg_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageByClientMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the columns listed here are written. time_stamp, type, reply_msg_id, reactions,
        // operation, operation_user_id, at_user_ids and client_msg_id keep their stored values.
        // The match is on client_msg_id alone, so every row with that value is rewritten, whatever
        // its insert_user.
        final String _query = "UPDATE Message SET id = ?, insert_user = ?, hide_ids_str = ? ,message_type_id = ? ,send_at = ?, deleted_at = ? ,content = ?, sender_id = ? ,chat_id = ? ,message_kind_id = ? ,edited_at = ? ,position = ? ,hide_ids = ? ,reader_ids = ? ,send_state = ? ,receiver_id = ? ,object_path = ? ,video_pre_image_path = ? ,msg_expire_at = ? ,open_clock = ? ,expire_ids = ? ,expire_id = ? ,is_secret = ? WHERE client_msg_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSecurityChatMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by chat_id alone, across all insert_user values.
        final String _query = "DELETE FROM Message WHERE chat_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in Message for all users; the table itself remains.
        final String _query = "DELETE FROM Message";
        return _query;
      }
    };
  }

  @Override
  public void clearTable() {
    // Room's guard against running this blocking call where a suspending transaction is open that
    // this thread doesn't own.
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and must be released in the finally block on every
    // path, or later calls can't reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    // The delete runs inside a transaction so that it is either committed whole or rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is never handed out again while
      // still in use.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void deleteSecurityChatMessage(String chat_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSecurityChatMessage.acquire();
    // The single placeholder in the DELETE is index 1.
    int _argIndex = 1;
    // A null chat_id binds NULL, and "chat_id = NULL" is never true in SQL, so the call then
    // deletes nothing, even rows whose chat_id is NULL.
    if (chat_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chat_id);
    }
    // Binding is done before the transaction starts, so a bind failure opens no transaction, and
    // the finally block that releases the statement never runs then.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSecurityChatMessage.release(_stmt);
    }
  }


}
