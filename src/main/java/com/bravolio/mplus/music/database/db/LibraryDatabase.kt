/*
 * Builds and hands out one Room database for the music library, covering playlists, songs and the
 * mapping between them, with five DAO accessors. The first getInstance(Context) call builds it and
 * stores it in the companion, and the no-argument getInstance only returns that stored object, so
 * it must be called later. A stored file at version 1 to 7 is brought to 8 by seven chained
 * migrations. They add columns, rebuild the playlist table twice and finally create the songs and
 * junction tables.
 */
package com.bravolio.mplus.music.database.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bravolio.mplus.music.database.dao.LibraryDao
import com.bravolio.mplus.music.database.dao.PlaylistDao
import com.bravolio.mplus.music.database.dao.PlaylistSongsDao
import com.bravolio.mplus.music.database.dao.SongDao
import com.bravolio.mplus.music.database.dao.SongsDao
import com.bravolio.mplus.music.database.tables.PlaylistSongsMapping
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.database.tables.SongTable
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 8 is the schema Room expects on open; a stored database at any other version must reach
 * 8 through the registered migrations or be rebuilt.
 */
@Database(
    entities = [
        PlaylistTable::class,
        PlaylistSongsMapping::class,
        SongTable::class
               ], version = 8, exportSchema = false
)
abstract class LibraryDatabase : RoomDatabase() {

    abstract fun libraryDao(): LibraryDao

    abstract fun playlist(): PlaylistDao

    /**
     * song() and songDao() are separate accessors returning different DAO types, SongsDao and
     * SongDao, on the same database.
     */
    abstract fun song(): SongsDao

    abstract fun playlistSongs(): PlaylistSongsDao

    abstract fun songDao(): SongDao

