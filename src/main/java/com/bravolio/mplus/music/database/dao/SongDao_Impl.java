/*
 * Reads and writes rows of the SQLite table `song` through a RoomDatabase, mostly passing the
 * `data` text column and the `song_uuid` key back and forth as strings. Each write takes a
 * statement built once in the constructor, binds its arguments, runs it inside a transaction, and
 * hands the statement back in a finally block. Each read builds a RoomSQLiteQuery, binds it, runs
 * it through DBUtil.query, maps the cursor to a scalar or a list, then closes the cursor and
 * releases the query. byAlbum and byArtist pass this DAO to SongDao.DefaultImpls rather than
 * querying here. Every database call first checks that no suspending transaction is active on the
 * calling thread.
 */
package com.bravolio.mplus.music.database.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bravolio.mplus.music.database.tables.SongTable;
import com.bravolio.mplus.music.song.Song;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

@SuppressWarnings("unchecked")
public final class SongDao_Impl implements SongDao {
  /**
   * Single database that every statement, query and transaction in this class runs against; it is
   * shared by all methods and fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Insert builder for SongTable rows; because the SQL is INSERT OR ABORT, a constraint violation
   * throws instead of replacing or skipping the row, which leaves insert's transaction
   * uncommitted.
   */
  private final EntityInsertionAdapter<SongTable> __insertionAdapterOfSongTable;

  /**
   * Reusable delete-by-uuid statement, taken by acquire and returned by release inside
   * deleteWithSongUUID.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithSongUUID;

  /**
   * Reusable statement that empties the whole song table, used only by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that moves one uuid's rows to another album id, used by updateAlbumId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlbumId;

  /**
   * Reusable statement that replaces `data` and sets is_downloaded to 1, used by update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public SongDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongTable = new EntityInsertionAdapter<SongTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `song` (`id`,`album_id`,`artist_id`,`is_downloaded`,`song_id`,`song_uuid`,`data`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SongTable value) {
        // Placeholder positions 1 to 7 follow the column order in the INSERT text, so a new column
        // must be added to both the SQL and this binding sequence in step.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAlbumId());
        }
        if (value.getArtistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getArtistId());
        }
        // Maps the three-state Boolean onto a nullable integer: null stays NULL, true becomes 1,
        // false becomes 0; selectAll reverses this mapping.
        final Integer _tmp = value.isDownloaded() == null ? null : (value.isDownloaded() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // songId is a primitive int, so song_id is always bound as a number and is never NULL.
        stmt.bindLong(5, value.getSongId());
        if (value.getSong_uuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSong_uuid());
        }
        if (value.getData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteWithSongUUID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding a null uuid gives `song_uuid = NULL`, which in SQL matches no row, so a null
        // argument deletes nothing.
        final String _query = "delete from song where song_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from song";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlbumId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE song set album_id = ? WHERE song_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One statement both stores the new payload and marks the row downloaded, so the two
        // columns cannot drift apart between calls.
        final String _query = "UPDATE song set data = ?, is_downloaded = 1 WHERE song_uuid = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps directly to an integer, text or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ArrayList<Song> byAlbum(final Integer album_id) throws JSONException {
    // Delegates to SongDao.DefaultImpls, passing this DAO so that code can call the query methods
    // below.
    return SongDao.DefaultImpls.byAlbum(this, album_id);
  }

  @Override
  public ArrayList<Song> byArtist(final Integer artist_id) throws JSONException {
    return SongDao.DefaultImpls.byArtist(this, artist_id);
  }

  /**
   * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back.
   */
  @Override
  public void insert(final SongTable song) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongTable.insert(song);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithSongUUID(final String song_uuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in
    // finally, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithSongUUID.acquire();
    if (song_uuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, song_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithSongUUID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row in one transaction; the table itself stays in place.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateAlbumId(final String song_uuid, final int album_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlbumId.acquire();
    _stmt.bindLong(1, album_id);
    if (song_uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, song_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlbumId.release(_stmt);
    }
  }

  @Override
  public void update(final String song_uuid, final String data) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    if (data == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, data);
    }
    if (song_uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, song_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public String getAudioId(final String song_uuid) {
    final String _sql = "select song_uuid from song where song_uuid  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; if duplicates share the uuid, the extra rows are ignored.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTableIdByUUID(final String song_uuid) {
    final String _sql = "select id  from song where song_uuid  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countId(final String song_uuid) {
    final String _sql = "select count(id) from song where song_uuid  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getSongData(final String song_uuid) {
    final String _sql = "select data from song where song_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> selectData() {
    final String _sql = "select data from song ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from the cursor's row count to avoid growing while rows are copied.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public String selectOnlyData(final int id) {
    final String _sql = "select data from song where song_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getData() {
    final String _sql = "select data from song order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public List<String> selectByAlbumId(final Integer album_id) {
    final String _sql = "select data from song where album_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (album_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, album_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public List<String> selectByArtistId(final Integer artist_id) {
    final String _sql = "select data from song where artist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (artist_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, artist_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public List<String> getDownloadedSongs() {
    final String _sql = "select data from song where is_downloaded = 1 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public List<String> downloadedSongs() {
    final String _sql = "select data from song where is_downloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public List<SongTable> selectAll() {
    final String _sql = "select * from song";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_id");
      final int _cursorIndexOfSongUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uuid");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<SongTable> _result = new ArrayList<SongTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SongTable _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        }
        final Integer _tmpArtistId;
        if (_cursor.isNull(_cursorIndexOfArtistId)) {
          _tmpArtistId = null;
        } else {
          _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
        }
        final Boolean _tmpIsDownloaded;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, NULL gives null,
        // mirroring the insert mapping.
        _tmpIsDownloaded = _tmp == null ? null : _tmp != 0;
        final int _tmpSongId;
        // song_id is read with no NULL check because the entity field is a primitive int.
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final String _tmpSong_uuid;
        if (_cursor.isNull(_cursorIndexOfSongUUID)) {
          _tmpSong_uuid = null;
        } else {
          _tmpSong_uuid = _cursor.getString(_cursorIndexOfSongUUID);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        // Constructor arguments follow the same column order used by the insert binding.
        _item = new SongTable(_tmpId,_tmpAlbumId,_tmpArtistId,_tmpIsDownloaded,_tmpSongId,_tmpSong_uuid,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> songUUIDList() {
    final String _sql = "select song_uuid from song";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public List<String> uuid() {
    final String _sql = "select song_uuid from song";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }

  @Override
  public int lastItem() {
    final String _sql = "select id from song order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countTableId() {
    final String _sql = "select count(id) from song";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getData(final int id) {
    final String _sql = "select data from song where song_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
      _statement.release();
    }
  }
}
