/*
 * Stores and reads Contact rows in a SQLite table named contact through Room, with almost every
 * read and the id-based delete limited to rows whose insert_user equals a given value. All inserts
 * go through one reusable adapter that binds the fourteen Contact fields in a fixed column order.
 * On the way in, UserTagsConverter.toJsonString turns my_tags into a string, and
 * UserTagsConverter.fromString rebuilds it on the way out. Each query binds its arguments into a
 * pooled RoomSQLiteQuery, maps each cursor row column by column into a new Contact, then closes
 * the cursor and releases the statement in a finally block. Each write runs in a transaction that
 * is marked successful only after its statement finishes.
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

import com.welvivia.tech.TypexIm.database.coverter.UserTagsConverter;
import com.welvivia.tech.TypexIm.database.models.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ContactDao around one database handle and two statements prepared in the constructor;
 * only the methods touch the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // Every statement, cursor and transaction in this class is opened on this one handle, so the
  // write methods begin and end their transactions on the same object they execute on.
  private final RoomDatabase __db;

  // Built once and reused for both single and batch inserts; it binds by position, so its column
  // list and the bind indices below must always change together.
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  // Shared compiled statement for wiping the table; every acquire must be paired with a release so
  // the statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only defines the SQL and binding for the two reusable statements; nothing is executed here.
  public ContactDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a uniqueness constraint
        // replace it, which is what lets the insertOrUpdate methods update as well as insert. The
        // fourteen placeholders correspond in order to bind indices 1 to 14.
        return "INSERT OR REPLACE INTO `Contact` (`id`,`insert_user`,`block`,`avatar`,`email`,`level`,`name`,`phone`,`role`,`uid`,`v_level`,`log_off`,`last_active_at`,`my_tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with 1-based indices that follow the column list, so email, the
      // fifth column, binds at index 5 and my_tags, the last, at 14.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Contact entity) {
        // Each nullable field is checked first because bindString rejects a Java null; a null
        // field is stored as SQL NULL instead.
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
        // block, level, role and log_off are boxed integers bound with bindLong; the null check
        // also keeps a null value from being unboxed.
        if (entity.block == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.block);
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
        if (entity.level == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.level);
        }
        if (entity.name == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.name);
        }
        if (entity.phone == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.phone);
        }
        if (entity.role == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.role);
        }
        if (entity.uid == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.uid);
        }
        if (entity.v_level == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.v_level);
        }
        if (entity.log_off == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.log_off);
        }
        if (entity.last_active_at == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.last_active_at);
        }
        // my_tags is stored as a single string produced by UserTagsConverter.toJsonString, and a
        // null from that call is written as NULL.
        final String _tmp = UserTagsConverter.toJsonString(entity.my_tags);
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
      }
    };
    // Has no WHERE clause, so it removes rows for every insert_user, unlike the other methods that
    // filter by owner.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM contact";
        return _query;
      }
    };
  }

  // The whole list is written in one transaction: if any row fails, endTransaction runs without
  // setTransactionSuccessful and none of the list is kept. Rows are inserted in list order, so
  // when two contacts in the list clash under REPLACE, the later one is what remains.
  @Override
  public void insertOrUpdateAll(final List<Contact> contacts) {
    // Room throws here instead of running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction pattern as the batch version, for one contact; a failure rolls back
  // that one insert.
  @Override
  public void insertOrUpdate(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table in one transaction, using the shared delete statement.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns the contacts owned by insertUser, sorted by name ascending, where SQLite puts NULL
  // names first. A null insertUser binds NULL, and since insert_user=NULL is never true in SQL,
  // the result is then an empty list, not the rows with no owner.
  @Override
  public List<Contact> getAll(final String insertUser) {
    final String _sql = "select * from contact where insert_user=? order by name asc";
    // Taken from Room's statement pool, sized for one argument; it must be released only after the
    // cursor is closed, which the finally block does in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first and null means no cancellation
    // signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. getColumnIndexOrThrow throws
      // if any column is missing, so a renamed or dropped column fails here rather than silently
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "v_level");
      final int _cursorIndexOfLogOff = CursorUtil.getColumnIndexOrThrow(_cursor, "log_off");
      final int _cursorIndexOfLastActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_at");
      final int _cursorIndexOfMyTags = CursorUtil.getColumnIndexOrThrow(_cursor, "my_tags");
      // Sized from the cursor's row count so the list does not need to grow while it is filled.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        // Every column is checked with isNull before it is read, so SQL NULL stays a Java null
        // instead of becoming 0 or an empty value.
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
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _item.block = null;
        } else {
          _item.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _item.level = null;
        } else {
          _item.level = _cursor.getInt(_cursorIndexOfLevel);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _item.role = null;
        } else {
          _item.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item.uid = null;
        } else {
          _item.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfVLevel)) {
          _item.v_level = null;
        } else {
          _item.v_level = _cursor.getString(_cursorIndexOfVLevel);
        }
        if (_cursor.isNull(_cursorIndexOfLogOff)) {
          _item.log_off = null;
        } else {
          _item.log_off = _cursor.getInt(_cursorIndexOfLogOff);
        }
        if (_cursor.isNull(_cursorIndexOfLastActiveAt)) {
          _item.last_active_at = null;
        } else {
          _item.last_active_at = _cursor.getString(_cursorIndexOfLastActiveAt);
        }
        // my_tags is read as raw text, null when the column is NULL, and handed to
        // UserTagsConverter.fromString to rebuild the field.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMyTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMyTags);
        }
        _item.my_tags = UserTagsConverter.fromString(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so nothing still reads
      // from the query once it is reused.
      _cursor.close();
      _statement.release();
    }
  }

  // The SQL is built on each call because the IN list needs one placeholder per id. For example,
  // three ids give "select * from contact where insert_user=? and id in(?,?,?) order by name asc",
  // an argument count of 4, insertUser at index 1 and the ids at 2, 3 and 4.
  @Override
  public List<Contact> getContactsByIds(final String insertUser, final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from contact where insert_user=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id in(");
    // A null list still gets one placeholder, which is bound to NULL below so the SQL stays well
    // formed; id in(NULL) matches no row, so the result is empty.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by name asc");
    final String _sql = _stringBuilder.toString();
    // The count covers the owner argument plus every IN placeholder, and it must equal the number
    // of binds made below.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    // The ids start at index 2 because index 1 holds insertUser. _argIndex advances once per
    // element, null elements included, so each id keeps its own slot.
    _argIndex = 2;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "v_level");
      final int _cursorIndexOfLogOff = CursorUtil.getColumnIndexOrThrow(_cursor, "log_off");
      final int _cursorIndexOfLastActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_at");
      final int _cursorIndexOfMyTags = CursorUtil.getColumnIndexOrThrow(_cursor, "my_tags");
      // Repeating an id in the argument does not repeat a row, because IN matches each stored row
      // once; rows come back in the name order set by the SQL.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Contact _item_1;
        _item_1 = new Contact();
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
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _item_1.block = null;
        } else {
          _item_1.block = _cursor.getInt(_cursorIndexOfBlock);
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
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _item_1.level = null;
        } else {
          _item_1.level = _cursor.getInt(_cursorIndexOfLevel);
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
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _item_1.role = null;
        } else {
          _item_1.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item_1.uid = null;
        } else {
          _item_1.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfVLevel)) {
          _item_1.v_level = null;
        } else {
          _item_1.v_level = _cursor.getString(_cursorIndexOfVLevel);
        }
        if (_cursor.isNull(_cursorIndexOfLogOff)) {
          _item_1.log_off = null;
        } else {
          _item_1.log_off = _cursor.getInt(_cursorIndexOfLogOff);
        }
        if (_cursor.isNull(_cursorIndexOfLastActiveAt)) {
          _item_1.last_active_at = null;
        } else {
          _item_1.last_active_at = _cursor.getString(_cursorIndexOfLastActiveAt);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMyTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMyTags);
        }
        // The my_tags text is rebuilt by the same converter the other queries use, so all three
        // list reads and the single read produce tags the same way.
        _item_1.my_tags = UserTagsConverter.fromString(_tmp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one contact by owner and id. When no row matches it returns null rather than
  // throwing, and a null insertUser or id binds NULL and so also gives null.
  @Override
  public Contact getContactById(final String insertUser, final String id) {
    final String _sql = "select * from contact where insert_user=? and id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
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
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "v_level");
      final int _cursorIndexOfLogOff = CursorUtil.getColumnIndexOrThrow(_cursor, "log_off");
      final int _cursorIndexOfLastActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_at");
      final int _cursorIndexOfMyTags = CursorUtil.getColumnIndexOrThrow(_cursor, "my_tags");
      final Contact _result;
      // Only the first row is read, so if several rows share this owner and id, any after the
      // first are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Contact();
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
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _result.block = null;
        } else {
          _result.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _result.level = null;
        } else {
          _result.level = _cursor.getInt(_cursorIndexOfLevel);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _result.role = null;
        } else {
          _result.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _result.uid = null;
        } else {
          _result.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfVLevel)) {
          _result.v_level = null;
        } else {
          _result.v_level = _cursor.getString(_cursorIndexOfVLevel);
        }
        if (_cursor.isNull(_cursorIndexOfLogOff)) {
          _result.log_off = null;
        } else {
          _result.log_off = _cursor.getInt(_cursorIndexOfLogOff);
        }
        if (_cursor.isNull(_cursorIndexOfLastActiveAt)) {
          _result.last_active_at = null;
        } else {
          _result.last_active_at = _cursor.getString(_cursorIndexOfLastActiveAt);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMyTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMyTags);
        }
        _result.my_tags = UserTagsConverter.fromString(_tmp);
      } else {
        // No matching row leaves the result null, which the caller receives as is.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the owner's contacts whose level column equals 1. That value is written into the SQL
  // as a literal, so only insertUser is bound. With no ORDER BY, the rows come in whatever order
  // SQLite returns them.
  @Override
  public List<Contact> getImportantContacts(final String insertUser) {
    final String _sql = "select * from contact where insert_user=? and level=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (insertUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, insertUser);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertUser = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_user");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "v_level");
      final int _cursorIndexOfLogOff = CursorUtil.getColumnIndexOrThrow(_cursor, "log_off");
      final int _cursorIndexOfLastActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_at");
      final int _cursorIndexOfMyTags = CursorUtil.getColumnIndexOrThrow(_cursor, "my_tags");
      // Presized from the row count like the other list queries; the empty list is returned as is
      // when nothing matches.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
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
        if (_cursor.isNull(_cursorIndexOfBlock)) {
          _item.block = null;
        } else {
          _item.block = _cursor.getInt(_cursorIndexOfBlock);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _item.level = null;
        } else {
          _item.level = _cursor.getInt(_cursorIndexOfLevel);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _item.role = null;
        } else {
          _item.role = _cursor.getInt(_cursorIndexOfRole);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item.uid = null;
        } else {
          _item.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfVLevel)) {
          _item.v_level = null;
        } else {
          _item.v_level = _cursor.getString(_cursorIndexOfVLevel);
        }
        if (_cursor.isNull(_cursorIndexOfLogOff)) {
          _item.log_off = null;
        } else {
          _item.log_off = _cursor.getInt(_cursorIndexOfLogOff);
        }
        if (_cursor.isNull(_cursorIndexOfLastActiveAt)) {
          _item.last_active_at = null;
        } else {
          _item.last_active_at = _cursor.getString(_cursorIndexOfLastActiveAt);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMyTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMyTags);
        }
        // Tags go through the same converter here as in every other read, so a change to the
        // stored tag format affects all four query methods together.
        _item.my_tags = UserTagsConverter.fromString(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the owner's rows whose id is in contactIds, building the IN list the same way
  // getContactsByIds does. For example, two ids give "delete from contact where insert_user=? and
  // id in(?,?)", with insertUser at index 1 and the ids at 2 and 3.
  @Override
  public void removeByIds(final String insertUser, final List<String> contactIds) {
    // The check runs before any SQL is built, so a call from a suspending transaction fails
    // without compiling anything.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from contact where insert_user=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id in(");
    // A null list gets one placeholder bound to NULL, and id in(NULL) removes nothing.
    final int _inputSize = contactIds == null ? 1 : contactIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call instead of shared, because the text changes with the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (insertUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insertUser);
    }
    _argIndex = 2;
    if (contactIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : contactIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // All binding is done before the transaction starts and only the execution runs inside it, so
    // a failed delete is rolled back and the table keeps every row.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the type converters this DAO asks the database to supply; the list is empty, and
  // UserTagsConverter is reached through static calls instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
