/*
 * Maps Feed objects to and from rows of the Feed table through a single RoomDatabase, as the
 * implementation of FeedDao. The constructor prepares four reusable statements: an INSERT OR
 * REPLACE of all 45 columns, a DELETE and an UPDATE that both find the row by id plus insert_user,
 * and a DELETE of the whole table. Each write method runs one of these inside its own transaction.
 * Each read method binds one or two string arguments into a pooled query, walks the cursor and
 * copies every column into a new Feed, keeping SQL NULL as Java null. List and nested fields pass
 * through static converter methods that turn them into strings on the way in and back on the way
 * out.
 */
package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvivia.tech.TypexIm.database.coverter.FeedBusinessConverter;
import com.welvivia.tech.TypexIm.database.coverter.FeedGroupChatConverter;
import com.welvivia.tech.TypexIm.database.coverter.FeedSecretChatConverter;
import com.welvivia.tech.TypexIm.database.coverter.FeedTagsConverter;
import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one RoomDatabase and four prepared statement objects, all created once in the constructor
 * and reused by every call. The write methods wrap their statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a statement that throws leaves the table as it
 * was. The read methods build a fresh pooled query per call. Column order is shared by the insert
 * SQL, both bind methods and the five readers. Adding, removing or reordering a column means
 * changing all of them together, or values land in the wrong slot.
 */
@SuppressWarnings("unchecked")
public final class FeedDao_Impl implements FeedDao {
  /**
   * The database that every statement here compiles against and every transaction is opened on.
   * Because all methods use this one instance, a caller that opens its own transaction on the same
   * database can wrap several of these calls into one unit.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE and knows how to bind a Feed into its 45 slots. insertOne
   * is the only method here that uses it, so it is the only path that can create a row.
   */
  private final EntityInsertionAdapter<Feed> __insertionAdapterOfFeed;

  /**
   * Holds the compiled DELETE that finds a row by the entity's id and insert_user. Only those two
   * fields of the Feed passed to delete are read; every other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Feed> __deletionAdapterOfFeed;

  /**
   * Holds the compiled UPDATE that rewrites all 45 columns of the row found by id and insert_user.
   * update and updateAll both go through it, one entity at a time.
   */
  private final EntityDeletionOrUpdateAdapter<Feed> __updateAdapterOfFeed;

