/*
 * Maps NewSong objects to and from rows of the songs table. The constructor prepares an INSERT OR
 * REPLACE adapter and a shared UPDATE statement. The bind and read helpers turn nullable Integer
 * and String values into SQL NULL and back. Every query goes through __selectSongs, which rebuilds
 * each row with the cursor converter and closes the cursor and query afterwards. Writes run inside
 * explicit transactions, the suspending ones through CoroutinesRoom.execute. The Flow methods
 * re-run their query whenever the songs table is invalidated.
 */
package com.bravolio.mplus.music.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravolio.mplus.music.song.NewMiniAlbum;
import com.bravolio.mplus.music.song.NewMiniArtist;
import com.bravolio.mplus.music.song.NewSong;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * NewSong rows live in the songs table (migration 7 to 8), with artist and album flattened into
 * prefixed columns; sample and status are not stored.
 */
@SuppressWarnings("unchecked")
public final class SongsDao_Impl implements SongsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewSong> __insertionAdapterOfNewSong;

  /**
   * Reused across deleteDownload calls; each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownload;

  public SongsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the row, so the song stays in the table and in its playlist_songs links; with path
        // NULL it drops out of selectDownloadedSongsWithSearch.
        return "UPDATE songs SET path = NULL, is_downloaded = 0 WHERE uuid = ?";
      }
    };
    this.__insertionAdapterOfNewSong = new EntityInsertionAdapter<NewSong>(__db) {
      @Override
      public String createQuery() {
        // A row whose uuid (primary key) or non-null id (unique index) already exists is deleted
        // and the new one written in its place.
        return "INSERT OR REPLACE INTO `songs` (`id`,`uuid`,`name`,`cover`,`duration`,`formatted_duration`,`stream`,`path`,`is_downloaded`,`artist_id`,`artist_name`,`artist_cover`,`artist_deep_link`,`album_id`,`album_title`,`album_cover`,`album_deep_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NewSong value) {
        // Indexes follow the column order above: 1 to 9 are the song's own fields, 10 to 13 the
        // artist and 14 to 17 the album.
        __bindInt(statement, 1, value.getId());
        __bindString(statement, 2, value.getUuid());
        __bindString(statement, 3, value.getName());
        __bindString(statement, 4, value.getCover());
        __bindInt(statement, 5, value.getDuration());
        __bindString(statement, 6, value.getFormattedDuration());
        __bindString(statement, 7, value.getStream());
        __bindString(statement, 8, value.getPath());
        // Stored as 1 or 0; a null flag stays NULL instead of becoming 0.
        __bindInt(statement, 9, value.isDownloaded() == null ? null : (value.isDownloaded() ? 1 : 0));
        final NewMiniArtist _artist = value.getArtist();
        __bindInt(statement, 10, _artist == null ? null : _artist.getId());
        __bindString(statement, 11, _artist == null ? null : _artist.getName());
        __bindString(statement, 12, _artist == null ? null : _artist.getCover());
        __bindString(statement, 13, _artist == null ? null : _artist.getDeepLink());
        final NewMiniAlbum _album = value.getAlbum();
        __bindInt(statement, 14, _album == null ? null : _album.getId());
        __bindString(statement, 15, _album == null ? null : _album.getTitle());
        __bindString(statement, 16, _album == null ? null : _album.getCover());
        __bindString(statement, 17, _album == null ? null : _album.getDeepLink());
      }
    };
  }

  private static void __bindInt(SupportSQLiteStatement statement, int index, Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void __bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Finds the column by name, so SELECT * works whatever the column order, and throws if the
   * column is missing; the isNull check makes NULL read back as null rather than 0.
   */
  private static Integer __readInt(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  private static String __readString(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  private static NewSong __entityCursorConverter_NewSong(Cursor cursor) {
    // An embedded artist or album whose columns are all NULL is read back as null.
    NewMiniArtist _artist = new NewMiniArtist(__readInt(cursor, "artist_id"), __readString(cursor, "artist_name"),
        __readString(cursor, "artist_cover"), __readString(cursor, "artist_deep_link"));
    if (_artist.getId() == null && _artist.getName() == null && _artist.getCover() == null && _artist.getDeepLink() == null) {
      _artist = null;
    }
    NewMiniAlbum _album = new NewMiniAlbum(__readInt(cursor, "album_id"), __readString(cursor, "album_title"),
        __readString(cursor, "album_cover"), __readString(cursor, "album_deep_link"));
    if (_album.getId() == null && _album.getTitle() == null && _album.getCover() == null && _album.getDeepLink() == null) {
      _album = null;
    }
    // Any non-zero value reads as true, 0 as false and NULL as null, matching what the bind side
    // writes.
    final Integer _downloaded = __readInt(cursor, "is_downloaded");
    // Constructor order differs from column order: uuid comes before id, and artist and album sit
    // between cover and duration.
    return new NewSong(__readString(cursor, "uuid"), __readInt(cursor, "id"), __readString(cursor, "name"),
        __readString(cursor, "cover"), _artist, _album, __readInt(cursor, "duration"),
        __readString(cursor, "formatted_duration"), __readString(cursor, "stream"), __readString(cursor, "path"),
        _downloaded == null ? null : _downloaded != 0);
  }

  /**
   * Runs synchronously on the caller's thread; the finally block closes the cursor and releases
   * the query even if a row fails to convert, so callers must not use the statement afterwards.
   */
  private List<NewSong> __selectSongs(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NewSong> _result = new ArrayList<NewSong>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NewSong(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insert(final NewSong table, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // songs has a TEXT primary key, so the returned value is SQLite's rowid, not the id
          // column.
          long _result = __insertionAdapterOfNewSong.insertAndReturnId(table);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<NewSong> data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any insert throws, none of the
          // rows is kept.
          __insertionAdapterOfNewSong.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<NewSong>> selectSongFlowList() {
    // false means the query runs outside a transaction; listing songs makes the Flow re-query
    // after any write to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"songs"}, new Callable<List<NewSong>>() {
      @Override
      public List<NewSong> call() {
        return __selectSongs(RoomSQLiteQuery.acquire("SELECT * from songs", 0));
      }
    });
  }

  @Override
  public List<NewSong> selectSongList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from songs", 0);
    __db.assertNotSuspendingTransaction();
    return __selectSongs(_statement);
  }

  @Override
  public Flow<List<NewSong>> selectDownloadedSongsWithSearch(final String query) {
    // Stored songs (with a local path) whose name, album title or artist name contains the text.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"songs"}, new Callable<List<NewSong>>() {
      @Override
      public List<NewSong> call() {
        // The same text fills all three placeholders. For example, "rock" matches songs whose
        // name, album title or artist name contains rock, and SQLite LIKE ignores ASCII case. A
        // null query makes every LIKE NULL, so no rows are returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from songs WHERE (name like '%' || ? || '%' OR album_title like '%' || ? || '%' OR artist_name like '%' || ? || '%') AND path not null ORDER BY name DESC", 3);
        for (int _argIndex = 1; _argIndex <= 3; _argIndex++) {
          if (query == null) {
            _statement.bindNull(_argIndex);
          } else {
            _statement.bindString(_argIndex, query);
          }
        }
        return __selectSongs(_statement);
      }
    });
  }

  @Override
  public Flow<NewSong> select(final String uuid) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"songs"}, new Callable<NewSong>() {
      @Override
      public NewSong call() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from songs WHERE uuid = ?", 1);
        if (uuid == null) {
          _statement.bindNull(1);
        } else {
          _statement.bindString(1, uuid);
        }
        // uuid is the primary key, so at most one row matches; the Flow emits null while no song
        // has that uuid.
        final List<NewSong> _rows = __selectSongs(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
      }
    });
  }

  @Override
  public void deleteDownload(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction and released in finally, so it goes back for
    // reuse even if the update fails. An unknown uuid simply updates no rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownload.acquire();
    _stmt.bindString(1, uuid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownload.release(_stmt);
    }
  }

  /**
   * Every column is a plain Integer or String, and Boolean is mapped by hand, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
