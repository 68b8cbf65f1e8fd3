/*
 * Room database for five tables. It creates and drops their schema at version 8, turns on foreign
 * keys for each opened connection and registers every table with the invalidation tracker that
 * drives the DAOs' Flows. It also hands out one lazily built instance of each DAO. The callback
 * assembled in createOpenHelper is the path through which table creation, dropping and onOpen run.
 * The DAO getters use double-checked locking on volatile fields, so concurrent callers share one
 * instance.
 */
package com.bravolio.mplus.music.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravolio.mplus.music.database.dao.LibraryDao;
import com.bravolio.mplus.music.database.dao.LibraryDao_Impl;
import com.bravolio.mplus.music.database.dao.PlaylistDao;
import com.bravolio.mplus.music.database.dao.PlaylistDao_Impl;
import com.bravolio.mplus.music.database.dao.PlaylistSongsDao;
import com.bravolio.mplus.music.database.dao.PlaylistSongsDao_Impl;
import com.bravolio.mplus.music.database.dao.SongDao;
import com.bravolio.mplus.music.database.dao.SongDao_Impl;
import com.bravolio.mplus.music.database.dao.SongsDao;
import com.bravolio.mplus.music.database.dao.SongsDao_Impl;

@SuppressWarnings("unchecked")
public final class LibraryDatabase_Impl extends LibraryDatabase {
  /**
   * Written at most once under the lock; volatile makes the unlocked first read in the getter see
   * a fully built DAO.
   */
  private volatile LibraryDao _libraryDao;

  private volatile PlaylistDao _playlistDao;

  private volatile SongsDao _songsDao;

  private volatile PlaylistSongsDao _playlistSongsDao;

  private volatile SongDao _songDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 8; RoomOpenHelper compares it with the version stored in the file to decide
    // between creating the tables and running migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // playlist as migration 6 to 7 leaves it, with the activity, status and publisher objects
        // flattened into prefixed columns
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `uuid` TEXT, `cover` TEXT, `deep_link` TEXT, `web_link` TEXT, `privacy` TEXT, `update_at` TEXT, `play_deep_link` TEXT, `playlist_id` INTEGER, `is_trashed` INTEGER, `playlist_activity_id` INTEGER, `playlist_activity_title` TEXT, `playlist_activity_cover` TEXT, `playlist_activity_description` TEXT, `playlist_status_is_liked` INTEGER, `playlist_status_likes_count` INTEGER, `playlist_publisher_id` INTEGER, `playlist_publisher_type` TEXT, `playlist_publisher_name` TEXT, `playlist_publisher_personal_id` TEXT, `playlist_publisher_deep_link` TEXT, `playlist_publisher_web_link` TEXT, `playlist_publisher_cover` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_playlist_id` ON `playlist` (`id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_playlist_uuid` ON `playlist` (`uuid`)");
        // the old song table that SongDao_Impl reads and writes
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `album_id` INTEGER, `artist_id` INTEGER, `is_downloaded` INTEGER, `song_id` INTEGER NOT NULL, `song_uuid` TEXT NOT NULL, `data` TEXT NOT NULL)");
        // the old library table that LibraryDao_Impl reads and SongTableSync empties
        _db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `song_id` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL)");
        // songs (NewSong) and the playlist_songs junction, as migration 7 to 8 creates them
        _db.execSQL("CREATE TABLE IF NOT EXISTS `songs` (`id` INTEGER, `uuid` TEXT PRIMARY KEY NOT NULL, `name` TEXT, `cover` TEXT, `duration` INTEGER, `formatted_duration` TEXT, `stream` TEXT, `path` TEXT, `is_downloaded` INTEGER, `artist_id` INTEGER, `artist_name` TEXT, `artist_cover` TEXT, `artist_deep_link` TEXT, `album_id` INTEGER, `album_title` TEXT, `album_cover` TEXT, `album_deep_link` TEXT)");
        // Besides the uuid key, no two rows may share a non-null id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_songs_id` ON `songs` (`id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_songs_uuid` ON `songs` (`uuid`)");
        // Deleting a song or playlist, or changing its uuid or id, deletes or rewrites the
        // matching links here, but only while foreign key enforcement is on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_songs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `song_uuid` TEXT NOT NULL, `playlist_id` INTEGER NOT NULL, FOREIGN KEY(`song_uuid`) REFERENCES `songs`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`playlist_id`) REFERENCES `playlist`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_songs_song_uuid` ON `playlist_songs` (`song_uuid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_songs_playlist_id` ON `playlist_songs` (`playlist_id`)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The junction table goes first because it references both songs and playlist.
        _db.execSQL("DROP TABLE IF EXISTS `playlist_songs`");
        _db.execSQL("DROP TABLE IF EXISTS `playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `song`");
        _db.execSQL("DROP TABLE IF EXISTS `library`");
        _db.execSQL("DROP TABLE IF EXISTS `songs`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // playlist_songs declares foreign keys, so they are enforced on every connection
        _db.execSQL("PRAGMA foreign_keys = ON");
      }
    });
    // The configured factory builds the real helper, and this callback is attached to it.
    return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // All five tables are listed so that a write to any of them notifies observers naming it, such
    // as the songs Flows in SongsDao_Impl.
    return new InvalidationTracker(this, "playlist", "playlist_songs", "song", "songs", "library");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Links are removed before their parent tables, and all five deletes commit or roll back
      // together.
      _db.execSQL("DELETE FROM `playlist_songs`");
      _db.execSQL("DELETE FROM `playlist`");
      _db.execSQL("DELETE FROM `song`");
      _db.execSQL("DELETE FROM `library`");
      _db.execSQL("DELETE FROM `songs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public LibraryDao libraryDao() {
    // Fast path without the lock once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_libraryDao != null) {
      return _libraryDao;
    }
    synchronized(this) {
      if(_libraryDao == null) {
        _libraryDao = new LibraryDao_Impl(this);
      }
      return _libraryDao;
    }
  }

  @Override
  public PlaylistDao playlist() {
    if (_playlistDao != null) {
      return _playlistDao;
    }
    synchronized(this) {
      if(_playlistDao == null) {
        _playlistDao = new PlaylistDao_Impl(this);
      }
      return _playlistDao;
    }
  }

  @Override
  public SongsDao song() {
    // Returns the SongsDao for the songs table, not the SongDao that songDao() returns for the
    // older song table.
    if (_songsDao != null) {
      return _songsDao;
    }
    synchronized(this) {
      if(_songsDao == null) {
        _songsDao = new SongsDao_Impl(this);
      }
      return _songsDao;
    }
  }

  @Override
  public PlaylistSongsDao playlistSongs() {
    if (_playlistSongsDao != null) {
      return _playlistSongsDao;
    }
    synchronized(this) {
      if(_playlistSongsDao == null) {
        _playlistSongsDao = new PlaylistSongsDao_Impl(this);
      }
      return _playlistSongsDao;
    }
  }

  @Override
  public SongDao songDao() {
    if (_songDao != null) {
      return _songDao;
    }
    synchronized(this) {
      if(_songDao == null) {
        _songDao = new SongDao_Impl(this);
      }
      return _songDao;
    }
  }
}