    companion object {
        /**
         * Stays null until getInstance(Context) builds the database; nothing here resets it, so
         * every later caller shares that one object.
         */
        private var instance: LibraryDatabase? = null

        /**
         * Depends on call order: it throws IllegalArgumentException unless getInstance(Context)
         * has already run in this process.
         */
        fun getInstance(): LibraryDatabase {
            if (instance == null) {
                throw IllegalArgumentException("Should use getInstance(Context) at least once before using this method.")
            }
            return instance!!
        }

        @Synchronized
        fun getInstance(context: Context): LibraryDatabase {
            if (instance == null) {
                synchronized(LibraryDatabase::class) {
                    // build() does not open the file yet; Room opens the database named by
                    // LIBRARY, and runs any needed migrations, on first access.
                    instance = Room.databaseBuilder(
                        context, LibraryDatabase::class.java,
                        LIBRARY
                    ).apply {
                        // Without a migration path from the stored version to 8, Room drops and
                        // recreates every table, losing saved playlists and songs.
                        fallbackToDestructiveMigration()
                        // Room chains these by start and end version, so a version 3 database runs
                        // 3 to 4, 4 to 5, 5 to 6, 6 to 7 and 7 to 8 in order.
                        addMigrations(
                            migration_vol_1,
                            migration_vol_2,
                            migration_vol_3,
                            migration_vol_4,
                            migration_vol_5,
                            migration_vol_6,
                            migration_vol_7
                        )
                    }.build()
                }
            }
            return instance!!
        }

        /**
         * File name of the database inside the app's database directory, so every build reopens
         * the same stored data.
         */
        private const val LIBRARY = "library"

        /**
         * ADD COLUMN with no default leaves album_id NULL on every existing song row, so a row
         * stored at version 1 reads back with no album id.
         */
        private val migration_vol_1 = object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE song ADD COLUMN album_id INTEGER")
                }
            }
        private val migration_vol_2 = object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE song ADD COLUMN is_downloaded INTEGER")
                }
            }

        private val migration_vol_3 = object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE song ADD COLUMN artist_id INTEGER")
                }
            }

        /**
         * Rebuilds playlist by copying only id and name into a new table, so any other column the
         * old playlist table had is not carried over.
         */
        private val migration_vol_4 = object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Create the new table
                    database.execSQL(
                        "create table if not exists mix (id INTEGER PRIMARY KEY AUTOINCREMENT ,name TEXT)"
                    )
                    // The new table declares id as its primary key, so this index covers the same
                    // column a second time.
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_mix_id ON mix (id)")

                    // Copying explicit ids keeps existing playlist ids, and SQLite's AUTOINCREMENT
                    // sequence then continues above the largest copied id.
                    database.execSQL("INSERT INTO mix(id,name) SELECT id,name FROM playlist")
                    // Remove the old table
                    database.execSQL("DROP TABLE playlist;")
                    // Change the table name to the correct one
                    database.execSQL("ALTER TABLE mix RENAME TO playlist")
                    // Each added column is NULL for the copied rows until new data is written.
                    database.execSQL("ALTER TABLE playlist ADD COLUMN cover TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN uuid TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN deep_link TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN web_link TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN privacy TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN category TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN publisher TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN update_at TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN is_synced INTEGER")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN is_deleted INTEGER")
                }
            }

        private val migration_vol_5 = object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE playlist ADD COLUMN play_deep_link TEXT")
                }
            }

        /**
         * The second rebuild copies nine columns, so category, publisher, is_synced and
         * is_deleted, which 4 to 5 had added, are dropped here.
         */
        private val migration_vol_6 = object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Create the new table
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS temp_playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, uuid TEXT, cover TEXT, deep_link TEXT, web_link TEXT, privacy TEXT, update_at TEXT,  play_deep_link TEXT)"
                    )
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_playlist_id ON temp_playlist (id)")
                    // SQLite lets a unique index hold many NULLs, but two old playlists with the
                    // same non-null uuid make the copy below fail, which aborts this migration.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_playlist_uuid ON temp_playlist (uuid)")

                    database.execSQL("INSERT INTO temp_playlist(id,name,uuid,cover,deep_link,web_link,privacy,update_at,play_deep_link) SELECT id,name,uuid,cover,deep_link,web_link,privacy,update_at,play_deep_link FROM playlist")
                    // Remove the old table
                    database.execSQL("DROP TABLE playlist;")
                    // Change the table name to the correct one
                    database.execSQL("ALTER TABLE temp_playlist RENAME TO playlist")
                    // Publisher, activity and like status are stored as flat prefixed columns on
                    // playlist, all NULL for the migrated rows.
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_id INTEGER")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN is_trashed INTEGER")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_activity_id INTEGER")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_activity_title TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_activity_cover TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_activity_description TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_status_is_liked INTEGER")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_status_likes_count INTEGER")

                    // These seven playlist_publisher_ columns match the fields of
                    // PlaylistPublisher: id, type, name, personal_id, deep_link, web_link and
                    // cover.
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_publisher_id INTEGER")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_publisher_type TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_publisher_name TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_publisher_personal_id TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_publisher_deep_link TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_publisher_web_link TEXT")
                    database.execSQL("ALTER TABLE playlist ADD COLUMN playlist_publisher_cover TEXT")
                    // index_playlist_id was created on temp_playlist and moved with it on rename,
                    // so IF NOT EXISTS lets this statement pass.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_playlist_id ON playlist (id)")
                }
            }

        /**
         * Adds the songs table and the playlist_songs junction, taking a version 7 database to 8.
         */
        private val migration_vol_7 = object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // songs table plus the many-to-many junction table between songs and playlists
                    database.execSQL(
                        "create table if not exists songs(id INTEGER, uuid TEXT PRIMARY KEY NOT NULL, name TEXT, cover TEXT, duration INTEGER, formatted_duration TEXT, stream TEXT, path TEXT, is_downloaded INTEGER, artist_id INTEGER, artist_name TEXT, artist_cover TEXT, artist_deep_link TEXT, album_id INTEGER, album_title TEXT, album_cover TEXT, album_deep_link TEXT)"
                    )

                    // id is a nullable INTEGER, so several songs with a NULL id can coexist while
                    // any non-null id must be unique; uuid is the actual key.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_songs_id ON songs (id)")

                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_songs_uuid ON songs (uuid)")

                    // When SQLite foreign key enforcement is on, deleting a song or playlist
                    // removes its mapping rows, and changing a song uuid or playlist id updates
                    // them.
                    database.execSQL(
                        "create table if not exists playlist_songs (id INTEGER PRIMARY KEY AUTOINCREMENT, song_uuid TEXT NOT NULL, playlist_id INTEGER NOT NULL, FOREIGN KEY(song_uuid) REFERENCES songs(uuid) ON UPDATE CASCADE ON DELETE CASCADE,FOREIGN KEY(playlist_id) REFERENCES playlist(id) ON UPDATE CASCADE ON DELETE CASCADE )"
                    )

                    // Indexes on both foreign key columns let lookups by song or by playlist, and
                    // cascading deletes, avoid scanning the whole junction table.
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_playlist_songs_song_uuid ON playlist_songs (song_uuid)")
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_playlist_songs_playlist_id ON playlist_songs (playlist_id)")
                }
            }
    }
}
