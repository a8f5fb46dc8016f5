/*
 * Stores, updates and queries Message rows in the Message table through Room's runtime helpers,
 * and every read filters by insert_user. Writes run between beginTransaction and endTransaction.
 * They use either the insertion and update adapters built in the constructor or shared compiled
 * statements that are acquired, bound, executed and released. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments by position, open a cursor with DBUtil.query and copy each row
 * column by column into a new Message, turning the list columns back through StringListConverter.
 * Every read closes its cursor and releases its query in finally. Single-row reads return null
 * when nothing matches, and list reads return an empty list.
 */
package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.MessageDateMinPos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // The database that every query, statement and transaction here runs on. The adapters and shared
  // statements are built against it in the constructor, so they all share its connection and its
  // transaction state.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement that insertMessage uses. Its bind method fills
  // all 31 columns of a Message in the order of its SQL column list, so a column added to Message
  // must be added to both at the same position.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Writes every column of a Message back to the stored row whose id and insert_user equal the
  // message's own values. Only update uses it, and it reports the affected-row count to nobody.
  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  // A single compiled statement reused for every call. It moves send_state from 0 to 2 on matching
  // rows of every insert_user and takes no arguments, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnSendMessageFailure;

  // Sets send_state on one user's rows that carry a given client_msg_id. Its three placeholders
  // are the new state, then insert_user, then client_msg_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendState;

  // Rewrites most columns of the rows matched by client_msg_id and insert_user. Its SET list has
  // its own column order, with reader_ids straight after hide_ids, and the binding in
  // updateMessageByClientMsgId must follow that order rather than the insert statement's.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageByClientMsgId;

  // Deletes by chat_id alone. It has no insert_user condition, so it removes that chat's rows for
  // every insert_user value in the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSecurityChatMessage;

  // Deletes every row of the table with no condition; clearTable is its only user.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Creates the adapters and shared statements up front. Each one compiles its SQL only when first
  // acquired, so constructing this object does not touch the database.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous adapter in which createQuery supplies the SQL and bind fills one statement from
    // one Message. insertAndReturnId acquires the shared statement, calls bind, runs the insert
    // and releases the statement again.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that clashes with an existing key or unique constraint is silently
        // skipped, not replaced, so re-inserting a stored message never refreshes its columns.
        return "INSERT OR IGNORE INTO `Message` (`id`,`insert_user`,`hide_ids_str`,`message_type_id`,`send_at`,`deleted_at`,`content`,`sender_id`,`chat_id`,`message_kind_id`,`edited_at`,`position`,`hide_ids`,`msg_expire_at`,`open_clock`,`expire_ids`,`expire_id`,`is_secret`,`reader_ids`,`send_state`,`client_msg_id`,`time_stamp`,`type`,`reply_msg_id`,`reactions`,`operation`,`operation_user_id`,`at_user_ids`,`receiver_id`,`object_path`,`video_pre_image_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills slots 1 to 31 from the message's fields. A null field binds SQL NULL on its own
      // branch, because bindString rejects a null value and bindLong would unbox a null Integer or
      // Long and throw NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Columns 1 and 2 are id and insert_user, the pair the update adapter later matches on. A
        // message inserted with either of them null can never be found by update or by the id
        // lookups, because a comparison with NULL is never true in SQL.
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
        // message_type_id is an Integer that bindLong widens to 64 bits. The search methods
        // compare this column with fixed numbers, so the value stored here decides which searches
        // can see the message.
        if (value.message_type_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.message_type_id);
        }
        // send_at is stored as text. The searches compare it with their bounds as strings, and
        // getMinPositionForAllDates groups on its first ten characters, so the text written here
        // decides how those queries sort and group the row.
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
        // content is the only column that searchTextMessages matches with LIKE. A message stored
        // with null content can never match any keyword.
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
        // chat_id scopes most reads and is the sole condition of deleteSecurityChatMessage. A
        // message stored with a null chat_id is reachable only through reads that do not test
        // chat_id or that make it optional and are given a null chatId.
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
        // position is the column the paging reads range over and sort by. A NULL here keeps the
        // row out of every position range in getChatMessageFormer, getChatMessageNewer and the
        // position-equality lookup, since comparisons with NULL are never true.
        if (value.position == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.position);
        }
        // List fields are stored as comma-joined text through StringListConverter; when it returns
        // null the column gets SQL NULL. hide_ids (column 13) and hide_ids_str (column 3) are bound
        // separately, and nothing here keeps them in step.
        final String _tmp = StringListConverter.toJsonString(value.hide_ids);
        // When toJsonString returns null, hide_ids is stored as NULL. getFormerLatestMessage lets
        // a NULL hide_ids pass its filter, so such a message is never excluded by the pattern
        // given to that method.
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
        // expire_ids goes through the same converter as hide_ids. Its stored text is what the LIKE
        // filter in getFormerLatestMessage tests, so the converter's output and the pattern that
        // callers pass must agree for that filter to exclude anything.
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
        // is_secret is stored as a plain integer. searchTextMessages keeps only rows where it is
        // not 1, and a NULL value fails that test as well, so a message stored with null here
        // never appears in a text search.
        if (value.is_secret == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.is_secret);
        }
        // reader_ids is converted from its list field. updateMessageByClientMsgId also rewrites
        // it, and no query in this class filters on it.
        final String _tmp_2 = StringListConverter.toJsonString(value.reader_ids);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        // send_state is the column that the send-state updates change.
        // updateAllUnSendMessageFailure touches only rows holding exactly 0, and
        // getFormerLatestMessage skips rows holding 0 or NULL.
        if (value.send_state == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.send_state);
        }
        // client_msg_id, together with insert_user, is what the client-id lookups and both
        // client-id updates match on. A null value here makes the row unreachable by all of them.
        if (value.client_msg_id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.client_msg_id);
        }
        // time_stamp is a Long, and bindLong keeps all 64 bits of it. It is read back with getLong
        // and breaks ties after position in the paging orders.
        if (value.time_stamp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.time_stamp);
        }
        // type is an Integer kept apart from message_type_id. No query here filters on it; it is
        // only stored and returned.
        if (value.type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.type);
        }
        // After the first insert, only update can change reply_msg_id. The insert ignores clashing
        // rows, and updateMessageByClientMsgId does not set this column.
        if (value.reply_msg_id == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.reply_msg_id);
        }
        // reactions is converted to text like the other lists. No query in this class filters on
        // it, and only insert and update write it.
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
        // at_user_ids takes the same path as reactions: it is converted to text, stored, and
        // converted back on every read. It is never used as a filter here.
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
        // object_path and video_pre_image_path are plain strings. updateMessageByClientMsgId sets
        // both of them, so a later client-id update replaces them, with NULL when its arguments
        // are null.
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
    // update uses this adapter. UPDATE OR ABORT means that if the new values break a table
    // constraint, the statement is aborted with an exception and update's transaction then ends
    // without commit.
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // All 31 columns are written, including id and insert_user. The WHERE clause requires
        // those same two values from the message, so they are written back unchanged and a row
        // never moves to a different key.
        return "UPDATE OR ABORT `Message` SET `id` = ?,`insert_user` = ?,`hide_ids_str` = ?,`message_type_id` = ?,`send_at` = ?,`deleted_at` = ?,`content` = ?,`sender_id` = ?,`chat_id` = ?,`message_kind_id` = ?,`edited_at` = ?,`position` = ?,`hide_ids` = ?,`msg_expire_at` = ?,`open_clock` = ?,`expire_ids` = ?,`expire_id` = ?,`is_secret` = ?,`reader_ids` = ?,`send_state` = ?,`client_msg_id` = ?,`time_stamp` = ?,`type` = ?,`reply_msg_id` = ?,`reactions` = ?,`operation` = ?,`operation_user_id` = ?,`at_user_ids` = ?,`receiver_id` = ?,`object_path` = ?,`video_pre_image_path` = ? WHERE `id` = ? AND `insert_user` = ?";
      }

      // Binding follows this adapter's SET list and then adds the two WHERE values at 32 and 33.
      // For slots 1 to 31 the order happens to match the insertion adapter, so the two bind
      // methods read the same way.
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
        // The list fields go through StringListConverter here as well, so updating a message
        // writes the same text form that inserting it with the same lists would.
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
        // Slot 32 repeats id for the WHERE clause. Because SET and WHERE both take value.id, only
        // a row whose id already equals the message's id is rewritten, and a message with a null
        // id matches nothing.
        if (value.id == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.id);
        }
        // Slot 33 repeats insert_user. A message is therefore written only over its own user's
        // copy, never over another insert_user's row that has the same id.
        if (value.insert_user == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.insert_user);
        }
      }
    };
    // Has no placeholders and no insert_user condition, so one execution changes rows of every
    // user at once.
    this.__preparedStmtOfUpdateAllUnSendMessageFailure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL send_state never equals 0 and is left as it is. Rows already at 2 stay at 2, so a
        // second run right after the first changes nothing.
        final String _query = "UPDATE Message SET send_state = 2 where send_state = 0";
        return _query;
      }
    };
    // updateMessageSendState acquires this statement, binds it, executes it inside a transaction
    // and releases it.
    this.__preparedStmtOfUpdateMessageSendState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with that insert_user and client_msg_id takes the new state. If several rows
        // share one client id under one user, they all change together.
        final String _query = "UPDATE Message SET send_state = ? WHERE insert_user= ? and client_msg_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageByClientMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the columns listed here are written. time_stamp, type, reply_msg_id, reactions,
        // operation, operation_user_id, at_user_ids and client_msg_id keep their stored values.
        // The match is on client_msg_id and insert_user, so another user's row with that client id
        // is left alone.
        final String _query = "UPDATE Message SET id = ?, insert_user = ?, hide_ids_str = ? ,message_type_id = ? ,send_at = ?, deleted_at = ? ,content = ?, sender_id = ? ,chat_id = ? ,message_kind_id = ? ,edited_at = ? ,position = ? ,hide_ids = ? ,reader_ids = ? ,send_state = ? ,receiver_id = ? ,object_path = ? ,video_pre_image_path = ? ,msg_expire_at = ? ,open_clock = ? ,expire_ids = ? ,expire_id = ? ,is_secret = ? WHERE client_msg_id = ? and insert_user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSecurityChatMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null chat_id the bound NULL matches no row and the table is left unchanged. Any
        // other value removes that chat's rows under every insert_user.
        final String _query = "DELETE FROM Message WHERE chat_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An unconditional DELETE, so SQLite removes every row of every user.
        final String _query = "DELETE FROM Message";
        return _query;
      }
    };
  }

  // Empties the Message table. The shared statement is acquired before the transaction begins and
  // released in finally after it ends, so it returns for reuse even when the delete throws.
  @Override
  public void clearTable() {
    // Room's check that this blocking call is not being made from a context tied to a suspending
    // transaction. When the check fails it throws before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if the cached one is in use.
    // The finally block below must give it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    // If an outer transaction is already open on this thread, the delete joins it and is committed
    // only when that outer transaction commits.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The count is dropped, so a caller
      // cannot tell an already empty table from a full one.
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what makes endTransaction commit. If the delete
      // throws, this line is skipped and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is closed first and the statement is released after it, so the statement
      // is never handed to another caller while this transaction is still open.
      __db.endTransaction();
      // Releasing returns the compiled statement for the next clearTable call, which can then
      // reuse it instead of compiling the DELETE again.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Deletes messages by chat_id alone, in the same acquire, transaction and release sequence as
  // clearTable.
  @Override
  public void deleteSecurityChatMessage(String chat_id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the argument is bound, because binding writes into the
    // acquired statement object itself.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSecurityChatMessage.acquire();
    int _argIndex = 1;
    // A null chat_id binds NULL, so the DELETE compares chat_id with NULL, matches no row and
    // removes nothing.
    if (chat_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chat_id);
    }
    // Binding happens before the transaction starts. Only the execution and its commit sit inside
    // it.
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so a chat that held nothing and a chat that held
      // many rows look the same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so a failing delete still returns the statement for the next call.
      __preparedStmtOfDeleteSecurityChatMessage.release(_stmt);
    }
  }

  // Looks up one of a user's messages by client_msg_id and returns the first match or null. It is
  // acquired with two slots, bound, run, and then the cursor is closed and the query released in
  // finally.
  @Override
  public Message findMessageByClientMsgId(String insertUserId, String clientMsgId) {
    // Binding null makes "= ?" compare against NULL, which SQL never treats as true, so a null
    // insertUserId or clientMsgId matches no row and the method returns null.
    final String _sql = "SELECT * FROM Message WHERE insert_user =? and client_msg_id = ? LIMIT 1";
    // acquire takes a RoomSQLiteQuery with room for at least two arguments from Room's shared
    // pool, or creates one. It must be released exactly once, and the finally block does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insertUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUserId);
    }
    // Slot 2 is client_msg_id, in the order of the WHERE clause. The parameter order happens to
    // match the slot order here.
    _argIndex = 2;
    if (clientMsgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientMsgId);
    }
    // Checked right before the cursor opens, after both arguments are bound.
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the live cursor is returned rather than a copy, and the null signal
    // means the query cannot be cancelled. LIMIT 1 keeps at most one row in it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws when a column is absent from the result, so a table lacking any of these 31 columns
      // fails here instead of yielding a half-filled Message.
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
      // Declared final without a value, so each branch below must assign it exactly once: either a
      // filled Message or null.
      final Message _result;
      // moveToFirst returns false on an empty result. _result then becomes null and no Message is
      // created.
      if(_cursor.moveToFirst()) {
        _result = new Message();
        // Each column is tested with isNull first. getString would return null for NULL anyway,
        // but getInt and getLong return 0 for NULL, so the test is what keeps a NULL integer
        // column null in the Message rather than 0.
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
          // getInt returns an int that is boxed into the Integer field. A stored NULL never
          // reaches here, thanks to the isNull branch.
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
        // The inline form of the list conversion. NULL in hide_ids is passed to fromString as
        // null, and anything else as the stored text; what comes back is up to the converter.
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
          // time_stamp is read with getLong, unlike the other numeric columns read with getInt, so
          // its full 64-bit range is kept.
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
        // No matching row, so the method returns null rather than an empty Message; callers must
        // check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query is released, on every path, including an exception
      // while mapping. The cursor is finished with before the query goes back to the pool.
      _cursor.close();
      // After release the RoomSQLiteQuery may be handed to another caller, so it must not be
      // touched again in this method.
      _statement.release();
    }
  }

  // Looks up a message by id and insert_user. The parameter order is id first, then insertUserId,
  // while getMessageByMessageID runs the same filter but takes insert_user first, so calls are
  // easy to swap by mistake.
  @Override
  public Message findMessageByMsgId(String id, String insertUserId) {
    // Same null rule as the lookup by client id: a null id or insertUserId never matches, so the
    // result is null rather than an error.
    final String _sql = "SELECT * FROM Message WHERE id = ? and insert_user =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Slot 1 is id and slot 2 is insert_user, following the WHERE clause of this query rather than
    // the user-first order of most other lookups.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // insertUserId goes to slot 2. If it and id were swapped by a caller, the row would be found
    // only if one value happened to equal the other column.
    _argIndex = 2;
    if (insertUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUserId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on the bound query. LIMIT 1 means the cursor holds at most one row even if
    // several rows share the id and user.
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
      // With LIMIT 1 there is at most one row to read; if none matches, null is returned.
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
        // The five list columns are the only ones not copied straight across. Each goes through
        // StringListConverter.fromString, so the list values in the result depend on that
        // converter rather than on the cursor.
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
          // getLong keeps the 64-bit time_stamp, matching how it was bound with bindLong on
          // insert.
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
      // Either a fully mapped Message or null; a half-mapped one never escapes, because any
      // exception in mapping skips this return.
      return _result;
    } finally {
      // Closed in finally, as in every read here, so an exception thrown by a converter still
      // closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored message of one insert_user across all chats. The SQL has no ORDER BY, so
  // callers must not rely on the order of the list.
  @Override
  public List<Message> getAll(String insertUser) {
    // A single placeholder. A null insertUser binds NULL, which no row equals, giving an empty
    // list.
    final String _sql = "select * from message where insert_user=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    __db.assertNotSuspendingTransaction();
    // The whole result for this user is read through one cursor. For a large history every row is
    // mapped into memory before the method returns.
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
      // getCount presizes the list to the number of result rows, and the loop then adds exactly
      // one Message per row.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0. An empty
      // result skips the loop and returns the empty list, never null.
      while (_cursor.moveToNext()) {
        final Message _item;
        // A fresh Message for every row, so no object in the returned list shares state with
        // another.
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
        // List columns are read through a temporary String here, unlike the inline form in the
        // single-row lookups; the value handed to fromString is the same.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHideIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHideIds);
        }
        // fromString turns the stored text back into the list field; a NULL column reaches it as
        // null.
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
          // Read with getLong like every other time_stamp read, keeping all 64 bits.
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
        // Added after every column is set, so the list never holds a partly filled Message.
        _result.add(_item);
      }
      // Returned before the finally block runs, but the list already holds plain objects, so
      // closing the cursor afterwards does not affect it.
      return _result;
    } finally {
      // Closing here frees the cursor's memory window once all rows are copied out.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the distinct sender_id values found in one chat of one user, as a list of strings.
  @Override
  public List<String> getChatAllSenderIds(String insertUser, String chatId) {
    // DISTINCT folds repeated senders into one entry, and all NULL sender_id values fold into a
    // single null entry. The result is sorted by position, highest first. A null insertUser or
    // chatId matches nothing.
    final String _sql = "select DISTINCT sender_id from message where insert_user=? and chat_id=? order by position desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // chatId fills slot 2. Unlike getChatMessageAll, a null chatId here does not widen the search;
    // it makes the result empty.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    // Only one column comes back, so no name lookup is needed; it is read by index 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the number of distinct senders; the loop adds one String per row.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // An empty chat skips the loop and the method returns an empty list.
      while (_cursor.moveToNext()) {
        final String _item;
        // isNull keeps a NULL sender_id as a null entry in the list rather than dropping it, so
        // callers may receive one null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // The list of strings is complete before the cursor is closed in finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's messages in a chat, or in all chats when chatId is null.
  @Override
  public List<Message> getChatMessageAll(String insertUser, String chatId) {
    // The pattern '? IS NULL OR chat_id=?' makes the chat filter optional. With chatId null the
    // first test is true and every chat passes; otherwise chat_id must equal chatId. No ORDER BY
    // is given.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?)";
    // Three slots for two parameters, because chatId is needed twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // Slots 2 and 3 must both hold chatId. An unbound slot is NULL in SQLite, so leaving slot 2
    // unset would make '? IS NULL' true and silently drop the chat filter.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Slot 3 feeds the chat_id comparison. It is only consulted when slot 2 is not NULL.
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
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
      // An empty result yields an empty list. With chatId null the list can hold rows from many
      // chats, including rows whose own chat_id is NULL.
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
      // The returned list is in SQLite's unspecified order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches a page of one chat's messages below a position, where position lies from fromPosition
  // inclusive up to beforePosition exclusive. For example, beforePosition 50 and fromPosition 30
  // return positions 30 through 49, highest first, with rows of equal position ordered by larger
  // time_stamp first.
  @Override
  public List<Message> getChatMessageFormer(final String insertUser, final String chatId,
      final int beforePosition, final int fromPosition) {
    // Unlike getChatMessageAll, chat_id is compared directly here, so a null chatId returns an
    // empty list rather than every chat. Rows with a NULL position fail both range tests and never
    // appear.
    final String _sql = "select * from message where insert_user=? and chat_id=?  and position<? and position>=? order by position desc,time_stamp desc";
    // Four slots: insert_user, chat_id, then the two bounds in the order they appear in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    // Slot 3 is the exclusive upper bound. The int is bound with bindLong, and since it cannot be
    // null no null branch is needed.
    _statement.bindLong(_argIndex, beforePosition);
    _argIndex = 4;
    // Slot 4 is the inclusive lower bound. If fromPosition is not below beforePosition, for
    // example 30 and 30, no row can pass and the list is empty.
    _statement.bindLong(_argIndex, fromPosition);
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
      // Presized to the page's row count; rows come back already sorted by the query.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        // Each column is first read into a typed local and then assigned to the Message. The
        // outcome matches the direct assignments in the other mappers; only the shape differs.
        final String _tmpId;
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
        // Rows reaching the mapper always have a non-null position, because the range test drops
        // NULLs, but the null check is still applied.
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
        // time_stamp is read into a Long local through getLong, and it is what orders rows of
        // equal position within the page.
        final Long _tmpTime_stamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTime_stamp = null;
        } else {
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
        _result.add(_item);
      }
      // The page is complete; an out-of-range or empty chat gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest message of one chat for one user: the row with the highest position, and
  // among rows at that position the one with the larger time_stamp.
  @Override
  public Message getChatMessageLatest(final String insertUser, final String chatId) {
    // SQLite sorts NULL below every value, so under DESC a row with a NULL position comes last and
    // is returned only if no row in the chat has a position.
    final String _sql = "select * from message where insert_user=? and chat_id=? order by position desc,time_stamp desc limit 1";
    // Two slots, insert_user and chat_id. A null in either matches nothing, and the method returns
    // null.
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
      // Left unassigned until the branch below decides between a mapped row and null.
      final Message _result;
      // moveToFirst picks the single row left by LIMIT 1. It is false when the chat has no stored
      // messages for this user.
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
        // position is copied through a typed local like every other column. It holds the top
        // position of the chat when the row exists.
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
        // send_state is returned as stored. This query does not filter on it, unlike
        // getFormerLatestMessage.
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
        // No row, so null; callers of the latest lookup must treat an empty chat as null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns this user's stored messages in one chat whose position lies above position and at
  // most positionMax. Never returns null.
  @Override
  public List<Message> getChatMessageNewer(String insertUser, String chatId, int position, int positionMax) {
    // The lower bound is exclusive and the upper inclusive. For example, position 10 and
    // positionMax 30 return positions 11 through 30, highest first. Rows with the same position are ordered by
    // time_stamp, larger first.
    final String _sql = "select * from message where insert_user=? and chat_id=? "
            + " and position>? and position<=? order by position desc,time_stamp desc";
    // Four slots: insert_user, chat_id, then the lower and upper position bounds in WHERE order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and "= NULL" matches no row. A null insertUser or chatId
    // therefore yields an empty list, not an error.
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
    // Slot 3 takes the exclusive lower bound. If the two ints were swapped, any call whose
    // position is below positionMax would return an empty list.
    _statement.bindLong(_argIndex, position);
    _argIndex = 4;
    // Slot 4 takes the inclusive upper bound. positionMax equal to or below position leaves the
    // range empty, so the list is empty.
    _statement.bindLong(_argIndex, positionMax);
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
      // Presized to the row count; an empty range leaves it empty and it is still returned, not
      // null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      // Rows arrive highest position first, so the list's first element is the newest in the
      // range.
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
        // Rows here always have a non-null position, since NULL cannot pass the range test, yet
        // the null check is applied as everywhere else.
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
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
        // getLong keeps the 64-bit time_stamp, which also decided the order of rows sharing a
        // position.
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
      // Returned while the cursor is still open; the finally block then closes it and releases the
      // query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the highest-position message of the chat stored for insertUser whose send_state is
  // non-zero and whose hide and expire lists don't match likeStr. Returns null if there is none. A
  // null send_state also fails "!= 0", so such rows are skipped. When several rows share the top
  // position, the query does not fix which one comes back.
  @Override
  public Message getFormerLatestMessage(final String insertUser, final String chatId,
                                        final String likeStr) {
    // likeStr is bound to both LIKE placeholders, so one pattern filters hide_ids and expire_ids
    // alike. Wildcards such as % must already be in likeStr. Without them, LIKE compares the whole
    // column text, ignoring ASCII case.
    final String _sql = "select * from message where insert_user=? and chat_id=? and send_state != 0 and (hide_ids is null or hide_ids not like ?) and (expire_ids is null or expire_ids not like ?) "
            + "order by position desc limit 1";
    // Four slots are needed even though only three distinct values are passed, because likeStr
    // fills two of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Four slots for three parameters, filled in WHERE order: insert_user, chat_id, then the two
    // LIKE patterns.
    int _argIndex = 1;
    // As in getChatMessageNewer, a null insertUser or chatId matches nothing, so the method
    // returns null.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // chatId is compared directly, so this method cannot search across chats.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 3;
    // With likeStr null, "not like NULL" is never true. Only rows whose hide_ids and expire_ids
    // are both null can then match.
    if (likeStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, likeStr);
    }
    _argIndex = 4;
    if (likeStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, likeStr);
    }
    // Checked once every slot is bound and just before the cursor opens.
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
      // A false moveToFirst means no row passed every condition, and null is returned.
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
        // hide_ids is returned through fromString, even though the query filtered on its raw text;
        // the filter never saw the converted list.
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
        // expire_ids comes back converted the same way. Its raw text is what passed the NOT LIKE
        // test in the query.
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
        // A returned row always has a non-null, non-zero send_state, because the query removed
        // NULL and 0.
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
        // Null when no row passed every test, including when likeStr is null and every row has a
        // non-null hide_ids or expire_ids.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one message by id within a given chat and user. It returns null if that id exists only
  // under another chat_id or insert_user, because all three must match.
  @Override
  public Message getMessageByChatIdAndMessageID(String loginId, String chatId, String msgId) {
    // The three placeholders are bound in WHERE order: loginId as insert_user, then chatId, then
    // msgId. A null in any of them makes the match fail.
    final String _sql = "select * from message where insert_user=? and chat_id=? and id=? limit 1";
    // Three slots, one per WHERE condition.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // msgId fills slot 3. It is compared with the id column, not with client_msg_id.
    _argIndex = 3;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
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
      final Message _result;
      // LIMIT 1 leaves at most one row; an empty cursor yields null.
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
        // The returned chat_id always equals the chatId passed in, because the query required it.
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
        // Null when any of the three values has no match.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches several messages of one chat and user by id in one query. The SQL is built on every
  // call, because the IN list needs one placeholder per id.
  @Override
  public List<Message> getMessageByChatIdAndMessageIDS(String loginId, String chatId,
      List<String> msgIds) {
    // newStringBuilder gives a fresh builder. The fixed parts and the placeholders are appended in
    // WHERE order, so each placeholder's position lines up with the binding below.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from message where insert_user=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and chat_id=");
    _stringBuilder.append("?");
    // The IN list opens here and is closed after the placeholders are appended.
    _stringBuilder.append(" and id in(");
    // The size is read once and used both for the placeholders and for the argument count. A null
    // msgIds throws NullPointerException here, before any query is acquired.
    final int _inputSize = msgIds.size();
    // appendPlaceholders writes n question marks separated by commas: three ids give 'id
    // in(?,?,?)'. An empty list gives 'id in()', which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per id, so three ids need 5 slots.
    final int _argCount = 2 + _inputSize;
    // Acquired with exactly as many slots as the SQL has placeholders. SQLite caps the number of
    // bound parameters per statement, so a very long id list can make the query fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Ids start at slot 3, after insert_user and chat_id.
    _argIndex = 3;
    for (String _item : msgIds) {
      // A null element binds NULL, which IN never matches, so it uses a slot but finds nothing.
      // Duplicate ids bind twice yet return each row once, because IN tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // The index moves on once per element, so every id lands on its own placeholder and the last
      // one fills slot 2 plus the list size.
      _argIndex++;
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
      // Rows come back in SQLite's order, not in the order of msgIds. Ids with no stored row are
      // simply absent, so the list can be shorter than the input.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      // One Message per matched row; an empty or unmatched list skips the loop.
      while(_cursor.moveToNext()) {
        final Message _item_1;
        _item_1 = new Message();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _item_1.insert_user = null;
        } else {
          _item_1.insert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _item_1.hide_ids_str = null;
        } else {
          _item_1.hide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _item_1.message_type_id = null;
        } else {
          _item_1.message_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _item_1.send_at = null;
        } else {
          _item_1.send_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item_1.deleted_at = null;
        } else {
          _item_1.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_1.content = null;
        } else {
          _item_1.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _item_1.sender_id = null;
        } else {
          _item_1.sender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item_1.chat_id = null;
        } else {
          _item_1.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _item_1.message_kind_id = null;
        } else {
          _item_1.message_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _item_1.edited_at = null;
        } else {
          _item_1.edited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item_1.position = null;
        } else {
          _item_1.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHideIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHideIds);
        }
        _item_1.hide_ids = StringListConverter.fromString(_tmp);
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _item_1.msg_expire_at = null;
        } else {
          _item_1.msg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _item_1.open_clock = null;
        } else {
          _item_1.open_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpireIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
        }
        _item_1.expire_ids = StringListConverter.fromString(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _item_1.expire_id = null;
        } else {
          _item_1.expire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _item_1.is_secret = null;
        } else {
          _item_1.is_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReaderIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
        }
        _item_1.reader_ids = StringListConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _item_1.send_state = null;
        } else {
          _item_1.send_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _item_1.client_msg_id = null;
        } else {
          _item_1.client_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _item_1.time_stamp = null;
        } else {
          _item_1.time_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item_1.type = null;
        } else {
          _item_1.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _item_1.reply_msg_id = null;
        } else {
          _item_1.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _item_1.reactions = StringListConverter.fromString(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _item_1.operation = null;
        } else {
          _item_1.operation = _cursor.getInt(_cursorIndexOfOperation);
        }
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _item_1.operation_user_id = null;
        } else {
          _item_1.operation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _item_1.at_user_ids = StringListConverter.fromString(_tmp_4);
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _item_1.receiver_id = null;
        } else {
          _item_1.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _item_1.object_path = null;
        } else {
          _item_1.object_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _item_1.video_pre_image_path = null;
        } else {
          _item_1.video_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
        // Each mapped row joins the result; nothing removes duplicates, but IN already returns
        // each stored row once.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    // Uses the same filter as findMessageByClientMsgId, insert_user first and then client_msg_id,
    // and returns the first match or null.
    @Override
    public Message getMessageByMessageClientID( String insert_user, String client_msg_id) {
        // The two string pieces join into one WHERE clause with insert_user and client_msg_id,
        // limited to one row.
        final String _sql = "select * from message where insert_user=? " + " and client_msg_id=? limit 1";
        // Two slots, in the order insert_user, client_msg_id, which is also the parameter order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The index lookups run before any row is read. A missing column throws here rather
            // than during mapping.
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
            // moveToFirst is false when this user has no row with that client id, and the method
            // then returns null.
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
                // client_msg_id comes back equal to the argument, because the query matched on it.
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
                // No match gives null; the caller must check for it before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Uses the same filter as findMessageByMsgId but takes insert_user first and id second. Both
    // return the first matching row or null.
    @Override
    public Message getMessageByMessageID( String insert_user, String id) {
        // One WHERE clause across two joined strings: insert_user, then id, limited to one row.
        final String _sql = "select * from message where insert_user=? " + " and id=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (insert_user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, insert_user);
        }
        // id fills slot 2, after insert_user, following this method's parameter order.
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            // An empty cursor means no such id for this user, and null is returned.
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
                // Null when nothing matched, the same as the other single-row lookups.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  // Fetches a user's messages by id across all chats. It works like
  // getMessageByChatIdAndMessageIDS but without the chat_id condition, so the ids start at slot 2.
  @Override
  public List<Message> getMessageByMessageIDS(final String insertUser, final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The builder gets insert_user's placeholder first, so slot 1 is always the user.
    _stringBuilder.append("select * from message where insert_user=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id in(");
    // A null ids list throws NullPointerException here. An empty one produces 'id in()' and an
    // empty result.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One fixed argument plus one per id, so four ids need 5 slots.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // Ids begin right after insert_user.
    _argIndex = 2;
    for (String _item : ids) {
      // A null id binds NULL, which matches no row but still takes its slot, keeping later ids
      // aligned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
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
      // The order follows SQLite, not the input list, and missing ids leave no trace in the
      // result.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item_1;
        _item_1 = new Message();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfInsertUser)) {
          _item_1.insert_user = null;
        } else {
          _item_1.insert_user = _cursor.getString(_cursorIndexOfInsertUser);
        }
        if (_cursor.isNull(_cursorIndexOfHideIdsStr)) {
          _item_1.hide_ids_str = null;
        } else {
          _item_1.hide_ids_str = _cursor.getString(_cursorIndexOfHideIdsStr);
        }
        if (_cursor.isNull(_cursorIndexOfMessageTypeId)) {
          _item_1.message_type_id = null;
        } else {
          _item_1.message_type_id = _cursor.getInt(_cursorIndexOfMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfSendAt)) {
          _item_1.send_at = null;
        } else {
          _item_1.send_at = _cursor.getString(_cursorIndexOfSendAt);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item_1.deleted_at = null;
        } else {
          _item_1.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_1.content = null;
        } else {
          _item_1.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _item_1.sender_id = null;
        } else {
          _item_1.sender_id = _cursor.getString(_cursorIndexOfSenderId);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item_1.chat_id = null;
        } else {
          _item_1.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfMessageKindId)) {
          _item_1.message_kind_id = null;
        } else {
          _item_1.message_kind_id = _cursor.getInt(_cursorIndexOfMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _item_1.edited_at = null;
        } else {
          _item_1.edited_at = _cursor.getString(_cursorIndexOfEditedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item_1.position = null;
        } else {
          _item_1.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHideIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHideIds);
        }
        _item_1.hide_ids = StringListConverter.fromString(_tmp);
        if (_cursor.isNull(_cursorIndexOfMsgExpireAt)) {
          _item_1.msg_expire_at = null;
        } else {
          _item_1.msg_expire_at = _cursor.getInt(_cursorIndexOfMsgExpireAt);
        }
        if (_cursor.isNull(_cursorIndexOfOpenClock)) {
          _item_1.open_clock = null;
        } else {
          _item_1.open_clock = _cursor.getInt(_cursorIndexOfOpenClock);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpireIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExpireIds);
        }
        _item_1.expire_ids = StringListConverter.fromString(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfExpireId)) {
          _item_1.expire_id = null;
        } else {
          _item_1.expire_id = _cursor.getInt(_cursorIndexOfExpireId);
        }
        if (_cursor.isNull(_cursorIndexOfIsSecret)) {
          _item_1.is_secret = null;
        } else {
          _item_1.is_secret = _cursor.getInt(_cursorIndexOfIsSecret);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReaderIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReaderIds);
        }
        _item_1.reader_ids = StringListConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfSendState)) {
          _item_1.send_state = null;
        } else {
          _item_1.send_state = _cursor.getInt(_cursorIndexOfSendState);
        }
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _item_1.client_msg_id = null;
        } else {
          _item_1.client_msg_id = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _item_1.time_stamp = null;
        } else {
          _item_1.time_stamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item_1.type = null;
        } else {
          _item_1.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfReplyMsgId)) {
          _item_1.reply_msg_id = null;
        } else {
          _item_1.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMsgId);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReactions);
        }
        _item_1.reactions = StringListConverter.fromString(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _item_1.operation = null;
        } else {
          _item_1.operation = _cursor.getInt(_cursorIndexOfOperation);
        }
        if (_cursor.isNull(_cursorIndexOfOperationUserId)) {
          _item_1.operation_user_id = null;
        } else {
          _item_1.operation_user_id = _cursor.getString(_cursorIndexOfOperationUserId);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAtUserIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAtUserIds);
        }
        _item_1.at_user_ids = StringListConverter.fromString(_tmp_4);
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _item_1.receiver_id = null;
        } else {
          _item_1.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfObjectPath)) {
          _item_1.object_path = null;
        } else {
          _item_1.object_path = _cursor.getString(_cursorIndexOfObjectPath);
        }
        if (_cursor.isNull(_cursorIndexOfVideoPreImagePath)) {
          _item_1.video_pre_image_path = null;
        } else {
          _item_1.video_pre_image_path = _cursor.getString(_cursorIndexOfVideoPreImagePath);
        }
        // Rows may come from different chats, since chat_id is not filtered here.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups one chat's messages by the first ten characters of send_at and returns, for each group,
  // that prefix and the smallest position within it.
  @Override
  public List<MessageDateMinPos> getMinPositionForAllDates(final String insert_user,
      final String chat_id) {
    // substr is 1-based and takes ten characters, so two rows whose send_at share those characters
    // fall into one group; positions 7 and 4 in one group give 4. NULL send_at rows form one group
    // with a NULL key. MIN ignores NULL positions and gives NULL only when all of a group's
    // positions are NULL. There is no ORDER BY.
    final String _sql = "SELECT substr(send_at, 1, 10) AS date, MIN(position) AS position FROM Message WHERE insert_user=? and chat_id = ? GROUP BY substr(send_at, 1, 10)";
    // Two slots, insert_user and chat_id. A null in either yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insert_user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insert_user);
    }
    _argIndex = 2;
    if (chat_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chat_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by index: 0 is the date alias and 1 the position alias, in SELECT order.
      // Reordering the SELECT list would require changing these indexes.
      final List<MessageDateMinPos> _result = new ArrayList<MessageDateMinPos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageDateMinPos _item;
        final String _tmpDate;
        // A NULL date key stays null, which happens for the group of rows whose send_at is NULL.
        if (_cursor.isNull(0)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(0);
        }
        final Integer _tmpPosition;
        // The minimum is read as an int and boxed; a NULL minimum stays null.
        if (_cursor.isNull(1)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(1);
        }
        // Each group becomes one MessageDateMinPos built from the two values, either of which may
        // be null.
        _item = new MessageDateMinPos(_tmpDate,_tmpPosition);
        _result.add(_item);
      }
      // One entry per group, in whatever order SQLite produced the groups.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one message and returns the SQLite rowid of the new row, which is not the message's id
  // column. Because the statement is INSERT OR IGNORE, a clashing row is skipped and
  // insertAndReturnId then reports -1.
  @Override
  public long insertMessage(final Message message) {
    // Checked before the transaction opens, so a failed check leaves no transaction behind.
    __db.assertNotSuspendingTransaction();
    // The single insert gets its own transaction. Inside an outer transaction it joins that one
    // and commits only with it.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's shared statement, binds the message, executes the
      // insert and releases the statement internally.
      final long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      // Reached only if the insert did not throw. A skipped row under OR IGNORE is not an
      // exception, so it still commits.
      __db.setTransactionSuccessful();
      // The rowid is returned from inside try; the finally block still runs endTransaction before
      // the caller sees it.
      return _result;
    } finally {
      // Commits if success was marked and rolls back otherwise; inside an outer transaction it
      // only closes this nesting level.
      __db.endTransaction();
    }
  }

  // Runs MessageDao's default insertOrUpdateAll inside one transaction, so the writes it makes on
  // this thread commit together, or are all rolled back if it throws.
  @Override
  public List<Message> insertOrUpdateAll(final List<Message> messageList) {
    // Any write made through this database on this thread before endTransaction joins this
    // transaction, because Android's SQLite transactions nest.
    __db.beginTransaction();
    try {
      // MessageDao.super calls the interface's default body directly. Calling insertOrUpdateAll on
      // this object instead would recurse into this override.
      final List<Message> _result = MessageDao.super.insertOrUpdateAll(messageList);
      // Marks success only after the default method returned normally.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits or rolls back the whole batch at once.
      __db.endTransaction();
    }
  }

  // The same wrapper as insertOrUpdateAll, around the interface's default insertPreMessage, with
  // no value returned.
  @Override
  public void insertPreMessage(final Message msg) {
    // Opens the transaction that every write made by the default method joins.
    __db.beginTransaction();
    try {
      // MessageDao.super reaches the interface's default body; calling insertPreMessage on this
      // object would call this override again.
      MessageDao.super.insertPreMessage(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Finds one user's messages with message_type_id 3, optionally limited to one chat and to a
  // send_at window. Passing null for chatId, startDate or endDate turns that filter off.
  @Override
  public List<Message> searchAudioMessages(String insertUser, String chatId, String startDate,
      String endDate) {
    // Bounds are inclusive and compared as text, since send_at is stored as a string. With
    // startDate 'm' and endDate 'p', a send_at of 'n1' passes while 'p1' fails, because 'p1' sorts
    // after 'p'. Rows with a NULL send_at fail any active bound.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and message_type_id = 3 and  (? IS NULL OR send_at >= ?) and  (? IS NULL OR send_at <= ?)";
    // Seven slots for four parameters: insertUser once, then chatId, startDate and endDate twice
    // each, one copy for the IS NULL test and one for the comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // Slots 2 and 3 carry chatId for the optional chat filter; both must hold the same value.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Slots 4 and 5 carry startDate. Left null, both are NULL and the lower bound is dropped.
    _argIndex = 4;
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
    // Slots 6 and 7 carry endDate in the same way, for the upper bound.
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
      // No ORDER BY, so the result order is not fixed.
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

  // The same shape as searchAudioMessages with message_type_id fixed at 1 instead of 3. The same
  // optional chat and send_at filters apply.
  @Override
  public List<Message> searchImageMessages(String insertUser, String chatId, String startDate,
      String endDate) {
    // Only the type number differs from the audio search, and the bounds are still inclusive text
    // comparisons on send_at.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and message_type_id = 1 and  (? IS NULL OR send_at >= ?) and  (? IS NULL OR send_at <= ?)";
    // Seven slots again: insertUser, then a pair each for chatId, startDate and endDate.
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
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Slots 4 and 5 both get startDate, keeping the IS NULL test and the comparison in step.
    _argIndex = 4;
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
      // Result order is not fixed, since the query has no ORDER BY.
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

  // Like searchImageMessages, but it accepts message_type_id 1 or 4 and sorts the result.
  @Override
  public List<Message> searchMediaMessages(String insertUser, String chatId, String startDate,
                                           String endDate) {
    // order by send_at is ascending text order. SQLite would sort NULL send_at rows first, but
    // such rows appear only when both date bounds are null.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and "+
            "(message_type_id = 1 OR message_type_id = 4) and "+
            " (? IS NULL OR send_at >= ?) and "+
            " (? IS NULL OR send_at <= ?) order by send_at";
    // Seven slots, bound in the same order as the other searches.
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
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // startDate fills slots 4 and 5, so one argument controls both the test and the bound.
    _argIndex = 4;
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
      final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_msg_id");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_user_id");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_user_ids");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfObjectPath = CursorUtil.getColumnIndexOrThrow(_cursor, "object_path");
      final int _cursorIndexOfVideoPreImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_pre_image_path");
      // Rows arrive sorted by send_at, oldest text value first, and the list keeps that order.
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
        if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
          _item.reply_msg_id = null;
        } else {
          _item.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMessageId);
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

  // Searches one user's messages whose content matches keyword. It keeps only message_type_id 0
  // and rows whose is_secret is not 1, with the usual optional chat and send_at filters.
  @Override
  public List<Message> searchTextMessages(String insertUser, String chatId, String keyword,
                                          String startDate, String endDate) {
    // keyword is used directly as a LIKE pattern, so callers add any % or _ wildcards themselves:
    // '%abc%' matches abc anywhere in the content. A null keyword matches nothing, and rows with
    // NULL content never match. 'is_secret!=1' is also false for a NULL is_secret, so such rows
    // are left out.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and "+
            "content like ? "+
            " and message_type_id = 0 and is_secret!=1 and"+
            " (? IS NULL OR send_at >= ?) and "+
            " (? IS NULL OR send_at <= ?)";
    // Eight slots: insertUser, chatId twice, keyword once, then startDate and endDate twice each.
    // keyword needs only one slot because it is not optional.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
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
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // keyword fills slot 4, between the chat pair and the date pairs, following the SQL.
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The date pairs move to slots 5 to 8 here, one later than in the other searches, because of
    // the keyword slot.
    _argIndex = 5;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 6;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 7;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 8;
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
      final int _cursorIndexOfReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_msg_id");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_user_id");
      final int _cursorIndexOfAtUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_user_ids");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfObjectPath = CursorUtil.getColumnIndexOrThrow(_cursor, "object_path");
      final int _cursorIndexOfVideoPreImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_pre_image_path");
      // No ORDER BY, so matches come back in SQLite's order.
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
        if (_cursor.isNull(_cursorIndexOfReplyMessageId)) {
          _item.reply_msg_id = null;
        } else {
          _item.reply_msg_id = _cursor.getString(_cursorIndexOfReplyMessageId);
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

  // Finds one user's messages with message_type_id 0, optionally narrowed by chat, sender and
  // send_at window; each filter is dropped when its argument is null. Unlike searchTextMessages,
  // it has no content or is_secret test.
  @Override
  public List<Message> searchUserTextMessages(String insertUser, String chatId,
                                              String senderId, String startTime,
                                              String endTime) {
    // Nine placeholders: insertUser, then a pair for each of chatId, senderId, startTime and
    // endTime. Passing only insertUser returns all of that user's messages with type 0.
    final String _sql = "select * from message where insert_user=? and (? IS NULL OR chat_id=?) and (? is NULL OR sender_id = ?)  and message_type_id = 0 and  (? IS NULL OR send_at >= ?) and  (? IS NULL OR send_at <= ?)";
    // Nine slots, the most of any search here, matching the nine question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // Slots 2 and 3 both carry chatId. One feeds the IS NULL test and one feeds the
    // comparison, so they must stay in step.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 3;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // senderId fills slots 4 and 5 in the same way, turning the sender filter off when it is null.
    _argIndex = 4;
    if (senderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderId);
    }
    _argIndex = 5;
    if (senderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderId);
    }
    // startTime and endTime are compared with send_at as text and are inclusive at both ends, like
    // the date bounds of the other searches.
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
      // No ORDER BY; the order is whatever SQLite produces.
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

  // Writes all columns of message over the stored row with the same id and insert_user, inside a
  // transaction. Nothing happens if no such row exists, and the count returned by handle is
  // discarded.
  @Override
  public void update(final Message message) {
    // Checked before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle acquires the update adapter's statement, binds the 33 slots, runs it and releases
      // it.
      __updateAdapterOfMessage.handle(message);
      // Reached only if the update did not abort on a constraint, so an aborted update is rolled
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves every row with send_state 0 to 2, for every insert_user, in one statement inside a
  // transaction.
  @Override
  public void updateAllUnSendMessageFailure() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind, so the statement goes straight from acquire to execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUnSendMessageFailure.acquire();
    __db.beginTransaction();
    try {
      // The number of rows changed is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllUnSendMessageFailure.release(_stmt);
    }
  }

  // Slots 1 to 23 follow the parameters, and slots 24 and 25 are those of the WHERE clause. Every
  // null argument binds SQL NULL.
  @Override
  public void updateMessageByClientMsgId(String id, String insertUser, String hideIdsStr,
                                         Integer messageTypeId, String sendAt, String deletedAt,
                                         String content, String senderId, String chatId,
                                         Integer messageKindId, String editedAt,
                                         Integer position, List<String> hideIds,
                                         List<String> readerIds, Integer sendState,
                                         String clientMsgId, String receiverId,
                                         String objectPath, String videoPreImagePath,
                                         Integer msgExpireAt, Integer openClock,
                                         List<String> expireIds, Integer expireId,
                                         Integer isSecret) {
    // Checked before the shared statement is acquired.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding. All 25 slots are bound below, then the
    // update runs inside a transaction and the statement is released in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageByClientMsgId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // insert_user is set to insertUser and also required to equal insertUser in the WHERE, so its
    // stored value never actually changes.
    if (insertUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insertUser);
    }
    _argIndex = 3;
    if (hideIdsStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hideIdsStr);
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
    if (deletedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deletedAt);
    }
    _argIndex = 7;
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 8;
    if (senderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderId);
    }
    _argIndex = 9;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 10;
    if (messageKindId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageKindId);
    }
    _argIndex = 11;
    if (editedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editedAt);
    }
    _argIndex = 12;
    // position is an Integer here, so unlike the paging reads it can be null, in which case the
    // row's position becomes NULL.
    if (position == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, position);
    }
    _argIndex = 13;
    // hideIds goes into hide_ids at slot 13, while hideIdsStr went into hide_ids_str at slot 3.
    // Both are passed in separately, and neither is derived from the other here.
    final String _tmp = StringListConverter.toJsonString(hideIds);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 14;
    // readerIds binds slot 14, straight after hide_ids, following this statement's SET list rather
    // than the insert statement's column order.
    final String _tmp_1 = StringListConverter.toJsonString(readerIds);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 15;
    // sendState fills slot 15. A null stores NULL, which later keeps the row out of
    // getFormerLatestMessage.
    if (sendState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sendState);
    }
    _argIndex = 16;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    _argIndex = 17;
    if (objectPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectPath);
    }
    _argIndex = 18;
    if (videoPreImagePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoPreImagePath);
    }
    _argIndex = 19;
    if (msgExpireAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, msgExpireAt);
    }
    _argIndex = 20;
    if (openClock == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, openClock);
    }
    _argIndex = 21;
    // expireIds is converted like the other lists and fills slot 21.
    final String _tmp_2 = StringListConverter.toJsonString(expireIds);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 22;
    if (expireId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expireId);
    }
    _argIndex = 23;
    if (isSecret == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, isSecret);
    }
    // clientMsgId fills the client_msg_id placeholder of the WHERE clause.
    _argIndex = 24;
    if (clientMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientMsgId);
    }
    // insertUser is bound again for the insert_user placeholder of the WHERE clause.
    _argIndex = 25;
    if (insertUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insertUser);
    }
    // Binding is done before the transaction starts; only the execution and its commit are inside
    // it.
    __db.beginTransaction();
    try {
      // Every row matching clientMsgId and insertUser is rewritten. With either of them null, none
      // match and the table is unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the next call can reuse the compiled statement.
      __preparedStmtOfUpdateMessageByClientMsgId.release(_stmt);
    }
  }

  // The new state is bound first because its placeholder comes before those for insertUser and
  // clientMsgId, even though it is the last parameter.
  @Override
  public void updateMessageSendState(String insertUser, String clientMsgId, Integer sendState) {
    // Checked before the statement is acquired and bound.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendState.acquire();
    int _argIndex = 1;
    // A null sendState binds NULL, which stores NULL on the matched rows rather than leaving them
    // unchanged.
    if (sendState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, sendState);
    }
    _argIndex = 2;
    // A null insertUser or clientMsgId binds NULL, which "= ?" never matches, so nothing is
    // updated.
    if (insertUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insertUser);
    }
    _argIndex = 3;
    if (clientMsgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientMsgId);
    }
    // Only the execution sits inside the transaction; all three slots are bound beforehand.
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so whether any row matched is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendState.release(_stmt);
    }
  }

    // Returns all of one user's messages in a chat that sit exactly at position. The two-argument
    // getChatMessageLatest, by contrast, returns only the single top row.
    @Override
    public List<Message> getChatMessageLatest(String insertUser, String chatId, int position) {
        // All rows returned share the bound position, so the order comes from time_stamp, newest
        // first.
        final String _sql = "select * from message where insert_user=? and chat_id=? and position=? order by position desc,time_stamp desc";
        // Three slots: insert_user, chat_id and the exact position.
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
        _argIndex = 3;
        // position is an int, so unlike the String arguments it cannot be null. bindLong stores it
        // widened to 64 bits.
        _statement.bindLong(_argIndex, position);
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
            // Presized to the matching row count; no rows at that position give an empty list.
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
                {
                    // The braces around each list conversion only limit the temporary's scope. The
                    // conversion itself is the same as in the other mappers.
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfHideIds)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfHideIds);
                    }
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
                _result.add(_item);
            }
            // Every element of the list shares the requested position.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the provided type converter classes that this DAO needs from the database. It returns
    // an empty list, while StringListConverter is called here through static methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
