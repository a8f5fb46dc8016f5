/*
 * Implements ChatDao on a RoomDatabase, preparing one statement adapter per kind of write in the
 * constructor and building each read query on every call. Every write method wraps its adapter
 * call in a transaction that commits only if setTransactionSuccessful runs before endTransaction.
 * Reads bind the user and id parameters into a pooled RoomSQLiteQuery, copy each cursor row into a
 * new Chat, and release both cursor and query in a finally block. Every public method first
 * asserts it is not running inside a suspending transaction.
 */
package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvivia.tech.TypexIm.database.models.Chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class ChatDao_Impl implements ChatDao {
    // The database that all four prepared statements are built against, so they share its
    // connection and transaction.
    private final RoomDatabase __db;

    // Writes with INSERT OR REPLACE. A row that clashes with an existing key or unique constraint
    // deletes the old row and takes its place.
    private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

    // Deletes by id and insert_user only, so a Chat with just those two fields set is enough to
    // remove a row.
    private final EntityDeletionOrUpdateAdapter<Chat> __deletionAdapterOfChat;

    // Rewrites all ten columns of the row found by the entity's id and insert_user.
    private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

    // A single reusable DELETE statement that must be acquired before use and released afterwards.
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public ChatDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here fixes placeholder indexes 1 to 10 used in bind below, so
                // adding or moving a column means changing both in step.
                return "INSERT OR REPLACE INTO `Chat` (`id`,`insert_user`,`created_at`,`init_role_id`,`updated_at`,`max_position`,`receiver_id`,`sender_id`,`status_id`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Chat entity) {
                // Each null field binds NULL explicitly. A reused statement keeps its previous
                // bindings until rebound, so skipping a slot could carry over the last entity's
                // value.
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
                if (entity.created_at == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.created_at);
                }
                if (entity.init_role_id == null) {
                    statement.bindNull(4);
                } else {
                    // The Integer field unboxes and widens to long, so 3 is bound as 3L. A null
                    // value takes the bindNull branch above instead of unboxing.
                    statement.bindLong(4, entity.init_role_id);
                }
                if (entity.updated_at == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.updated_at);
                }
                if (entity.max_position == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.max_position);
                }
                if (entity.receiver_id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.receiver_id);
                }
                if (entity.sender_id == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.sender_id);
                }
                if (entity.status_id == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.status_id);
                }
                if (entity.deleted_at == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.deleted_at);
                }
            }
        };
        this.__deletionAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // In SQL, `id` = NULL is never true, so a Chat whose id or insert_user is null
                // deletes nothing and raises no error.
                return "DELETE FROM `Chat` WHERE `id` = ? AND `insert_user` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Chat entity) {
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
        this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR ABORT, a constraint violation stops the statement and throws rather than
                // replacing rows. An entity that matches no row updates zero rows silently.
                return "UPDATE OR ABORT `Chat` SET `id` = ?,`insert_user` = ?,`created_at` = ?,`init_role_id` = ?,`updated_at` = ?,`max_position` = ?,`receiver_id` = ?,`sender_id` = ?,`status_id` = ?,`deleted_at` = ? WHERE `id` = ? AND `insert_user` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Chat entity) {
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
                if (entity.created_at == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.created_at);
                }
                if (entity.init_role_id == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.init_role_id);
                }
                if (entity.updated_at == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.updated_at);
                }
                if (entity.max_position == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.max_position);
                }
                if (entity.receiver_id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.receiver_id);
                }
                if (entity.sender_id == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.sender_id);
                }
                if (entity.status_id == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.status_id);
                }
                if (entity.deleted_at == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.deleted_at);
                }
                // Placeholders 11 and 12 repeat the same id and insert_user used in SET. An update
                // therefore can never move a row to a different key; changing the key needs a
                // delete followed by an insert.
                if (entity.id == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.id);
                }
                if (entity.insert_user == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.insert_user);
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Clears every user's chats, unlike the reads below, which filter by insert_user.
                final String _query = "DELETE FROM chat";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<Chat> chats) {
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty
        // list commits with no change.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChat.insert(chats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Chat chat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows affected, but that count is discarded here, so a
            // miss cannot be seen by the caller.
            __deletionAdapterOfChat.handle(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Chat chat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfChat.handle(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<Chat> chats) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per Chat within this transaction. Chats with no
            // matching row are skipped, and one failure rolls back the whole list.
            __updateAdapterOfChat.handleMultiple(chats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override
    public List<Chat> getAll(final String insertUser) {
        final String _sql = "select * from chat where insert_user=?";
        // Takes a pooled query sized for one argument. It must be released, which the finally
        // block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null insertUser binds NULL, and insert_user = NULL matches nothing, so the result is
        // an empty list rather than null.
        if (insertUser == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, insertUser);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query directly, without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Chat> _result;
        try {
            // Column positions are looked up once by name before the row loop.
            // getColumnIndexOrThrow throws if the table lacks one of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfInitRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "init_role_id");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfMaxPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "max_position");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            // The list is sized to the row count up front, so it does not have to grow while rows
            // are added.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Chat _item = new Chat();
                // Each column is null-checked before reading because getInt on a NULL column
                // yields 0. The Integer fields therefore stay null instead of becoming 0.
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
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _item.created_at = null;
                } else {
                    _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                if (_cursor.isNull(_cursorIndexOfInitRoleId)) {
                    _item.init_role_id = null;
                } else {
                    _item.init_role_id = _cursor.getInt(_cursorIndexOfInitRoleId);
                }
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _item.updated_at = null;
                } else {
                    _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                if (_cursor.isNull(_cursorIndexOfMaxPosition)) {
                    _item.max_position = null;
                } else {
                    _item.max_position = _cursor.getInt(_cursorIndexOfMaxPosition);
                }
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _item.receiver_id = null;
                } else {
                    _item.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
                }
                if (_cursor.isNull(_cursorIndexOfSenderId)) {
                    _item.sender_id = null;
                } else {
                    _item.sender_id = _cursor.getString(_cursorIndexOfSenderId);
                }
                if (_cursor.isNull(_cursorIndexOfStatusId)) {
                    _item.status_id = null;
                } else {
                    _item.status_id = _cursor.getInt(_cursorIndexOfStatusId);
                }
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _item.deleted_at = null;
                } else {
                    _item.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
                }
                _result.add(_item);
            }
        } finally {
            // Closes the cursor and returns the query to the pool even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
        // When no rows match, this is an empty list, not null.
        return _result;
    }

    @Override
    public Chat getChatById(final String insertUser, final String chatId) {
        final String _sql = "select * from chat where insert_user=? and id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (insertUser == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, insertUser);
        }
        if (chatId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, chatId);
        }
        __db.assertNotSuspendingTransaction();
        Chat _result = null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfInitRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "init_role_id");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfMaxPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "max_position");
            final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            // Only the first row is read. If two rows matched, the second would be ignored.
            if (_cursor.moveToFirst()) {
                _result = new Chat();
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
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _result.created_at = null;
                } else {
                    _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                if (_cursor.isNull(_cursorIndexOfInitRoleId)) {
                    _result.init_role_id = null;
                } else {
                    _result.init_role_id = _cursor.getInt(_cursorIndexOfInitRoleId);
                }
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _result.updated_at = null;
                } else {
                    _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                if (_cursor.isNull(_cursorIndexOfMaxPosition)) {
                    _result.max_position = null;
                } else {
                    _result.max_position = _cursor.getInt(_cursorIndexOfMaxPosition);
                }
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _result.receiver_id = null;
                } else {
                    _result.receiver_id = _cursor.getString(_cursorIndexOfReceiverId);
                }
                if (_cursor.isNull(_cursorIndexOfSenderId)) {
                    _result.sender_id = null;
                } else {
                    _result.sender_id = _cursor.getString(_cursorIndexOfSenderId);
                }
                if (_cursor.isNull(_cursorIndexOfStatusId)) {
                    _result.status_id = null;
                } else {
                    _result.status_id = _cursor.getInt(_cursorIndexOfStatusId);
                }
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _result.deleted_at = null;
                } else {
                    _result.deleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
                }
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    // Returns an empty list because every mapped column is read and written directly as a String
    // or an Integer, with no type converter needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
