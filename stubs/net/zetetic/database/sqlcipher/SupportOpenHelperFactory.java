// Stand-in for SQLCipher's open-helper factory (not served here, and its native library can't run
// here): it opens the database through androidx.sqlite's framework factory, unencrypted, and the
// passphrase is not used.
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
  public SupportOpenHelperFactory(byte[] password) {}

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return new FrameworkSQLiteOpenHelperFactory().create(configuration);
  }
}
