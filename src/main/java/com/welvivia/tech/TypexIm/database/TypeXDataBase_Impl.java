/*
 * Describes to the Room library a SQLite schema of six tables (Chat, Feed, Message, User, Contact
 * and Mass) at schema version 5, and hands out one cached DAO object per table. createOpenHelper
 * wraps a delegate whose callbacks create, drop, validate and open those tables into the open
 * helper that the configured factory builds. createInvalidationTracker watches the same six table
 * names, so observers of any of them hear of writes made through the DAOs. clearAllTables empties
 * every table in one transaction and then compacts the file. Every table keys its rows on the pair
 * (id, insert_user), and each DAO getter creates its object at most once per database instance,
 * locking on the database itself.
 */
package com.welvivia.tech.TypexIm.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welvivia.tech.TypexIm.database.dao.ChatDao;
import com.welvivia.tech.TypexIm.database.dao.ChatDao_Impl;
import com.welvivia.tech.TypexIm.database.dao.ContactDao;
import com.welvivia.tech.TypexIm.database.dao.ContactDao_Impl;
import com.welvivia.tech.TypexIm.database.dao.FeedDao;
import com.welvivia.tech.TypexIm.database.dao.FeedDao_Impl;
import com.welvivia.tech.TypexIm.database.dao.MassDao;
import com.welvivia.tech.TypexIm.database.dao.MassDao_Impl;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.dao.MessageDao_Impl;
import com.welvivia.tech.TypexIm.database.dao.UserDao;
import com.welvivia.tech.TypexIm.database.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind TypeXDataBase; the library's init step calls createOpenHelper and
 * createInvalidationTracker, and the six DAO getters at the end share this instance as their lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TypeXDataBase_Impl extends TypeXDataBase {
  // Null until the first getChatDao call; volatile so that the unlocked read in getChatDao sees an
  // object that another thread finished building under the lock.
  private volatile ChatDao _chatDao;

  // Cached by getUserDao in the same way as _chatDao: null at first, then set once under the lock
  // on this.
  private volatile UserDao _userDao;

  // Cached by getFeedDao; stays null until first asked for, then never changes.
  private volatile FeedDao _feedDao;

  // Cached by getMessageDao; volatile for the same unlocked fast-path read as the other DAO
  // fields.
  private volatile MessageDao _messageDao;

  // Cached by getContactDao; written at most once, inside the synchronized block.
  private volatile ContactDao _contactDao;

  // Cached by getMassDao; like the others, created lazily on first use.
  private volatile MassDao _massDao;

  // Builds the open helper the database runs on: the delegate below supplies the schema callbacks,
  // RoomOpenHelper adds version and hash checks around them, and the factory from config creates
  // the SQLite helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is the schema version; a file stored at another version sends the library to the
    // migrations in config, and a destructive fallback runs dropAllTables and then
    // createAllTables. The first string after the delegate must equal the hash written into
    // room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      // Runs on an empty file. Each table uses a composite primary key of id and insert_user, so
      // the same id can be stored once per insert_user value: id "m1" under insert_user "a" and
      // "b" gives two rows, while a second "m1" under "a" collides with the first.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two key columns are NOT NULL; the other eight may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`id` TEXT NOT NULL, `insert_user` TEXT NOT NULL, `created_at` TEXT, `deleted_at` TEXT, `init_role_id` INTEGER, `max_position` INTEGER, `receiver_id` TEXT, `sender_id` TEXT, `status_id` INTEGER, `updated_at` TEXT, PRIMARY KEY(`id`, `insert_user`))");
        // Widest table, 45 columns; the validation map for Feed must list every one of them with
        // the same type and nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Feed` (`id` TEXT NOT NULL, `insert_user` TEXT NOT NULL, `user_id` TEXT, `target_id` TEXT, `chat_id` TEXT, `chat_member` TEXT, `last_feed_id` TEXT, `last_message` TEXT, `last_message_id` TEXT, `last_message_sender_id` TEXT, `last_message_is_read` INTEGER, `last_message_operation` INTEGER, `last_message_operation_user_id` TEXT, `last_message_kind_id` INTEGER, `last_message_type_id` INTEGER, `last_message_position` INTEGER, `first_position` INTEGER, `last_updated_at` TEXT, `deleted_at` TEXT, `is_blocked` INTEGER, `is_delete` INTEGER, `is_save` INTEGER, `is_mute` INTEGER, `pin` INTEGER, `chat_type` INTEGER, `secret_chat` TEXT, `group_chat` TEXT, `badge` INTEGER, `unread_message_ids` TEXT, `last_delete_position` INTEGER, `name` TEXT, `avatar` TEXT, `role` INTEGER, `tags` TEXT, `at_message_ids` TEXT, `important_message_ids` TEXT, `job_id` INTEGER, `vip` INTEGER, `customer_flag` TEXT, `mark_unread` TEXT, `archive` TEXT, `business_info` TEXT, `pinned_at` TEXT, `role_id` INTEGER, `block` INTEGER, PRIMARY KEY(`id`, `insert_user`))");
        // 31 columns, all nullable apart from the key pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `insert_user` TEXT NOT NULL, `chat_id` TEXT, `client_msg_id` TEXT, `sender_id` TEXT, `receiver_id` TEXT, `content` TEXT, `message_kind_id` INTEGER, `message_type_id` INTEGER, `position` INTEGER, `send_at` TEXT, `deleted_at` TEXT, `operation` INTEGER, `operation_user_id` TEXT, `hide_ids_str` TEXT, `edited_at` TEXT, `reply_msg_id` TEXT, `reader_ids` TEXT, `at_user_ids` TEXT, `reactions` TEXT, `expire_id` INTEGER, `expire_ids` TEXT, `msg_expire_at` INTEGER, `is_secret` INTEGER, `send_state` INTEGER, `type` INTEGER, `open_clock` INTEGER, `video_pre_image_path` TEXT, `object_path` TEXT, `hide_ids` TEXT, `time_stamp` INTEGER, PRIMARY KEY(`id`, `insert_user`))");
        // 22 columns; the column definitions in onValidateSchema for User must stay identical to
        // these.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `insert_user` TEXT NOT NULL, `uid` TEXT, `avatar` TEXT, `email` TEXT, `name` TEXT, `phone` TEXT, `log_off` INTEGER, `whale` INTEGER, `role` INTEGER, `v_level` TEXT, `website` TEXT, `birthday` TEXT, `all_tags` TEXT, `my_tags` TEXT, `system_tags` TEXT, `last_active_at` TEXT, `staff_id` TEXT, `host_flag` TEXT, `deposit_progress` INTEGER, `user_status` TEXT, `create_at` TEXT, PRIMARY KEY(`id`, `insert_user`))");
        // 14 columns, all nullable except id and insert_user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` TEXT NOT NULL, `insert_user` TEXT NOT NULL, `block` INTEGER, `avatar` TEXT, `email` TEXT, `level` INTEGER, `name` TEXT, `phone` TEXT, `role` INTEGER, `uid` TEXT, `v_level` TEXT, `log_off` INTEGER, `last_active_at` TEXT, `my_tags` TEXT, PRIMARY KEY(`id`, `insert_user`))");
        // Unlike the other tables, Mass makes most columns NOT NULL; only chat_ids accepts null,
        // so inserting a row with a null name or message fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Mass` (`id` TEXT NOT NULL, `insert_user` TEXT NOT NULL, `created_at` TEXT NOT NULL, `name` TEXT NOT NULL, `message` TEXT NOT NULL, `user_ids` TEXT NOT NULL, `chat_ids` TEXT, `send_id` TEXT NOT NULL, PRIMARY KEY(`id`, `insert_user`))");
        // Holds the schema identity hash that the library reads on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row keyed 42 even if this runs again; the stored
        // hash has to match the one passed to RoomOpenHelper, or opening the database is refused.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3a0493c3b485a843783298475a4ed62')");
      }

      // Removes the six entity tables but not room_master_table, then tells each registered
      // callback of the destructive migration; tables are dropped before the callbacks run, so the
      // callbacks see the emptied schema.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Chat`");
        db.execSQL("DROP TABLE IF EXISTS `Feed`");
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `Contact`");
        db.execSQL("DROP TABLE IF EXISTS `Mass`");
        // The callback list is read into a local once; a null list means nothing to notify and the
        // loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and passes the event on to each registered
      // callback in list order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Same null-tolerant read of the callback list as in dropAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Order matters here: the open database is stored and the invalidation tracker is set up
      // before the user callbacks run, so a callback that queries or observes tables finds both
      // ready.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored on the database so later queries and transactions use this connection.
        mDatabase = db;
        // Installs the change tracking for the six tables named in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        // Callbacks are notified last, once the database is fully usable.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Clears full-text-search sync triggers before migrations run; no table in this schema is
      // declared as FTS.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Called whether or not such triggers exist.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: nothing was taken down in onPreMigrate that this schema needs rebuilt.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables on disk against the expected layout, table by table in the order Chat,
      // Feed, Message, User, Contact, Mass, and stops at the first mismatch; a failed result
      // carries both the expected and the found description, which the library reports as an error
      // when opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Initial capacity 10 matches the column count. Each Column gives name, SQL type, not-null
        // flag, primary key position (1 for id, 2 for insert_user, 0 for non-key columns) and no
        // default value.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(10);
        // Position 1 makes id the first column of the composite key, as in PRIMARY KEY(id,
        // insert_user).
        _columnsChat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes insert_user the second key column; swapping the positions would no
        // longer match the table created above.
        _columnsChat.put("insert_user", new TableInfo.Column("insert_user", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("init_role_id", new TableInfo.Column("init_role_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("max_position", new TableInfo.Column("max_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("status_id", new TableInfo.Column("status_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Chat is expected to have no foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        // Chat is expected to have no indices.
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        // Expected layout built from the column map above.
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        // Reads the actual layout of Chat from the open database for comparison.
        final TableInfo _existingChat = TableInfo.read(db, "Chat");
        // A difference in any column's type, nullability or key position fails validation, for
        // example a created_at column marked NOT NULL on disk.
        if (!_infoChat.equals(_existingChat)) {
          // The message names the entity class and prints both layouts, which points to the
          // differing column.
          return new RoomOpenHelper.ValidationResult(false, "Chat(com.welvivia.tech.TypexIm.database.models.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // Capacity 45 equals the Feed column count; only the two key columns are not null.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(45);
        _columnsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("insert_user", new TableInfo.Column("insert_user", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("chat_member", new TableInfo.Column("chat_member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_feed_id", new TableInfo.Column("last_feed_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_id", new TableInfo.Column("last_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_sender_id", new TableInfo.Column("last_message_sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_is_read", new TableInfo.Column("last_message_is_read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_operation", new TableInfo.Column("last_message_operation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_operation_user_id", new TableInfo.Column("last_message_operation_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_kind_id", new TableInfo.Column("last_message_kind_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_type_id", new TableInfo.Column("last_message_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_message_position", new TableInfo.Column("last_message_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("first_position", new TableInfo.Column("first_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_updated_at", new TableInfo.Column("last_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("is_blocked", new TableInfo.Column("is_blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("is_save", new TableInfo.Column("is_save", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("is_mute", new TableInfo.Column("is_mute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("pin", new TableInfo.Column("pin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("chat_type", new TableInfo.Column("chat_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("secret_chat", new TableInfo.Column("secret_chat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("group_chat", new TableInfo.Column("group_chat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("badge", new TableInfo.Column("badge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("unread_message_ids", new TableInfo.Column("unread_message_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("last_delete_position", new TableInfo.Column("last_delete_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("role", new TableInfo.Column("role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("at_message_ids", new TableInfo.Column("at_message_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("important_message_ids", new TableInfo.Column("important_message_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("job_id", new TableInfo.Column("job_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("vip", new TableInfo.Column("vip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("customer_flag", new TableInfo.Column("customer_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("mark_unread", new TableInfo.Column("mark_unread", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("archive", new TableInfo.Column("archive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("business_info", new TableInfo.Column("business_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("pinned_at", new TableInfo.Column("pinned_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("role_id", new TableInfo.Column("role_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("block", new TableInfo.Column("block", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
        // Feed also expects no foreign keys or indices.
        final TableInfo _infoFeed = new TableInfo("Feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        // Actual Feed layout read from the database.
        final TableInfo _existingFeed = TableInfo.read(db, "Feed");
        // Reached only after Chat has already matched.
        if (!_infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "Feed(com.welvivia.tech.TypexIm.database.models.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // Capacity 31 equals the Message column count.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(31);
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("insert_user", new TableInfo.Column("insert_user", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("client_msg_id", new TableInfo.Column("client_msg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_kind_id", new TableInfo.Column("message_kind_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_type_id", new TableInfo.Column("message_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("send_at", new TableInfo.Column("send_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("operation", new TableInfo.Column("operation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("operation_user_id", new TableInfo.Column("operation_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("hide_ids_str", new TableInfo.Column("hide_ids_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("edited_at", new TableInfo.Column("edited_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("reply_msg_id", new TableInfo.Column("reply_msg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("reader_ids", new TableInfo.Column("reader_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("at_user_ids", new TableInfo.Column("at_user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("reactions", new TableInfo.Column("reactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("expire_id", new TableInfo.Column("expire_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("expire_ids", new TableInfo.Column("expire_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("msg_expire_at", new TableInfo.Column("msg_expire_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("is_secret", new TableInfo.Column("is_secret", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("send_state", new TableInfo.Column("send_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("open_clock", new TableInfo.Column("open_clock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("video_pre_image_path", new TableInfo.Column("video_pre_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("object_path", new TableInfo.Column("object_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("hide_ids", new TableInfo.Column("hide_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // Actual Message layout read from the database.
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        // A mismatch here returns at once, so User, Contact and Mass are not checked.
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.welvivia.tech.TypexIm.database.models.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Capacity 22 equals the User column count.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(22);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("insert_user", new TableInfo.Column("insert_user", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("log_off", new TableInfo.Column("log_off", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("whale", new TableInfo.Column("whale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("v_level", new TableInfo.Column("v_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("all_tags", new TableInfo.Column("all_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("my_tags", new TableInfo.Column("my_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("system_tags", new TableInfo.Column("system_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_active_at", new TableInfo.Column("last_active_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("staff_id", new TableInfo.Column("staff_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("host_flag", new TableInfo.Column("host_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("deposit_progress", new TableInfo.Column("deposit_progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("create_at", new TableInfo.Column("create_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Actual User layout read from the database.
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.welvivia.tech.TypexIm.database.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 14 equals the Contact column count.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(14);
        _columnsContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("insert_user", new TableInfo.Column("insert_user", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("block", new TableInfo.Column("block", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("role", new TableInfo.Column("role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("v_level", new TableInfo.Column("v_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("log_off", new TableInfo.Column("log_off", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("last_active_at", new TableInfo.Column("last_active_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("my_tags", new TableInfo.Column("my_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        // Actual Contact layout read from the database.
        final TableInfo _existingContact = TableInfo.read(db, "Contact");
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "Contact(com.welvivia.tech.TypexIm.database.models.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // Capacity 8 equals the Mass column count; here the not-null flags are true for every
        // column except chat_ids, mirroring the NOT NULL clauses in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsMass = new HashMap<String, TableInfo.Column>(8);
        _columnsMass.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMass.put("insert_user", new TableInfo.Column("insert_user", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // created_at is flagged not null but has key position 0, since only id and insert_user
        // form the key.
        _columnsMass.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMass.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMass.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMass.put("user_ids", new TableInfo.Column("user_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only nullable Mass column; changing it in one place but not in createAllTables makes
        // validation fail on every open.
        _columnsMass.put("chat_ids", new TableInfo.Column("chat_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMass.put("send_id", new TableInfo.Column("send_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMass = new TableInfo("Mass", _columnsMass, _foreignKeysMass, _indicesMass);
        // Actual Mass layout read from the database.
        final TableInfo _existingMass = TableInfo.read(db, "Mass");
        if (!_infoMass.equals(_existingMass)) {
          return new RoomOpenHelper.ValidationResult(false, "Mass(com.welvivia.tech.TypexIm.database.models.Mass).\n"
                  + " Expected:\n" + _infoMass + "\n"
                  + " Found:\n" + _existingMass);
        }
        // Reached only when all six tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3a0493c3b485a843783298475a4ed62", "bc3af9fddae556ae8b6100c7a466f95d");
    // The database file name comes from config; for SupportSQLiteOpenHelper a null name means an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen in config decides which SQLite implementation serves the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables and no views are mapped, so the tracker watches exactly the six table names
  // listed; a table missing from this list would not trigger observers when written.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty: no table in this schema has a shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty: the schema declares no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Chat","Feed","Message","User","Contact","Mass");
  }

  // Deletes every row of the six tables, keeping the tables themselves and the schema hash; it
  // throws if called on the main thread.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure part-way leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Chat`");
      _db.execSQL("DELETE FROM `Feed`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Contact`");
      _db.execSQL("DELETE FROM `Mass`");
      // Marks the transaction for commit; without it endTransaction rolls all deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or threw, so the transaction is never left open.
      super.endTransaction();
      // Moves the write-ahead log into the main file before compacting; the returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares, so the
  // library can match them against the converters supplied in the configuration.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO; six entries in all.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedDao.class, FeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MassDao.class, MassDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The schema declares no auto-migration specs, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are provided; only migrations added through the configuration can move an
  // older file to version 5.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the check under
  // the lock stops two threads that both saw null from creating two objects. Example: threads A
  // and B both read null; A enters the lock and creates the DAO, and B, entering after, finds it
  // set and returns the same object.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      // The lock is the database itself, so every DAO getter waits on the same monitor while
      // creating its object.
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  // Same once-only lazy creation as getChatDao, for UserDao.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same once-only lazy creation, for FeedDao.
  @Override
  public FeedDao getFeedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  // Same once-only lazy creation, for MessageDao.
  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Same once-only lazy creation, for ContactDao.
  @Override
  public ContactDao getContactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  // Same once-only lazy creation, for MassDao; after the first call every caller gets the same
  // object.
  @Override
  public MassDao getMassDao() {
    if (_massDao != null) {
      return _massDao;
    } else {
      synchronized(this) {
        if(_massDao == null) {
          _massDao = new MassDao_Impl(this);
        }
        return _massDao;
      }
    }
  }
}
