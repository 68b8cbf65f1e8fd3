/*
 * Reads and writes the `library` table, which links songs to playlists by `song_id` and
 * `playlist_id`. The constructor prepares a reusable insert adapter and a shared delete statement
 * against the given database. The two write methods run those inside a transaction. Each query
 * method follows the same path: acquire a `RoomSQLiteQuery`, bind the argument (SQL NULL when it
 * is null), run it through `DBUtil.query`, copy the cursor into the result, then close the cursor
 * and release the query in `finally`. Most reads join `song` on `song.id = library.song_id`, so
 * library rows without a matching song are dropped.
 */
package com.bravolio.mplus.music.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravolio.mplus.music.database.tables.LibraryTable;
import com.bravolio.mplus.music.database.tables.PlaylistSongs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LibraryDao_Impl implements LibraryDao {
  /**
   * All statements, transactions and queries in this class run against this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LibraryTable> __insertionAdapterOfLibraryTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds `id`, `song_id` and `playlist_id` to placeholders 1 to 3 in that order. A null id is
    // bound as SQL NULL. With INSERT OR ABORT, a constraint conflict aborts the statement and
    // throws rather than replacing the existing row.
    this.__insertionAdapterOfLibraryTable = new EntityInsertionAdapter<LibraryTable>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, LibraryTable entity)
      {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getSongId());
        statement.bindLong(3, entity.getPlaylistId());
      }

      @Override
      public String createQuery() { return "INSERT OR ABORT INTO `library` (`id`,`song_id`,`playlist_id`) VALUES (?,?,?)"; }
    };
    // The compiled delete is kept and reused across calls, so every `acquire()` must be paired
    // with a `release()`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "delete from library";
        return query;
      }
    };
  }

  @Override
  public int count(Integer id) {
    // Delegates to the interface's default body and passes `this`, so that body can call back into
    // the queries of this class.
    return LibraryDao.DefaultImpls.count(this, id);
  }

  @Override
  public void insert(LibraryTable library)
  {
    // Guards against running this blocking insert inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryTable.insert(library);
      // Without this mark, `endTransaction` rolls the insert back.
      __db.setTransactionSuccessful();
    }
    finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll()
  {
    __db.assertNotSuspendingTransaction();

    // Acquired before the transaction opens and released in `finally` after it ends, so the
    // statement goes back for reuse even when the delete throws.
    SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();

    __db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    }
    finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(statement);
    }
  }

  @Override
  public Integer countSongId(Integer id)
  {
    final String query = "select count(song_id) from library where playlist_id = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    // A null id binds NULL, and `playlist_id = NULL` matches no row, so the count comes out 0.
    if (id == null) {statement.bindNull(1);}else{statement.bindLong(1,id);}
    __db.assertNotSuspendingTransaction();
    Integer result = null;
    Cursor item = DBUtil.query(__db, statement, false, null);
    try {
        Integer count = null;
        // A count query returns one row. The result stays null only if the cursor has no first row
        // or the value is NULL.
        if(item.moveToFirst()){
            if (!item.isNull(0)) {
                count = item.getInt(0);
            }
            result = count;
        }
    } finally {
      item.close();
      statement.release();
    }
    return result;
  }

  @Override
  public String selectSong(Integer id)
  {
    // Picks `data` of the song with the highest `song.id` in the playlist. For example, with song
    // ids 3 and 7 linked, it returns song 7's data. It returns null when nothing matches.
    final String query =  "select song.data from library INNER JOIN song ON song.id = library.song_id WHERE playlist_id = ? order by song.id desc limit 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    if (id == null) {statement.bindNull(1);}else{statement.bindLong(1,id);}
    __db.assertNotSuspendingTransaction();
    String result = null;
    Cursor item = DBUtil.query(__db, statement, false, null);
    try {
        String data = null;
        if(item.moveToFirst()){
            if (!item.isNull(0)) {
               data = item.getString(0);
            }
            result = data;
        }
    } finally {
      item.close();
      statement.release();
    }
    return result;
  }

  @Override
  public List<String> downloadedSongs(Integer playlistId) {
    // Same join as `selectSongData`, limited to songs flagged `is_downloaded = 1`.
    final String query =  "SELECT song.data FROM library INNER JOIN song ON song.id = library.song_id WHERE playlist_id = ? and song.is_downloaded = 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    if (playlistId == null) {statement.bindNull(1);}else{statement.bindLong(1,playlistId);}
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {

      // The list is presized to the row count, and each row adds exactly one element. A NULL
      // `data` value is kept as a null entry.
      List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<String> selectSongData(Integer id)
  {
    final String query =  "SELECT song.data FROM library INNER JOIN song ON song.id = library.song_id WHERE playlist_id = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    if (id == null) {statement.bindNull(1);}else{statement.bindLong(1,id);}
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {

      // Each matching row adds one element, so a song linked twice to the playlist appears twice.
      List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }


  @Override
  public List<Integer> selectSongId(Integer id)
  {
    // The values equal `library.song_id` through the join condition, but only for rows that have a
    // matching song.
    final String query =  "SELECT song.id FROM library INNER JOIN song ON library.song_id = song.id WHERE playlist_id = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    if (id == null) {statement.bindNull(1);}else{statement.bindLong(1,id);}
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {

      List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<Integer> selectSongIdSda(Integer id) {
    // Reads `song.song_id`, a column of the `song` table, not `library.song_id`, and reads it as
    // an int.
    final String query =  "SELECT song.song_id FROM library INNER JOIN song ON library.song_id = song.id WHERE playlist_id = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    if (id == null) {statement.bindNull(1);}else{statement.bindLong(1,id);}
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {

      List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<PlaylistSongs> select()
  {
    // Takes no arguments, so the query is acquired with 0 bind slots. The id comes from `library`,
    // the uuid from `song`.
    final String query =  "select library.id, song.song_uuid as song_uuid, library.playlist_id as playlist_id from library inner join song on song.id = library.song_id";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {

      List<PlaylistSongs> _result = new ArrayList<PlaylistSongs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpSongUUID;
        if (_cursor.isNull(1)) {
          _tmpSongUUID = null;
        } else {
          _tmpSongUUID = _cursor.getString(1);
        }
        final int _tmpPlaylistId;
        // Read without a null check, because `PlaylistSongs` takes the playlist id as an `int`.
        _tmpPlaylistId = _cursor.getInt(2);
        _result.add(new PlaylistSongs(_tmpId,_tmpSongUUID,_tmpPlaylistId));
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }


  @Override
  public List<String> selectUUID(String uuid)
  {
    // Filters by the playlist's `uuid` through a join to `playlist`, not by its numeric id. A null
    // uuid matches no row.
    final String query =  "select song.song_uuid from library INNER JOIN song ON song.id = library.song_id INNER JOIN playlist on playlist.id = library.playlist_id WHERE playlist.uuid = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    if (uuid == null) {statement.bindNull(1);}else{statement.bindString(1,uuid);}
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {

      List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to an int, a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
