/*
 * Stores, clears and looks up User rows through Room on one RoomDatabase. The insert adapter and
 * the delete statement are built once in the constructor and reused by every call. Each of the
 * four DAO methods first asserts that no suspending transaction is open. The two writes and the
 * delete run inside a transaction, while the lookup runs outside one. Tag lists and status are
 * written as text by the converters' toJsonString and rebuilt by their fromString.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvivia.tech.TypexIm.database.coverter.UserStatusConverter;
import com.welvivia.tech.TypexIm.database.coverter.UserTagsConverter;
import com.welvivia.tech.TypexIm.database.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The one database that the insert adapter, the delete statement and the lookup all work on;
  // every transaction here is opened and ended on it.
  private final RoomDatabase __db;

  // Built once; its createQuery and bind together fix which field goes into which column, so the
  // two must change in step.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // One compiled DELETE, shared across calls: clearTable acquires it and releases it each time.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 22 columns are listed in the same order as the bind indexes 1 to 22 below. With OR
        // REPLACE, a row that collides on a uniqueness constraint is deleted and the new one is
        // inserted whole, so any column left null on the new entity ends up NULL and does not keep
        // its old value.
        return "INSERT OR REPLACE INTO `User` (`id`,`insert_user`,`uid`,`avatar`,`email`,`name`,`phone`,`log_off`,`whale`,`role`,`v_level`,`website`,`birthday`,`all_tags`,`my_tags`,`system_tags`,`last_active_at`,`staff_id`,`host_flag`,`deposit_progress`,`user_status`,`create_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
        // Each field goes to its 1-based placeholder; a null field is bound as SQL NULL rather
        // than as an empty string or 0, and the lookup turns NULL back into null.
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
        if (entity.uid == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.uid);
        }
        if (entity.avatar == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.avatar);
        }
        if (entity.email == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.email);
        }
        if (entity.name == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.name);
        }
        if (entity.phone == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.phone);
        }
        if (entity.log_off == null) {
          statement.bindNull(8);
        } else {
          // Numeric fields are bound as long; the lookup reads them back with getInt.
          statement.bindLong(8, entity.log_off);
        }
        if (entity.whale == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.whale);
        }
        if (entity.role == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.role);
        }
        if (entity.v_level == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.v_level);
        }
        if (entity.website == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.website);
        }
        if (entity.birthday == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.birthday);
        }
        // A tag list is stored as the converter's text; when the converter returns null the column
        // holds NULL.
        final String _tmp = UserTagsConverter.toJsonString(entity.all_tags);
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        final String _tmp_1 = UserTagsConverter.toJsonString(entity.my_tags);
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_1);
        }
        final String _tmp_2 = UserTagsConverter.toJsonString(entity.system_tags);
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        if (entity.last_active_at == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.last_active_at);
        }
        if (entity.staff_id == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.staff_id);
        }
        if (entity.host_flag == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.host_flag);
        }
        if (entity.deposit_progress == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.deposit_progress);
        }
        // Status is stored the same way, through UserStatusConverter.
        final String _tmp_3 = UserStatusConverter.toJsonString(entity.user_status);
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_3);
        }
        if (entity.create_at == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.create_at);
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row. SQLite matches table names without regard to case, so user names the
        // same table as `User` in the insert.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateAll(final List<User> users) {
    // Checked before the transaction opens, so the call fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All users are written in one transaction. If any insert throws, endTransaction runs
      // without setTransactionSuccessful and every row of the batch is rolled back. An empty list
      // commits with nothing written.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One user, written with the same replace rule as the batch.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // goes back even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<User> getUsersByIds(final String insertUser, final List<String> userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For insertUser "u1" and ids ["a","b"] this builds: select * from user where insert_user=?
    // and id in(?,?) order by name desc. That gives 3 arguments: "u1" at index 1, "a" at 2 and "b"
    // at 3.
    _stringBuilder.append("select * from user where insert_user=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id in(");
    // A null list still gets one placeholder, which is bound to NULL below. id in(NULL) is never
    // true, so the result is an empty list.
    final int _inputSize = userIds == null ? 1 : userIds.size();
    // An empty list adds no placeholders and leaves in(); SQLite accepts an empty IN list and
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by name desc");
    final String _sql = _stringBuilder.toString();
    // One argument for insertUser plus one per placeholder; this must equal the number of question
    // marks.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // insert_user=NULL is never true in SQL, so a null owner returns an empty list and not the
    // rows whose owner is NULL.
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    _argIndex = 2;
    if (userIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : userIds) {
        // A null id is bound as NULL and matches nothing, while the other ids still match. An id
        // given twice still returns its row once, since IN tests membership.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction. Rows come back sorted by name, high to low, with NULL names
    // last, because SQLite ranks NULL below any value.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The lookup throws when a
      // column is missing from the table, and that ends the call before any row is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLogOff = CursorUtil.getColumnIndexOrThrow(_cursor, "log_off");
      final int _cursorIndexOfWhale = CursorUtil.getColumnIndexOrThrow(_cursor, "whale");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfVLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "v_level");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAllTags = CursorUtil.getColumnIndexOrThrow(_cursor, "all_tags");
      final int _cursorIndexOfMyTags = CursorUtil.getColumnIndexOrThrow(_cursor, "my_tags");
      final int _cursorIndexOfSystemTags = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tags");
      final int _cursorIndexOfLastActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_at");
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_id");
      final int _cursorIndexOfHostFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "host_flag");
      final int _cursorIndexOfDepositProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_progress");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      // Sized from the row count, so the list does not grow while rows are added.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item_1;
        _item_1 = new User();
        // Every column is checked for NULL first, so a NULL stays null on the model and never
        // becomes an empty string or 0.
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
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item_1.uid = null;
        } else {
          _item_1.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item_1.avatar = null;
        } else {
          _item_1.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item_1.email = null;
        } else {
          _item_1.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item_1.phone = null;
        } else {
          _item_1.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfLogOff)) {
          _item_1.log_off = null;
        } else {
          _item_1.log_off = _cursor.getInt(_cursorIndexOfLogOff);
        }
        if (_cursor.isNull(_cursorIndexOfWhale)) {
          _item_1.whale = null;
        } else {
          _item_1.whale = _cursor.getInt(_cursorIndexOfWhale);
        }
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _item_1.role = null;
        } else {
          _item_1.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfVLevel)) {
          _item_1.v_level = null;
        } else {
          _item_1.v_level = _cursor.getString(_cursorIndexOfVLevel);
        }
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _item_1.website = null;
        } else {
          _item_1.website = _cursor.getString(_cursorIndexOfWebsite);
        }
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _item_1.birthday = null;
        } else {
          _item_1.birthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        // Tag columns are read as raw text; fromString receives null for a NULL column, and
        // whatever it returns is stored as is.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAllTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAllTags);
        }
        _item_1.all_tags = UserTagsConverter.fromString(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMyTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMyTags);
        }
        _item_1.my_tags = UserTagsConverter.fromString(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSystemTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSystemTags);
        }
        _item_1.system_tags = UserTagsConverter.fromString(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfLastActiveAt)) {
          _item_1.last_active_at = null;
        } else {
          _item_1.last_active_at = _cursor.getString(_cursorIndexOfLastActiveAt);
        }
        if (_cursor.isNull(_cursorIndexOfStaffId)) {
          _item_1.staff_id = null;
        } else {
          _item_1.staff_id = _cursor.getString(_cursorIndexOfStaffId);
        }
        if (_cursor.isNull(_cursorIndexOfHostFlag)) {
          _item_1.host_flag = null;
        } else {
          _item_1.host_flag = _cursor.getString(_cursorIndexOfHostFlag);
        }
        if (_cursor.isNull(_cursorIndexOfDepositProgress)) {
          _item_1.deposit_progress = null;
        } else {
          _item_1.deposit_progress = _cursor.getInt(_cursorIndexOfDepositProgress);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUserStatus);
        }
        // Status is rebuilt the same way as the tags, through UserStatusConverter.
        _item_1.user_status = UserStatusConverter.fromString(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _item_1.create_at = null;
        } else {
          _item_1.create_at = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs whether or not reading threw. The cursor is closed before the statement is released
      // back to Room's shared pool, where it may be reused by another query.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The converters here are called as static methods, so this lists none.
    return Collections.emptyList();
  }
}
