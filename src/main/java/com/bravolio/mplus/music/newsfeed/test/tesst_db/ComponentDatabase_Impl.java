/*
 * Room's concrete ComponentDatabase. createOpenHelper supplies the schema for the feed and
 * componentItem tables at version 2. The invalidation tracker watches both tables, and
 * clearAllTables deletes all rows of both in one transaction. The two DAO accessors each build
 * their implementation lazily, once per database, by checking a volatile field before and again
 * inside a lock.
 */
package com.bravolio.mplus.music.newsfeed.test.tesst_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class ComponentDatabase_Impl extends ComponentDatabase {
  private volatile ComponentDao _componentDao;

  private volatile FeedDao _feedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version Room compares with the stored one to decide on migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // feed ids are auto-incremented when inserted as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `componentKey` INTEGER, `componentId` INTEGER NOT NULL, `hasData` INTEGER NOT NULL)");
        // subtitles is kept as JSON text through Converters
        _db.execSQL("CREATE TABLE IF NOT EXISTS `componentItem` (`id` INTEGER NOT NULL, `idComponent` INTEGER, `name` TEXT, `cover` TEXT, `deepLink` TEXT, `playDeepLink` TEXT, `artist` TEXT, `subtitles` TEXT, `actionId` TEXT, PRIMARY KEY(`id`, `idComponent`))");
      }

      // Room calls this when it has to rebuild the schema destructively.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `componentItem`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
      }
    });
    // The configured factory opens the file named in the configuration with the callback above.
    return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Queries on either table are re-run when writes change them.
    return new InvalidationTracker(this, "feed", "componentItem");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so neither table is left cleared alone.
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `componentItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ComponentDao componentDao() {
    // Fast path with no lock once the DAO exists; the second check inside the lock keeps two
    // threads from building two.
    if (_componentDao != null) {
      return _componentDao;
    }
    synchronized(this) {
      if(_componentDao == null) {
        _componentDao = new ComponentDao_Impl(this);
      }
      return _componentDao;
    }
  }

  @Override
  public FeedDao feedDao() {
    // Same lazy, once-only creation as componentDao.
    if (_feedDao != null) {
      return _feedDao;
    }
    synchronized(this) {
      if(_feedDao == null) {
        _feedDao = new FeedDao_Impl(this);
      }
      return _feedDao;
    }
  }
}
