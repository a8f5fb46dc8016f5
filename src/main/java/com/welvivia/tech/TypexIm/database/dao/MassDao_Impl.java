/*
 * Stores and reads Mass rows for one Room database. The constructor builds an insert adapter and a
 * shared delete statement once, and each DAO method reuses them inside its own transaction. Writes
 * bind every field by position and pass the two id lists through StringListConverter as text.
 * Reads rebuild Mass objects column by column and turn that text back into lists with the same
 * converter. Each method first calls the database's assertNotSuspendingTransaction check before
 * touching the database.
 */
package com.welvivia.tech.TypexIm.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.models.Mass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MassDao_Impl implements MassDao {
    // Database handle shared by every method; each method begins and ends its transactions on it.
    private final RoomDatabase __db;

    // Built once in the constructor. Its SQL replaces a conflicting row instead of failing, so
    // insertOrUpdateAll also updates rows that already exist under the same key.
    private final EntityInsertionAdapter<Mass> __insertionAdapterOfMass;

    // One reusable DELETE statement; clearTable has to acquire it before each use and release it
    // afterwards.
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public MassDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMass = new EntityInsertionAdapter<Mass>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Eight placeholders, numbered 1 to 8 in column order; bind below must use the
                // same numbering, for example name is slot 6 and created_at is slot 8.
                return "INSERT OR REPLACE INTO `Mass` (`id`,`insert_user`,`send_id`,`user_ids`,`chat_ids`,`name`,`message`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Mass value) {
                // Each nullable field is checked first so that a null value is bound as SQL NULL
                // rather than handed to bindString.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.insert_user == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.insert_user);
                }
                if (value.send_id == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.send_id);
                }
                // The id lists are stored as comma-joined text; a null result from the converter is bound
                // as NULL.
                final String _tmp = StringListConverter.toJsonString(value.user_ids);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                final String _tmp_1 = StringListConverter.toJsonString(value.chat_ids);
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (value.name == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.name);
                }
                if (value.message == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.message);
                }
                if (value.created_at == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.created_at);
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every Mass row regardless of insert_user, unlike getAll, which only
                // reads one insert_user's rows.
                final String _query = "DELETE FROM mass";
                return _query;
            }
        };
    }

    @Override
    public void insertOrUpdateAll(final List<Mass> massList) {
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row inserted so far; an empty list commits
        // with nothing written.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMass.insert(massList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after endTransaction in the finally
        // block, so the shared statement goes back for reuse even when the delete throws.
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
    public List<Mass> getAll(final String insertUser) {
        // Newest first, by comparing created_at values as they are stored in the column.
        final String _sql = "select * from mass where insert_user=? order by created_at desc";
        // The 1 is the number of placeholders; the single argument binds at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null insertUser binds NULL, and `insert_user=NULL` matches nothing, so the result is
        // then an empty list.
        if (insertUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, insertUser);
        }
        __db.assertNotSuspendingTransaction();
        // The false flag means the cursor is not copied first, so it must stay open while rows are
        // read and is only closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once by name, so the read loop does not depend on the table's
            // column order; a missing column throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
            final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
            final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ids");
            final int _cursorIndexOfChatIds = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_ids");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            // Sized to the row count up front; when no row matches, the loop never runs and an
            // empty list is returned.
            final List<Mass> _result = new ArrayList<Mass>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Mass _item;
                _item = new Mass();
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
                if (_cursor.isNull(_cursorIndexOfSendId)) {
                    _item.send_id = null;
                } else {
                    _item.send_id = _cursor.getString(_cursorIndexOfSendId);
                }
                // A NULL column reaches fromString as null, and the list field then holds whatever
                // the converter returns for null.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserIds);
                }
                _item.user_ids = StringListConverter.fromString(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfChatIds)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfChatIds);
                }
                _item.chat_ids = StringListConverter.fromString(_tmp_1);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _item.created_at = null;
                } else {
                    _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query here frees both even when a column lookup
            // or a converter call throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports no converter classes; the StringListConverter calls above are made on the class
    // itself and need no instance.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