  /**
   * Holds the compiled table-wide DELETE used by clearTable. acquire hands out the cached compiled
   * statement, and release must be called afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Only wires the statement holders to the database. No SQL runs and nothing is compiled here;
   * each statement is compiled the first time its holder is acquired.
   */
  public FeedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Forty-five column names and forty-five placeholders, in matching order. The bind method
        // below fills slot n with the field for the nth column listed here. With OR REPLACE, a row
        // that clashes on a unique key is removed and the new row written in its place, so the
        // call does not fail on a duplicate.
        return "INSERT OR REPLACE INTO `Feed` (`id`,`insert_user`,`target_id`,`last_delete_position`,`last_message`,`last_message_id`,`last_message_position`,`last_message_kind_id`,`last_message_type_id`,`last_message_sender_id`,`last_message_is_read`,`avatar`,`is_delete`,`deleted_at`,`is_save`,`chat_id`,`badge`,`pin`,`user_id`,`role_id`,`last_updated_at`,`pinned_at`,`job_id`,`is_mute`,`name`,`unread_message_ids`,`tags`,`first_position`,`at_message_ids`,`important_message_ids`,`chat_member`,`chat_type`,`customer_flag`,`vip`,`group_chat`,`secret_chat`,`business_info`,`role`,`last_message_operation`,`last_message_operation_user_id`,`last_feed_id`,`archive`,`mark_unread`,`block`,`is_blocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The entity must not be null even though the parameter allows it: its fields are read at
      // once, and a null entity fails with a NullPointerException before anything is bound. Each
      // of the 45 slots is bound on every call, so no slot keeps a value from an earlier row.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final Feed entity) {
        // Every nullable field is bound as NULL when it is null, not skipped, so a null in the
        // object becomes NULL in the row. For example, a Feed with id null and insert_user "u1" is
        // written with NULL in the id column and "u1" in insert_user.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.insert_user == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.insert_user);
        }
        if (entity.target_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.target_id);
        }
        if (entity.last_delete_position == null) {
          statement.bindNull(4);
        } else {
          // Integer fields are widened to long for bindLong. Each value comes from a Java Integer,
          // so it always fits in an int again when the readers below use getInt.
          statement.bindLong(4, entity.last_delete_position);
        }
        if (entity.last_message == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.last_message);
        }
        if (entity.last_message_id == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.last_message_id);
        }
        if (entity.last_message_position == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.last_message_position);
        }
        if (entity.last_message_kind_id == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.last_message_kind_id);
        }
        if (entity.last_message_type_id == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.last_message_type_id);
        }
        if (entity.last_message_sender_id == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.last_message_sender_id);
        }
        // last_message_is_read is a nullable Boolean, so it keeps three states in the row. TRUE
        // binds 1, FALSE binds 0, and null binds NULL. The readers turn these back into the same
        // three values.
        final Integer _tmp;
        if (entity.last_message_is_read == null) {
          _tmp = null;
        } else {
          _tmp = entity.last_message_is_read ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.avatar == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.avatar);
        }
        if (entity.is_delete == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.is_delete);
        }
        if (entity.deleted_at == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.deleted_at);
        }
        if (entity.is_save == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.is_save);
        }
        if (entity.chat_id == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.chat_id);
        }
        if (entity.badge == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.badge);
        }
        if (entity.pin == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.pin);
        }
        if (entity.user_id == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.user_id);
        }
        if (entity.role_id == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.role_id);
        }
        if (entity.last_updated_at == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.last_updated_at);
        }
        if (entity.pinned_at == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.pinned_at);
        }
        if (entity.job_id == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.job_id);
        }
        if (entity.is_mute == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.is_mute);
        }
        if (entity.name == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.name);
        }
        // unread_message_ids is turned into a single string by StringListConverter before binding.
        // If the converter returns null, the column gets NULL. The readers pass the stored text
        // back through StringListConverter.fromString, so the two methods must stay inverse to
        // each other.
        final String _tmp_1 = StringListConverter.toJsonString(entity.unread_message_ids);
        if (_tmp_1 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_1);
        }
        // tags uses its own converter, FeedTagsConverter, in both directions. A change to how tags
        // are written must be matched by the reader side, or stored rows will not load back.
        final String _tmp_2 = FeedTagsConverter.toJsonString(entity.tags);
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_2);
        }
        if (entity.first_position == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.first_position);
        }
        // at_message_ids, important_message_ids and chat_member use the same list converter as
        // unread_message_ids. Slots 29, 30 and 31 receive its output in that order.
        final String _tmp_3 = StringListConverter.toJsonString(entity.at_message_ids);
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_3);
        }
        final String _tmp_4 = StringListConverter.toJsonString(entity.important_message_ids);
        if (_tmp_4 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_4);
        }
        final String _tmp_5 = StringListConverter.toJsonString(entity.chat_member);
        if (_tmp_5 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_5);
        }
        if (entity.chat_type == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.chat_type);
        }
        if (entity.customer_flag == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.customer_flag);
        }
        if (entity.vip == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.vip);
        }
        // group_chat, secret_chat and business_info each go through a different converter into
        // slots 35, 36 and 37. Each converter's fromString is the only code that reads that text
        // back.
        final String _tmp_6 = FeedGroupChatConverter.toJsonString(entity.group_chat);
        if (_tmp_6 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_6);
        }
        final String _tmp_7 = FeedSecretChatConverter.toJsonString(entity.secret_chat);
        if (_tmp_7 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_7);
        }
        final String _tmp_8 = FeedBusinessConverter.toJsonString(entity.business_info);
        if (_tmp_8 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_8);
        }
        if (entity.role == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.role);
        }
        if (entity.last_message_operation == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.last_message_operation);
        }
        if (entity.last_message_operation_user_id == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.last_message_operation_user_id);
        }
        if (entity.last_feed_id == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.last_feed_id);
        }
        // archive and mark_unread are bound as strings, unlike the neighbouring flag columns block
        // and is_blocked, which are bound as integers. The readers use getString and getInt to
        // match.
        if (entity.archive == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.archive);
        }
        if (entity.mark_unread == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.mark_unread);
        }
        if (entity.block == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.block);
        }
        // Slot 45 is the last placeholder in the insert SQL. A new column needs a name in the SQL,
        // a placeholder, a bind here, a matching bind in the update adapter, and a read in each
        // query method.
        if (entity.is_blocked == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, entity.is_blocked);
        }
      }
    };
    this.__deletionAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found by two columns together. If either field of the entity is null, its
        // slot binds NULL, and a comparison with NULL is never true, so nothing is deleted.
        return "DELETE FROM `Feed` WHERE `id` = ? AND `insert_user` = ?";
      }

      // Only slots 1 and 2 are bound, from id and insert_user. A Feed loaded by any of the query
      // methods carries both, so it can be passed back here unchanged.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final Feed entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.insert_user == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.insert_user);
        }
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Forty-seven placeholders: slots 1 to 45 set the columns in the same order as the insert,
        // and slots 46 and 47 feed the WHERE clause. With OR ABORT, a constraint violation stops
        // this statement with an exception. The transaction around it is then ended without
        // success, so it rolls back.
        return "UPDATE OR ABORT `Feed` SET `id` = ?,`insert_user` = ?,`target_id` = ?,`last_delete_position` = ?,`last_message` = ?,`last_message_id` = ?,`last_message_position` = ?,`last_message_kind_id` = ?,`last_message_type_id` = ?,`last_message_sender_id` = ?,`last_message_is_read` = ?,`avatar` = ?,`is_delete` = ?,`deleted_at` = ?,`is_save` = ?,`chat_id` = ?,`badge` = ?,`pin` = ?,`user_id` = ?,`role_id` = ?,`last_updated_at` = ?,`pinned_at` = ?,`job_id` = ?,`is_mute` = ?,`name` = ?,`unread_message_ids` = ?,`tags` = ?,`first_position` = ?,`at_message_ids` = ?,`important_message_ids` = ?,`chat_member` = ?,`chat_type` = ?,`customer_flag` = ?,`vip` = ?,`group_chat` = ?,`secret_chat` = ?,`business_info` = ?,`role` = ?,`last_message_operation` = ?,`last_message_operation_user_id` = ?,`last_feed_id` = ?,`archive` = ?,`mark_unread` = ?,`block` = ?,`is_blocked` = ? WHERE `id` = ? AND `insert_user` = ?";
      }

      // The same non-null precondition as the insert bind applies. The first 45 bindings repeat
      // the insert bindings field for field, so both stay in step whenever a column changes.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final Feed entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.insert_user == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.insert_user);
        }
        if (entity.target_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.target_id);
        }
        if (entity.last_delete_position == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.last_delete_position);
        }
        if (entity.last_message == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.last_message);
        }
        if (entity.last_message_id == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.last_message_id);
        }
        if (entity.last_message_position == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.last_message_position);
        }
        if (entity.last_message_kind_id == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.last_message_kind_id);
        }
        if (entity.last_message_type_id == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.last_message_type_id);
        }
        if (entity.last_message_sender_id == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.last_message_sender_id);
        }
        // The three-state Boolean is encoded the same way as in the insert: 1, 0, or NULL. A row
        // that is updated and then read back therefore returns the same TRUE, FALSE or null.
        final Integer _tmp;
        if (entity.last_message_is_read == null) {
          _tmp = null;
        } else {
          _tmp = entity.last_message_is_read ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.avatar == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.avatar);
        }
        if (entity.is_delete == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.is_delete);
        }
        if (entity.deleted_at == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.deleted_at);
        }
        if (entity.is_save == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.is_save);
        }
        if (entity.chat_id == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.chat_id);
        }
        if (entity.badge == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.badge);
        }
        if (entity.pin == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.pin);
        }
        if (entity.user_id == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.user_id);
        }
        if (entity.role_id == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.role_id);
        }
        if (entity.last_updated_at == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.last_updated_at);
        }
        if (entity.pinned_at == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.pinned_at);
        }
        if (entity.job_id == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.job_id);
        }
        if (entity.is_mute == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.is_mute);
        }
        if (entity.name == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.name);
        }
        // The converter calls repeat the insert side, so a row written by update stores lists and
        // nested objects in the same text form as one written by insertOne.
        final String _tmp_1 = StringListConverter.toJsonString(entity.unread_message_ids);
        if (_tmp_1 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_1);
        }
        final String _tmp_2 = FeedTagsConverter.toJsonString(entity.tags);
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_2);
        }
        if (entity.first_position == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.first_position);
        }
        final String _tmp_3 = StringListConverter.toJsonString(entity.at_message_ids);
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_3);
        }
        final String _tmp_4 = StringListConverter.toJsonString(entity.important_message_ids);
        if (_tmp_4 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_4);
        }
        final String _tmp_5 = StringListConverter.toJsonString(entity.chat_member);
        if (_tmp_5 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_5);
        }
        if (entity.chat_type == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.chat_type);
        }
        if (entity.customer_flag == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.customer_flag);
        }
        if (entity.vip == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.vip);
        }
        final String _tmp_6 = FeedGroupChatConverter.toJsonString(entity.group_chat);
        if (_tmp_6 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_6);
        }
        final String _tmp_7 = FeedSecretChatConverter.toJsonString(entity.secret_chat);
        if (_tmp_7 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_7);
        }
        final String _tmp_8 = FeedBusinessConverter.toJsonString(entity.business_info);
        if (_tmp_8 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_8);
        }
        if (entity.role == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.role);
        }
        if (entity.last_message_operation == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.last_message_operation);
        }
        if (entity.last_message_operation_user_id == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.last_message_operation_user_id);
        }
        if (entity.last_feed_id == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.last_feed_id);
        }
        if (entity.archive == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.archive);
        }
        if (entity.mark_unread == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.mark_unread);
        }
        if (entity.block == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, entity.block);
        }
        if (entity.is_blocked == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, entity.is_blocked);
        }
        // Slots 46 and 47 take the same id and insert_user as slots 1 and 2, so the key columns
        // are rewritten to the values they already hold. If a caller changes feed.id after loading
        // it, the WHERE clause looks for the new id, and the row the Feed was loaded from is left
        // untouched.
        if (entity.id == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.id);
        }
        if (entity.insert_user == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.insert_user);
        }
      }
    };
    // Shared statement for the table-wide delete. acquire and release in clearTable bracket each
    // use, so the compiled statement can be reused across calls.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The table name is written in lower case here and in the queries, but `Feed` in the
        // adapters. SQLite matches table names without regard to case, so these refer to the same
        // table. There is no WHERE clause, so rows for every insert_user are removed, unlike the
        // reads, which filter by one user.
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
  }

  /**
   * Empties the Feed table in one transaction. The acquired statement is released in the finally
   * block after endTransaction, so it goes back for reuse even when the delete throws.
   */
  @Override
  public void clearTable() {
    // Room's guard against running this blocking call inside a coroutine-based transaction. It
    // runs before the statement is acquired, so a failed check leaves nothing to release.
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTable.acquire();
    this.__db.beginTransaction();
    try {
      // The number of rows removed is returned by executeUpdateDelete but dropped, so callers
      // cannot tell whether the table held anything. setTransactionSuccessful is reached only when
      // the delete did not throw; otherwise endTransaction rolls back.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Removes the single row whose id and insert_user equal the fields of feed, in its own
   * transaction. When no row matches, nothing happens and no error is raised.
   */
  @Override
  public void delete(final Feed feed) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the two key fields and runs the delete. It returns a count of affected rows,
      // which is dropped here, so the caller learns nothing about whether a row existed.
      this.__deletionAdapterOfFeed.handle(feed);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns every row whose insert_user equals insertUser, newest first by last_updated_at. The
   * result is always a list, empty when nothing matches, never null.
   */
  @Override
  public List<Feed> getAll(final String insertUser) {
    // last_updated_at is written with bindString, so the ordering compares text character by
    // character, not numerically. For example, "9" sorts before "10" in descending order because
    // '9' is greater than '1'. In SQLite, NULLs sort first in ascending order, so rows with no
    // last_updated_at come last here.
    final String _sql = "select * from feed where insert_user=? order by last_updated_at desc";
    // Takes a pooled query object sized for one argument. It must be released after use, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null insertUser binds NULL, and "insert_user = NULL" is never true. The result is then an
    // empty list, not the rows whose insert_user is NULL.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // The suspending-transaction check runs after binding but before the query, so a failed check
    // does not open a cursor.
    this.__db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor over the rows. Everything from here on sits inside try,
    // so the cursor is closed and the query released even if reading a row throws.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks one of these 45
      // columns, so a schema without, say, is_blocked fails here, not with a wrong value later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfLastDeletePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_delete_position");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfLastMessagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_position");
      final int _cursorIndexOfLastMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_kind_id");
      final int _cursorIndexOfLastMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type_id");
      final int _cursorIndexOfLastMessageSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sender_id");
      final int _cursorIndexOfLastMessageIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_read");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "is_save");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnreadMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_message_ids");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfFirstPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "first_position");
      final int _cursorIndexOfAtMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_message_ids");
      final int _cursorIndexOfImportantMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "important_message_ids");
      final int _cursorIndexOfChatMember = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_member");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfCustomerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_flag");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "group_chat");
      final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_chat");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLastMessageOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation");
      final int _cursorIndexOfLastMessageOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation_user_id");
      final int _cursorIndexOfLastFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_feed_id");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfMarkUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_unread");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      // The list is sized from the cursor's row count, so adding rows does not grow the backing
      // array. With no matching rows, the count is 0, and the empty list is returned as is.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      // Each pass copies one row into a fresh Feed. Rows are added in cursor order, so the list
      // keeps the newest-first order from the SQL.
      while (_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
        // isNull is checked before each read, because getInt on an Android cursor returns 0 for
        // NULL. Without the check, a NULL badge would come back as 0 instead of null, and the two
        // could no longer be told apart.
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
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _item.target_id = null;
        } else {
          _item.target_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        if (_cursor.isNull(_cursorIndexOfLastDeletePosition)) {
          _item.last_delete_position = null;
        } else {
          // Integer columns are read with getInt. Values written by this DAO came from Java
          // Integers, so they fit without loss.
          _item.last_delete_position = _cursor.getInt(_cursorIndexOfLastDeletePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _item.last_message = null;
        } else {
          _item.last_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _item.last_message_id = null;
        } else {
          _item.last_message_id = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessagePosition)) {
          _item.last_message_position = null;
        } else {
          _item.last_message_position = _cursor.getInt(_cursorIndexOfLastMessagePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageKindId)) {
          _item.last_message_kind_id = null;
        } else {
          _item.last_message_kind_id = _cursor.getInt(_cursorIndexOfLastMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageTypeId)) {
          _item.last_message_type_id = null;
        } else {
          _item.last_message_type_id = _cursor.getInt(_cursorIndexOfLastMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSenderId)) {
          _item.last_message_sender_id = null;
        } else {
          _item.last_message_sender_id = _cursor.getString(_cursorIndexOfLastMessageSenderId);
        }
        // The Boolean column is read as an Integer first, so NULL can be kept apart from 0.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLastMessageIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLastMessageIsRead);
        }
        // Any nonzero value reads as true. A stored 1 gives TRUE and 0 gives FALSE. A 2 written by
        // other code would also give TRUE, while NULL gives null.
        _item.last_message_is_read = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _item.is_delete = null;
        } else {
          _item.is_delete = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item.deleted_at = null;
        } else {
          _item.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIsSave)) {
          _item.is_save = null;
        } else {
          _item.is_save = _cursor.getInt(_cursorIndexOfIsSave);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.chat_id = null;
        } else {
          _item.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _item.badge = null;
        } else {
          _item.badge = _cursor.getInt(_cursorIndexOfBadge);
        }
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _item.pin = null;
        } else {
          _item.pin = _cursor.getInt(_cursorIndexOfPin);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.user_id = null;
        } else {
          _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _item.role_id = null;
        } else {
          _item.role_id = _cursor.getInt(_cursorIndexOfRoleId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _item.last_updated_at = null;
        } else {
          _item.last_updated_at = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _item.pinned_at = null;
        } else {
          _item.pinned_at = _cursor.getString(_cursorIndexOfPinnedAt);
        }
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _item.job_id = null;
        } else {
          _item.job_id = _cursor.getInt(_cursorIndexOfJobId);
        }
        if (_cursor.isNull(_cursorIndexOfIsMute)) {
          _item.is_mute = null;
        } else {
          _item.is_mute = _cursor.getInt(_cursorIndexOfIsMute);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        // For each converted column, the raw text, or null for SQL NULL, is handed to the
        // converter's fromString. What the field ends up holding for a NULL column is decided by
        // the converter, not by this method.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUnreadMessageIds);
        }
        _item.unread_message_ids = StringListConverter.fromString(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.tags = FeedTagsConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfFirstPosition)) {
          _item.first_position = null;
        } else {
          _item.first_position = _cursor.getInt(_cursorIndexOfFirstPosition);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAtMessageIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAtMessageIds);
        }
        _item.at_message_ids = StringListConverter.fromString(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImportantMessageIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImportantMessageIds);
        }
        _item.important_message_ids = StringListConverter.fromString(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChatMember)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChatMember);
        }
        _item.chat_member = StringListConverter.fromString(_tmp_5);
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _item.chat_type = null;
        } else {
          _item.chat_type = _cursor.getInt(_cursorIndexOfChatType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerFlag)) {
          _item.customer_flag = null;
        } else {
          _item.customer_flag = _cursor.getString(_cursorIndexOfCustomerFlag);
        }
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _item.vip = null;
        } else {
          _item.vip = _cursor.getInt(_cursorIndexOfVip);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGroupChat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGroupChat);
        }
        // group_chat, secret_chat and business_info are rebuilt by the same converters that wrote
        // them in the bind methods. Text that one of these converters cannot read surfaces here,
        // while rows are being loaded.
        _item.group_chat = FeedGroupChatConverter.fromString(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSecretChat)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSecretChat);
        }
        _item.secret_chat = FeedSecretChatConverter.fromString(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _item.business_info = FeedBusinessConverter.fromString(_tmp_8);
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _item.role = null;
        } else {
          _item.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperation)) {
          _item.last_message_operation = null;
        } else {
          _item.last_message_operation = _cursor.getInt(_cursorIndexOfLastMessageOperation);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperationUserId)) {
          _item.last_message_operation_user_id = null;
        } else {
          _item.last_message_operation_user_id = _cursor.getString(_cursorIndexOfLastMessageOperationUserId);
        }
        if (_cursor.isNull(_cursorIndexOfLastFeedId)) {
          _item.last_feed_id = null;
        } else {
          _item.last_feed_id = _cursor.getString(_cursorIndexOfLastFeedId);
        }
        if (_cursor.isNull(_cursorIndexOfArchive)) {
          _item.archive = null;
        } else {
          _item.archive = _cursor.getString(_cursorIndexOfArchive);
        }
        if (_cursor.isNull(_cursorIndexOfMarkUnread)) {
          _item.mark_unread = null;
        } else {
          _item.mark_unread = _cursor.getString(_cursorIndexOfMarkUnread);
        }
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _item.block = null;
        } else {
          _item.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
          _item.is_blocked = null;
        } else {
          _item.is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
        }
        // The Feed is added only after all 45 fields are set, so a read that throws partway never
        // leaves a half-filled object in the list.
        _result.add(_item);
      }
      // Returned from inside try. The finally block still runs before control reaches the caller,
      // so the cursor is closed by the time the list is used.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen on every path,
      // including when a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Feed> getAllVip(final String insertUser) {
    // vip must equal exactly 1. Rows with vip 0, 2 or NULL are left out. For example, of rows with
    // vip 1, 0 and NULL for the same user, only the first is returned. Ordering by last_updated_at
    // is the same text ordering as in getAll.
    final String _sql = "select * from feed where insert_user=? and vip=1 order by last_updated_at desc";
    // One argument slot: only insertUser is bound. The value 1 for vip is part of the SQL text
    // itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null insertUser matches no row, giving an empty list.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // The check comes after binding, as in getAll, so a failure does not leave a cursor open.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // From here on, the row reading matches getAll field for field. A column change made in one
      // reader must be made in all five, or the readers will disagree on what a Feed contains.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfLastDeletePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_delete_position");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfLastMessagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_position");
      final int _cursorIndexOfLastMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_kind_id");
      final int _cursorIndexOfLastMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type_id");
      final int _cursorIndexOfLastMessageSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sender_id");
      final int _cursorIndexOfLastMessageIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_read");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "is_save");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnreadMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_message_ids");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfFirstPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "first_position");
      final int _cursorIndexOfAtMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_message_ids");
      final int _cursorIndexOfImportantMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "important_message_ids");
      final int _cursorIndexOfChatMember = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_member");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfCustomerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_flag");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "group_chat");
      final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_chat");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLastMessageOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation");
      final int _cursorIndexOfLastMessageOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation_user_id");
      final int _cursorIndexOfLastFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_feed_id");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfMarkUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_unread");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      // Sized from the row count. With no VIP rows for this user, the count is 0 and an empty list
      // is returned, not null.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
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
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _item.target_id = null;
        } else {
          _item.target_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        if (_cursor.isNull(_cursorIndexOfLastDeletePosition)) {
          _item.last_delete_position = null;
        } else {
          _item.last_delete_position = _cursor.getInt(_cursorIndexOfLastDeletePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _item.last_message = null;
        } else {
          _item.last_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _item.last_message_id = null;
        } else {
          _item.last_message_id = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessagePosition)) {
          _item.last_message_position = null;
        } else {
          _item.last_message_position = _cursor.getInt(_cursorIndexOfLastMessagePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageKindId)) {
          _item.last_message_kind_id = null;
        } else {
          _item.last_message_kind_id = _cursor.getInt(_cursorIndexOfLastMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageTypeId)) {
          _item.last_message_type_id = null;
        } else {
          _item.last_message_type_id = _cursor.getInt(_cursorIndexOfLastMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSenderId)) {
          _item.last_message_sender_id = null;
        } else {
          _item.last_message_sender_id = _cursor.getString(_cursorIndexOfLastMessageSenderId);
        }
        // Same three-state decoding as in getAll: NULL gives null, 0 gives FALSE, anything else
        // gives TRUE.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLastMessageIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLastMessageIsRead);
        }
        _item.last_message_is_read = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _item.is_delete = null;
        } else {
          _item.is_delete = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _item.deleted_at = null;
        } else {
          _item.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIsSave)) {
          _item.is_save = null;
        } else {
          _item.is_save = _cursor.getInt(_cursorIndexOfIsSave);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.chat_id = null;
        } else {
          _item.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _item.badge = null;
        } else {
          _item.badge = _cursor.getInt(_cursorIndexOfBadge);
        }
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _item.pin = null;
        } else {
          _item.pin = _cursor.getInt(_cursorIndexOfPin);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.user_id = null;
        } else {
          _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _item.role_id = null;
        } else {
          _item.role_id = _cursor.getInt(_cursorIndexOfRoleId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _item.last_updated_at = null;
        } else {
          _item.last_updated_at = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _item.pinned_at = null;
        } else {
          _item.pinned_at = _cursor.getString(_cursorIndexOfPinnedAt);
        }
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _item.job_id = null;
        } else {
          _item.job_id = _cursor.getInt(_cursorIndexOfJobId);
        }
        if (_cursor.isNull(_cursorIndexOfIsMute)) {
          _item.is_mute = null;
        } else {
          _item.is_mute = _cursor.getInt(_cursorIndexOfIsMute);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUnreadMessageIds);
        }
        // List fields come back through StringListConverter.fromString. An empty list therefore
        // round-trips only if toJsonString and fromString agree on how it is written.
        _item.unread_message_ids = StringListConverter.fromString(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.tags = FeedTagsConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfFirstPosition)) {
          _item.first_position = null;
        } else {
          _item.first_position = _cursor.getInt(_cursorIndexOfFirstPosition);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAtMessageIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAtMessageIds);
        }
        _item.at_message_ids = StringListConverter.fromString(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImportantMessageIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImportantMessageIds);
        }
        _item.important_message_ids = StringListConverter.fromString(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChatMember)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChatMember);
        }
        _item.chat_member = StringListConverter.fromString(_tmp_5);
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _item.chat_type = null;
        } else {
          _item.chat_type = _cursor.getInt(_cursorIndexOfChatType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerFlag)) {
          _item.customer_flag = null;
        } else {
          _item.customer_flag = _cursor.getString(_cursorIndexOfCustomerFlag);
        }
        // Every row that reaches this point passed vip=1 in the WHERE clause, so vip is always
        // read as 1 here.
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _item.vip = null;
        } else {
          _item.vip = _cursor.getInt(_cursorIndexOfVip);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGroupChat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGroupChat);
        }
        _item.group_chat = FeedGroupChatConverter.fromString(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSecretChat)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSecretChat);
        }
        _item.secret_chat = FeedSecretChatConverter.fromString(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _item.business_info = FeedBusinessConverter.fromString(_tmp_8);
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _item.role = null;
        } else {
          _item.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperation)) {
          _item.last_message_operation = null;
        } else {
          _item.last_message_operation = _cursor.getInt(_cursorIndexOfLastMessageOperation);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperationUserId)) {
          _item.last_message_operation_user_id = null;
        } else {
          _item.last_message_operation_user_id = _cursor.getString(_cursorIndexOfLastMessageOperationUserId);
        }
        if (_cursor.isNull(_cursorIndexOfLastFeedId)) {
          _item.last_feed_id = null;
        } else {
          _item.last_feed_id = _cursor.getString(_cursorIndexOfLastFeedId);
        }
        if (_cursor.isNull(_cursorIndexOfArchive)) {
          _item.archive = null;
        } else {
          _item.archive = _cursor.getString(_cursorIndexOfArchive);
        }
        if (_cursor.isNull(_cursorIndexOfMarkUnread)) {
          _item.mark_unread = null;
        } else {
          _item.mark_unread = _cursor.getString(_cursorIndexOfMarkUnread);
        }
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _item.block = null;
        } else {
          _item.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
          _item.is_blocked = null;
        } else {
          _item.is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
        }
        _result.add(_item);
      }
      // The list holds only rows with vip 1, newest first by the text ordering of last_updated_at.
      return _result;
    } finally {
      // Closing and releasing happen on every path, as in getAll.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row for chatId under insertUser, or null when there is none. There is no ORDER BY,
   * so if more than one row matches, the row returned is whichever SQLite yields first.
   */
  @Override
  public Feed getFeedByChatId(final String insertUser, final String chatId) {
    // Both filters must hold. A row with the right chat_id but another insert_user is not found,
    // so each user sees only their own feed rows.
    final String _sql = "select * from feed where insert_user=? and chat_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null insertUser or chatId binds NULL. Since "= NULL" is never true, the query then finds
    // nothing and the method returns null, even if rows with NULL in that column exist.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // The second placeholder is chat_id. The index is set explicitly so the bind order follows the
    // order of the ? marks in the SQL.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Checked after binding and before querying, as in the list methods.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfLastDeletePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_delete_position");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfLastMessagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_position");
      final int _cursorIndexOfLastMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_kind_id");
      final int _cursorIndexOfLastMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type_id");
      final int _cursorIndexOfLastMessageSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sender_id");
      final int _cursorIndexOfLastMessageIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_read");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "is_save");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnreadMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_message_ids");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfFirstPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "first_position");
      final int _cursorIndexOfAtMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_message_ids");
      final int _cursorIndexOfImportantMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "important_message_ids");
      final int _cursorIndexOfChatMember = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_member");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfCustomerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_flag");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "group_chat");
      final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_chat");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLastMessageOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation");
      final int _cursorIndexOfLastMessageOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation_user_id");
      final int _cursorIndexOfLastFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_feed_id");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfMarkUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_unread");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      // Declared final and assigned on exactly one branch: a new Feed when a row exists, or null.
      final Feed _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch. Only
      // the first row is read; any others are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Feed();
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
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _result.target_id = null;
        } else {
          _result.target_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        if (_cursor.isNull(_cursorIndexOfLastDeletePosition)) {
          _result.last_delete_position = null;
        } else {
          _result.last_delete_position = _cursor.getInt(_cursorIndexOfLastDeletePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _result.last_message = null;
        } else {
          _result.last_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _result.last_message_id = null;
        } else {
          _result.last_message_id = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessagePosition)) {
          _result.last_message_position = null;
        } else {
          _result.last_message_position = _cursor.getInt(_cursorIndexOfLastMessagePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageKindId)) {
          _result.last_message_kind_id = null;
        } else {
          _result.last_message_kind_id = _cursor.getInt(_cursorIndexOfLastMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageTypeId)) {
          _result.last_message_type_id = null;
        } else {
          _result.last_message_type_id = _cursor.getInt(_cursorIndexOfLastMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSenderId)) {
          _result.last_message_sender_id = null;
        } else {
          _result.last_message_sender_id = _cursor.getString(_cursorIndexOfLastMessageSenderId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLastMessageIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLastMessageIsRead);
        }
        // A stored 1 becomes TRUE, a stored 0 becomes FALSE, and NULL stays null.
        _result.last_message_is_read = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _result.is_delete = null;
        } else {
          _result.is_delete = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _result.deleted_at = null;
        } else {
          _result.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIsSave)) {
          _result.is_save = null;
        } else {
          _result.is_save = _cursor.getInt(_cursorIndexOfIsSave);
        }
        // Because of the WHERE clause, chat_id here always equals the chatId argument.
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chat_id = null;
        } else {
          _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _result.badge = null;
        } else {
          _result.badge = _cursor.getInt(_cursorIndexOfBadge);
        }
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _result.pin = null;
        } else {
          _result.pin = _cursor.getInt(_cursorIndexOfPin);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.user_id = null;
        } else {
          _result.user_id = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _result.role_id = null;
        } else {
          _result.role_id = _cursor.getInt(_cursorIndexOfRoleId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _result.last_updated_at = null;
        } else {
          _result.last_updated_at = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _result.pinned_at = null;
        } else {
          _result.pinned_at = _cursor.getString(_cursorIndexOfPinnedAt);
        }
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _result.job_id = null;
        } else {
          _result.job_id = _cursor.getInt(_cursorIndexOfJobId);
        }
        if (_cursor.isNull(_cursorIndexOfIsMute)) {
          _result.is_mute = null;
        } else {
          _result.is_mute = _cursor.getInt(_cursorIndexOfIsMute);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUnreadMessageIds);
        }
        _result.unread_message_ids = StringListConverter.fromString(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _result.tags = FeedTagsConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfFirstPosition)) {
          _result.first_position = null;
        } else {
          _result.first_position = _cursor.getInt(_cursorIndexOfFirstPosition);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAtMessageIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAtMessageIds);
        }
        _result.at_message_ids = StringListConverter.fromString(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImportantMessageIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImportantMessageIds);
        }
        _result.important_message_ids = StringListConverter.fromString(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChatMember)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChatMember);
        }
        _result.chat_member = StringListConverter.fromString(_tmp_5);
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _result.chat_type = null;
        } else {
          _result.chat_type = _cursor.getInt(_cursorIndexOfChatType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerFlag)) {
          _result.customer_flag = null;
        } else {
          _result.customer_flag = _cursor.getString(_cursorIndexOfCustomerFlag);
        }
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _result.vip = null;
        } else {
          _result.vip = _cursor.getInt(_cursorIndexOfVip);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGroupChat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGroupChat);
        }
        _result.group_chat = FeedGroupChatConverter.fromString(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSecretChat)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSecretChat);
        }
        _result.secret_chat = FeedSecretChatConverter.fromString(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _result.business_info = FeedBusinessConverter.fromString(_tmp_8);
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _result.role = null;
        } else {
          _result.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperation)) {
          _result.last_message_operation = null;
        } else {
          _result.last_message_operation = _cursor.getInt(_cursorIndexOfLastMessageOperation);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperationUserId)) {
          _result.last_message_operation_user_id = null;
        } else {
          _result.last_message_operation_user_id = _cursor.getString(_cursorIndexOfLastMessageOperationUserId);
        }
        if (_cursor.isNull(_cursorIndexOfLastFeedId)) {
          _result.last_feed_id = null;
        } else {
          _result.last_feed_id = _cursor.getString(_cursorIndexOfLastFeedId);
        }
        if (_cursor.isNull(_cursorIndexOfArchive)) {
          _result.archive = null;
        } else {
          _result.archive = _cursor.getString(_cursorIndexOfArchive);
        }
        if (_cursor.isNull(_cursorIndexOfMarkUnread)) {
          _result.mark_unread = null;
        } else {
          _result.mark_unread = _cursor.getString(_cursorIndexOfMarkUnread);
        }
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _result.block = null;
        } else {
          _result.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
          _result.is_blocked = null;
        } else {
          _result.is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
        }
      } else {
        // No matching row: callers get null, not an empty Feed, and must check for it.
        _result = null;
      }
      // The cursor is closed and the query released in finally before the caller receives the
      // result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a row by the same id and insert_user pair that delete and update match on. A Feed
   * returned here can be passed back to update or delete unchanged, as long as its id and
   * insert_user are not altered.
   */
  @Override
  public Feed getFeedById(final String insertUser, final String id) {
    // No ORDER BY. If more than one row shares this pair, only the first one SQLite returns is
    // used.
    final String _sql = "select * from feed where insert_user=? and id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null insertUser binds NULL and matches nothing, so the result is null.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    _argIndex = 2;
    // A null id also matches nothing, even against rows whose id column is NULL. Such rows can
    // never be loaded by this method.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Guard, then query. Nothing is opened if the guard throws.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfLastDeletePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_delete_position");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfLastMessagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_position");
      final int _cursorIndexOfLastMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_kind_id");
      final int _cursorIndexOfLastMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type_id");
      final int _cursorIndexOfLastMessageSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sender_id");
      final int _cursorIndexOfLastMessageIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_read");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "is_save");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnreadMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_message_ids");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfFirstPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "first_position");
      final int _cursorIndexOfAtMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_message_ids");
      final int _cursorIndexOfImportantMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "important_message_ids");
      final int _cursorIndexOfChatMember = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_member");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfCustomerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_flag");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "group_chat");
      final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_chat");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLastMessageOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation");
      final int _cursorIndexOfLastMessageOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation_user_id");
      final int _cursorIndexOfLastFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_feed_id");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfMarkUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_unread");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final Feed _result;
      // An empty cursor sends control to the null branch. Otherwise only the first row is copied.
      if (_cursor.moveToFirst()) {
        _result = new Feed();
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
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _result.target_id = null;
        } else {
          _result.target_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        if (_cursor.isNull(_cursorIndexOfLastDeletePosition)) {
          _result.last_delete_position = null;
        } else {
          _result.last_delete_position = _cursor.getInt(_cursorIndexOfLastDeletePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _result.last_message = null;
        } else {
          _result.last_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _result.last_message_id = null;
        } else {
          _result.last_message_id = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessagePosition)) {
          _result.last_message_position = null;
        } else {
          _result.last_message_position = _cursor.getInt(_cursorIndexOfLastMessagePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageKindId)) {
          _result.last_message_kind_id = null;
        } else {
          _result.last_message_kind_id = _cursor.getInt(_cursorIndexOfLastMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageTypeId)) {
          _result.last_message_type_id = null;
        } else {
          _result.last_message_type_id = _cursor.getInt(_cursorIndexOfLastMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSenderId)) {
          _result.last_message_sender_id = null;
        } else {
          _result.last_message_sender_id = _cursor.getString(_cursorIndexOfLastMessageSenderId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLastMessageIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLastMessageIsRead);
        }
        // The Boolean is decoded from the integer column, with NULL kept as null.
        _result.last_message_is_read = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _result.is_delete = null;
        } else {
          _result.is_delete = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _result.deleted_at = null;
        } else {
          _result.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIsSave)) {
          _result.is_save = null;
        } else {
          _result.is_save = _cursor.getInt(_cursorIndexOfIsSave);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chat_id = null;
        } else {
          _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _result.badge = null;
        } else {
          _result.badge = _cursor.getInt(_cursorIndexOfBadge);
        }
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _result.pin = null;
        } else {
          _result.pin = _cursor.getInt(_cursorIndexOfPin);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.user_id = null;
        } else {
          _result.user_id = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _result.role_id = null;
        } else {
          _result.role_id = _cursor.getInt(_cursorIndexOfRoleId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _result.last_updated_at = null;
        } else {
          _result.last_updated_at = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _result.pinned_at = null;
        } else {
          _result.pinned_at = _cursor.getString(_cursorIndexOfPinnedAt);
        }
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          // Integer columns such as job_id are read with getInt only after isNull has ruled out
          // NULL, so 0 and null stay distinct.
          _result.job_id = null;
        } else {
          _result.job_id = _cursor.getInt(_cursorIndexOfJobId);
        }
        if (_cursor.isNull(_cursorIndexOfIsMute)) {
          _result.is_mute = null;
        } else {
          _result.is_mute = _cursor.getInt(_cursorIndexOfIsMute);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUnreadMessageIds);
        }
        _result.unread_message_ids = StringListConverter.fromString(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _result.tags = FeedTagsConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfFirstPosition)) {
          _result.first_position = null;
        } else {
          _result.first_position = _cursor.getInt(_cursorIndexOfFirstPosition);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAtMessageIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAtMessageIds);
        }
        _result.at_message_ids = StringListConverter.fromString(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImportantMessageIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImportantMessageIds);
        }
        _result.important_message_ids = StringListConverter.fromString(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChatMember)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChatMember);
        }
        _result.chat_member = StringListConverter.fromString(_tmp_5);
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _result.chat_type = null;
        } else {
          _result.chat_type = _cursor.getInt(_cursorIndexOfChatType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerFlag)) {
          _result.customer_flag = null;
        } else {
          _result.customer_flag = _cursor.getString(_cursorIndexOfCustomerFlag);
        }
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _result.vip = null;
        } else {
          _result.vip = _cursor.getInt(_cursorIndexOfVip);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGroupChat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGroupChat);
        }
        _result.group_chat = FeedGroupChatConverter.fromString(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSecretChat)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSecretChat);
        }
        _result.secret_chat = FeedSecretChatConverter.fromString(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _result.business_info = FeedBusinessConverter.fromString(_tmp_8);
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _result.role = null;
        } else {
          _result.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperation)) {
          _result.last_message_operation = null;
        } else {
          _result.last_message_operation = _cursor.getInt(_cursorIndexOfLastMessageOperation);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperationUserId)) {
          _result.last_message_operation_user_id = null;
        } else {
          _result.last_message_operation_user_id = _cursor.getString(_cursorIndexOfLastMessageOperationUserId);
        }
        if (_cursor.isNull(_cursorIndexOfLastFeedId)) {
          _result.last_feed_id = null;
        } else {
          _result.last_feed_id = _cursor.getString(_cursorIndexOfLastFeedId);
        }
        if (_cursor.isNull(_cursorIndexOfArchive)) {
          _result.archive = null;
        } else {
          _result.archive = _cursor.getString(_cursorIndexOfArchive);
        }
        if (_cursor.isNull(_cursorIndexOfMarkUnread)) {
          _result.mark_unread = null;
        } else {
          _result.mark_unread = _cursor.getString(_cursorIndexOfMarkUnread);
        }
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _result.block = null;
        } else {
          _result.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
          _result.is_blocked = null;
        } else {
          _result.is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
        }
      } else {
        // Returned when no row has both this id and this insert_user.
        _result = null;
      }
      // The finally block runs after this return, closing the cursor and releasing the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row for targetId under insertUser, limited to chat_type 1. A row with the same
   * target_id but any other chat_type, or a NULL chat_type, is not returned, and the result is null.
   */
  @Override
  public Feed getFeedByTargetId(final String insertUser, final String targetId) {
    // There is no ORDER BY, so if several rows match, only the first one returned is used.
    final String _sql = "select * from feed where insert_user=? and target_id=? and chat_type=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null insertUser matches no row, giving null.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // The second placeholder is target_id. chat_type=1 needs no binding because the 1 is written
    // in the SQL.
    _argIndex = 2;
    // A null targetId binds NULL and matches nothing, so the result is null.
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    // The same order as the other readers: bind, check, then query.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfLastDeletePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_delete_position");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
      final int _cursorIndexOfLastMessagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_position");
      final int _cursorIndexOfLastMessageKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_kind_id");
      final int _cursorIndexOfLastMessageTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type_id");
      final int _cursorIndexOfLastMessageSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sender_id");
      final int _cursorIndexOfLastMessageIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_read");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "is_save");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
      final int _cursorIndexOfPinnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_at");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnreadMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_message_ids");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfFirstPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "first_position");
      final int _cursorIndexOfAtMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "at_message_ids");
      final int _cursorIndexOfImportantMessageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "important_message_ids");
      final int _cursorIndexOfChatMember = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_member");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
      final int _cursorIndexOfCustomerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_flag");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfGroupChat = CursorUtil.getColumnIndexOrThrow(_cursor, "group_chat");
      final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_chat");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLastMessageOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation");
      final int _cursorIndexOfLastMessageOperationUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_operation_user_id");
      final int _cursorIndexOfLastFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_feed_id");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfMarkUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_unread");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final Feed _result;
      // An empty result sends control to the null branch. That includes the case where the only
      // row for this target has a chat_type other than 1.
      if (_cursor.moveToFirst()) {
        _result = new Feed();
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
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _result.target_id = null;
        } else {
          _result.target_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        if (_cursor.isNull(_cursorIndexOfLastDeletePosition)) {
          _result.last_delete_position = null;
        } else {
          _result.last_delete_position = _cursor.getInt(_cursorIndexOfLastDeletePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _result.last_message = null;
        } else {
          _result.last_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _result.last_message_id = null;
        } else {
          _result.last_message_id = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessagePosition)) {
          _result.last_message_position = null;
        } else {
          _result.last_message_position = _cursor.getInt(_cursorIndexOfLastMessagePosition);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageKindId)) {
          _result.last_message_kind_id = null;
        } else {
          _result.last_message_kind_id = _cursor.getInt(_cursorIndexOfLastMessageKindId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageTypeId)) {
          _result.last_message_type_id = null;
        } else {
          _result.last_message_type_id = _cursor.getInt(_cursorIndexOfLastMessageTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageSenderId)) {
          _result.last_message_sender_id = null;
        } else {
          _result.last_message_sender_id = _cursor.getString(_cursorIndexOfLastMessageSenderId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLastMessageIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLastMessageIsRead);
        }
        // NULL, 0 and nonzero map to null, FALSE and TRUE, as in the other readers.
        _result.last_message_is_read = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _result.is_delete = null;
        } else {
          _result.is_delete = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _result.deleted_at = null;
        } else {
          _result.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        if (_cursor.isNull(_cursorIndexOfIsSave)) {
          _result.is_save = null;
        } else {
          _result.is_save = _cursor.getInt(_cursorIndexOfIsSave);
        }
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.chat_id = null;
        } else {
          _result.chat_id = _cursor.getString(_cursorIndexOfChatId);
        }
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _result.badge = null;
        } else {
          _result.badge = _cursor.getInt(_cursorIndexOfBadge);
        }
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _result.pin = null;
        } else {
          _result.pin = _cursor.getInt(_cursorIndexOfPin);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.user_id = null;
        } else {
          _result.user_id = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _result.role_id = null;
        } else {
          _result.role_id = _cursor.getInt(_cursorIndexOfRoleId);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _result.last_updated_at = null;
        } else {
          _result.last_updated_at = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
          _result.pinned_at = null;
        } else {
          _result.pinned_at = _cursor.getString(_cursorIndexOfPinnedAt);
        }
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _result.job_id = null;
        } else {
          _result.job_id = _cursor.getInt(_cursorIndexOfJobId);
        }
        if (_cursor.isNull(_cursorIndexOfIsMute)) {
          _result.is_mute = null;
        } else {
          _result.is_mute = _cursor.getInt(_cursorIndexOfIsMute);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUnreadMessageIds);
        }
        _result.unread_message_ids = StringListConverter.fromString(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _result.tags = FeedTagsConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfFirstPosition)) {
          _result.first_position = null;
        } else {
          _result.first_position = _cursor.getInt(_cursorIndexOfFirstPosition);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAtMessageIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAtMessageIds);
        }
        _result.at_message_ids = StringListConverter.fromString(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImportantMessageIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImportantMessageIds);
        }
        _result.important_message_ids = StringListConverter.fromString(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfChatMember)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfChatMember);
        }
        _result.chat_member = StringListConverter.fromString(_tmp_5);
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _result.chat_type = null;
        } else {
          // Any row returned passed chat_type=1, so chat_type is read as 1 here whenever a Feed is
          // returned.
          _result.chat_type = _cursor.getInt(_cursorIndexOfChatType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerFlag)) {
          _result.customer_flag = null;
        } else {
          _result.customer_flag = _cursor.getString(_cursorIndexOfCustomerFlag);
        }
        if (_cursor.isNull(_cursorIndexOfVip)) {
          _result.vip = null;
        } else {
          _result.vip = _cursor.getInt(_cursorIndexOfVip);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGroupChat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGroupChat);
        }
        _result.group_chat = FeedGroupChatConverter.fromString(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSecretChat)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSecretChat);
        }
        _result.secret_chat = FeedSecretChatConverter.fromString(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _result.business_info = FeedBusinessConverter.fromString(_tmp_8);
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _result.role = null;
        } else {
          _result.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperation)) {
          _result.last_message_operation = null;
        } else {
          _result.last_message_operation = _cursor.getInt(_cursorIndexOfLastMessageOperation);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessageOperationUserId)) {
          _result.last_message_operation_user_id = null;
        } else {
          _result.last_message_operation_user_id = _cursor.getString(_cursorIndexOfLastMessageOperationUserId);
        }
        if (_cursor.isNull(_cursorIndexOfLastFeedId)) {
          _result.last_feed_id = null;
        } else {
          _result.last_feed_id = _cursor.getString(_cursorIndexOfLastFeedId);
        }
        if (_cursor.isNull(_cursorIndexOfArchive)) {
          _result.archive = null;
        } else {
          _result.archive = _cursor.getString(_cursorIndexOfArchive);
        }
        if (_cursor.isNull(_cursorIndexOfMarkUnread)) {
          _result.mark_unread = null;
        } else {
          _result.mark_unread = _cursor.getString(_cursorIndexOfMarkUnread);
        }
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _result.block = null;
        } else {
          _result.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
          _result.is_blocked = null;
        } else {
          _result.is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
        }
      } else {
        // Null means no chat_type-1 row for this target under this user.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes feed with INSERT OR REPLACE in its own transaction. A stored row that clashes on its
   * key is replaced in full, including NULLs for any fields the entity leaves null.
   */
  @Override
  public void insertOne(final Feed feed) {
    // Checked before the transaction opens, so a failed check leaves no transaction to end.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The insert adapter compiles or reuses the INSERT OR REPLACE, binds all 45 slots from feed,
      // and runs it. The new row id it produces is not returned to the caller.
      this.__insertionAdapterOfFeed.insert(feed);
      // Reached only if the insert did not throw. If it did throw, endTransaction rolls back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Runs the FeedDao interface's own body for this method inside one transaction on this database
   * and returns its result unchanged.
   */
  @Override
  public List<Feed> insertOrUpdateAll(final List<Feed> feeds) {
    // The transaction is opened before delegating. Android transactions nest, so writes made
    // through this DAO while the delegate runs become part of this one transaction and commit or
    // roll back together.
    this.__db.beginTransaction();
    try {
      // FeedDao.super calls the interface's default body, not this class. Whatever that body does,
      // including any insert, update or read through this instance, happens inside the open
      // transaction.
      List<Feed> _result = FeedDao.super.insertOrUpdateAll(feeds);
      this.__db.setTransactionSuccessful();
      // The return sits inside try. The finally block still ends the transaction, which commits
      // because success was marked on the line before.
      return _result;
    } finally {
      // If the delegate throws, success is never marked, so ending the transaction rolls back
      // everything written during the call.
      this.__db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row matched by feed.id and feed.insert_user. When no row
   * matches, nothing is written and no error is raised. insertOne is the method here that creates
   * rows.
   */
  @Override
  public void update(final Feed feed) {
    // The guard runs first, then the transaction opens, as in insertOne and delete.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds all 47 slots from feed and runs the UPDATE. The count of changed rows is
      // dropped, so a call that matched nothing looks the same to the caller as one that updated a
      // row.
      this.__updateAdapterOfFeed.handle(feed);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Updates each Feed in the list through the same UPDATE as update, all inside one transaction.
   * An empty list writes nothing and commits an empty transaction.
   */
  @Override
  public void updateAll(final List<Feed> feeds) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity, in list order, reusing one compiled
      // statement. If one of them throws, for example under OR ABORT, the updates already made in
      // this call are rolled back with it.
      this.__updateAdapterOfFeed.handleMultiple(feeds);
      // Marked successful only after every entity in the list has been handled.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns an empty list: every converter used in this class is called through static methods, so
   * no converter instance has to be supplied to the database for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
