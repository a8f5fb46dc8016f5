/*
 * Defines the app's Room database over six entity tables and registers the JSON and comma-list
 * converters for fields that are not plain columns. getDatabaseInstance hands out one lazily built
 * instance. The file is opened through SQLCipher's helper factory, so it is stored encrypted.
 * Callers reach each table through the abstract DAO getters, which Room implements.
 */
package com.welvivia.tech.TypexIm.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.welvivia.tech.TypexIm.database.coverter.FeedBusinessConverter;
import com.welvivia.tech.TypexIm.database.coverter.FeedGroupChatConverter;
import com.welvivia.tech.TypexIm.database.coverter.FeedSecretChatConverter;
import com.welvivia.tech.TypexIm.database.coverter.FeedTagsConverter;
import com.welvivia.tech.TypexIm.database.coverter.StringListConverter;
import com.welvivia.tech.TypexIm.database.coverter.UserStatusConverter;
import com.welvivia.tech.TypexIm.database.coverter.UserTagsConverter;
import com.welvivia.tech.TypexIm.database.dao.ChatDao;
import com.welvivia.tech.TypexIm.database.dao.ContactDao;
import com.welvivia.tech.TypexIm.database.dao.FeedDao;
import com.welvivia.tech.TypexIm.database.dao.MassDao;
import com.welvivia.tech.TypexIm.database.dao.MessageDao;
import com.welvivia.tech.TypexIm.database.dao.UserDao;
import com.welvivia.tech.TypexIm.database.models.Chat;
import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Mass;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.service.TypeXImService;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

@Database(
        entities = {
                Chat.class,
                Feed.class,
                Message.class,
                User.class,
                Contact.class,
                Mass.class
        },
        version = TypeXDataBase.DB_VERSION,
        exportSchema = false
)
@TypeConverters({
        // These converters apply to every entity and DAO in this database. Each pair turns one
        // field type into text for its column and back.
        StringListConverter.class,
        FeedTagsConverter.class,
        UserTagsConverter.class,
        UserStatusConverter.class,
        FeedBusinessConverter.class,
        FeedGroupChatConverter.class,
        FeedSecretChatConverter.class
})
public abstract class TypeXDataBase extends RoomDatabase {

    // No migrations are registered and destructive fallback is on. Raising this number therefore
    // drops and recreates all tables on the next open, discarding stored rows.
    public static final int DB_VERSION = 5;

    private static final String DATABASE_NAME = "type_x_chat_database";
    private static final String DATABASE_NAME_ENCRYPTED = "type_x_chat_database_encrypted";

    // Set once by getDatabaseInstance and guarded by that method's class-level lock.
    private static TypeXDataBase databaseInstance;

    public abstract ChatDao getChatDao();

    public abstract UserDao getUserDao();

    public abstract FeedDao getFeedDao();

    public abstract MessageDao getMessageDao();

    public abstract ContactDao getContactDao();

    public abstract MassDao getMassDao();

    // Synchronized so that two threads calling at once cannot both see null and build two
    // databases. The app context must already be available from TypeXImService before the first
    // call.
    public static synchronized TypeXDataBase getDatabaseInstance() {
        if (databaseInstance == null) {
            // Builds against the encrypted file name. The bytes passed to SupportOpenHelperFactory
            // are the SQLCipher key, so they must stay the same for an existing file to open.
            databaseInstance = Room
                    .databaseBuilder(TypeXImService.getInstance().getAppContext(),
                            TypeXDataBase.class, DATABASE_NAME_ENCRYPTED)
                    .fallbackToDestructiveMigration()
                    .openHelperFactory(new SupportOpenHelperFactory("YOUR_DATABASE_PASSPHRASE".getBytes()))
                    .build();
        }
        return databaseInstance;
    }

}
