package com.bravolio.mplus.music.database.dao;

import android.database.Cursor;

import androidx.room.a1_2;
import androidx.room.s_2;
import androidx.room.t0_2;
import androidx.room.w0_2;

import b1.b_2;
import b1.c_2;

import com.bravolio.mplus.music.database.tables.SongTable;
import com.bravolio.mplus.music.song.Song;

import d1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

@SuppressWarnings("unchecked")
public final class SongDao_Impl implements SongDao {
  private final t0_2 __db;

  private final s_2<SongTable> __insertionAdapterOfSongTable;

  private final a1_2 __preparedStmtOfDeleteWithSongUUID;

  private final a1_2 __preparedStmtOfDeleteAll;

  private final a1_2 __preparedStmtOfUpdateAlbumId;

  private final a1_2 __preparedStmtOfUpdate;

  public SongDao_Impl(final t0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongTable = new s_2<SongTable>(__db) {
      @Override
      public String d() {
        // OR ABORT means a constraint conflict, such as a duplicate key, aborts the statement and
        // makes insert throw rather than replacing the existing row.
        return "INSERT OR ABORT INTO `song` (`id`,`album_id`,`artist_id`,`is_downloaded`,`song_id`,`song_uuid`,`data`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final k_2 stmt, final SongTable value) {
        if (value.getId() == null) {
          stmt.B(1);
        } else {
          stmt.h0(1, value.getId());
        }
        if (value.getAlbumId() == null) {
          stmt.B(2);
        } else {
          stmt.h0(2, value.getAlbumId());
        }
        if (value.getArtistId() == null) {
          stmt.B(3);
        } else {
          stmt.h0(3, value.getArtistId());
        }
        // The nullable Boolean is stored as 1 or 0, and null stays SQL NULL. selectAll reads any
        // nonzero value back as true.
        final Integer _tmp = value.isDownloaded() == null ? null : (value.isDownloaded() ? 1 : 0);
        if (_tmp == null) {
          stmt.B(4);
        } else {
          stmt.h0(4, _tmp);
        }
        // songId is a primitive int, so this column always gets a value and needs no null branch.
        stmt.h0(5, value.getSongId());
        if (value.getSong_uuid() == null) {
          stmt.B(6);
        } else {
          stmt.u(6, value.getSong_uuid());
        }
        if (value.getData() == null) {
          stmt.B(7);
        } else {
          stmt.u(7, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteWithSongUUID = new a1_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from song where song_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new a1_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from song";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlbumId = new a1_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE song set album_id = ? WHERE song_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new a1_2(__db) {
      @Override
      public String d() {
        // Any call to update also marks the row as downloaded. There is no path here that changes
        // data without setting is_downloaded = 1.
        final String _query = "UPDATE song set data = ?, is_downloaded = 1 WHERE song_uuid = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to an Integer, Boolean, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Delegates to the interface's default body, which can throw JSONException while building Song
   * objects.
   */
  @Override
  public ArrayList<Song> byAlbum(final Integer album_id) throws JSONException {
    return SongDao.DefaultImpls.byAlbum(this, album_id);
  }

  @Override
  public ArrayList<Song> byArtist(final Integer artist_id) throws JSONException {
    return SongDao.DefaultImpls.byArtist(this, artist_id);
  }

  @Override
  public void insert(final SongTable song) {
    // This runs before the transaction opens, so a misuse inside a suspending transaction fails
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongTable.i(song);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithSongUUID(final String song_uuid) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfDeleteWithSongUUID.a();
    // A null uuid becomes SQL NULL. `song_uuid = NULL` never matches, so a null argument deletes
    // nothing.
    if (song_uuid == null) {
      _stmt.B(1);
    } else {
      _stmt.u(1, song_uuid);
    }
    // The parameter is set before the transaction begins. The finally block ends the transaction
    // before handing the statement back, so it is returned even when execution throws.
    __db.beginTransaction();
    try {
      _stmt.x();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithSongUUID.f(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // With no WHERE clause, this clears every row in the table.
    final k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.beginTransaction();
    try {
      _stmt.x();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void updateAlbumId(final String song_uuid, final int album_id) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfUpdateAlbumId.a();
    // album_id is a primitive int, so it is always set, and a NULL album id cannot be written
    // through this method.
    _stmt.h0(1, album_id);
    if (song_uuid == null) {
      _stmt.B(2);
    } else {
      _stmt.u(2, song_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.x();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlbumId.f(_stmt);
    }
  }

  @Override
  public void update(final String song_uuid, final String data) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfUpdate.a();
    // A null data value stores NULL, but the row is still flagged as downloaded.
    if (data == null) {
      _stmt.B(1);
    } else {
      _stmt.u(1, data);
    }
    if (song_uuid == null) {
      _stmt.B(2);
    } else {
      _stmt.u(2, song_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.x();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.f(_stmt);
    }
  }

  @Override
  public String getAudioId(final String song_uuid) {
    // Returns the argument itself when a matching row exists and null otherwise, so the result
    // only answers whether the uuid is present. A null argument always yields null.
    final String _sql = "select song_uuid from song where song_uuid  = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.B(_argIndex);
    } else {
      _statement.u(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public int getTableIdByUUID(final String song_uuid) {
    // Returns 0 when no row matches, so a caller cannot tell a missing song apart from a row whose
    // id is 0. If several rows share the uuid, only the first row's id is returned.
    final String _sql = "select id  from song where song_uuid  = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.B(_argIndex);
    } else {
      _statement.u(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public int countId(final String song_uuid) {
    // An aggregate always yields exactly one row, so the else branch only guards an empty cursor.
    // count(id) skips rows whose id is NULL.
    final String _sql = "select count(id) from song where song_uuid  = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.B(_argIndex);
    } else {
      _statement.u(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public String getSongData(final String song_uuid) {
    // Yields null both when no row matches and when the matching row's data is NULL.
    final String _sql = "select data from song where song_uuid = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    if (song_uuid == null) {
      _statement.B(_argIndex);
    } else {
      _statement.u(_argIndex, song_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> selectData() {
    // Returns every row's data in unspecified order, including nulls. An empty table gives an
    // empty list.
    final String _sql = "select data from song ";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      // Capacity comes from the row count, so adding results never grows the list.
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
      _statement.H();
    }
  }

  @Override
  public String selectOnlyData(final int id) {
    // Matches on song_id, not song_uuid or id. If several rows share the song_id, only the first
    // row's data is returned; getData(int) returns all of them.
    final String _sql = "select data from song where song_id = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.h0(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> getData() {
    // Ordered by id descending, so rows with the highest id come first.
    final String _sql = "select data from song order by id desc";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> selectByAlbumId(final Integer album_id) {
    // A null album_id matches no rows and gives an empty list; it does not select songs that have
    // no album.
    final String _sql = "select data from song where album_id = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    if (album_id == null) {
      _statement.B(_argIndex);
    } else {
      _statement.h0(_argIndex, album_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> selectByArtistId(final Integer artist_id) {
    // As with albums, a null artist_id returns an empty list.
    final String _sql = "select data from song where artist_id = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    if (artist_id == null) {
      _statement.B(_argIndex);
    } else {
      _statement.h0(_argIndex, artist_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> getDownloadedSongs() {
    // Same filter as downloadedSongs, but ordered by id descending; downloadedSongs has no
    // ordering.
    final String _sql = "select data from song where is_downloaded = 1 order by id desc";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> downloadedSongs() {
    final String _sql = "select data from song where is_downloaded = 1";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<SongTable> selectAll() {
    // Columns are looked up by name below, so the column order that `select *` returns does not
    // matter.
    final String _sql = "select * from song";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfAlbumId = b_2.e(_cursor, "album_id");
      final int _cursorIndexOfArtistId = b_2.e(_cursor, "artist_id");
      final int _cursorIndexOfIsDownloaded = b_2.e(_cursor, "is_downloaded");
      final int _cursorIndexOfSongId = b_2.e(_cursor, "song_id");
      final int _cursorIndexOfSongUUID = b_2.e(_cursor, "song_uuid");
      final int _cursorIndexOfData = b_2.e(_cursor, "data");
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
        // Any nonzero stored value reads as true. For example, 2 gives true and 0 gives false.
        _tmpIsDownloaded = _tmp == null ? null : _tmp != 0;
        final int _tmpSongId;
        // Read without a null check because SongTable takes a primitive int here.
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
        // The arguments must stay in the constructor's parameter order: id, album, artist,
        // downloaded flag, song_id, uuid, data.
        _item = new SongTable(_tmpId,_tmpAlbumId,_tmpArtistId,_tmpIsDownloaded,_tmpSongId,_tmpSong_uuid,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.H();
    }
  }

  @Override
  public List<String> songUUIDList() {
    // Returns every uuid with nulls and duplicates kept, in no defined order; uuid() runs the same
    // query.
    final String _sql = "select song_uuid from song";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> uuid() {
    final String _sql = "select song_uuid from song";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public int lastItem() {
    // Returns 0 for an empty table. A NULL id in the top row cannot be told apart from that case.
    final String _sql = "select id from song order by id desc limit 1";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public int countTableId() {
    // Counts only rows with a non-NULL id, so the result can be lower than the table's row count.
    final String _sql = "select count(id) from song";
    final w0_2 _statement = w0_2.i(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<String> getData(final int id) {
    // Returns every row with this song_id, possibly none, in unspecified order.
    final String _sql = "select data from song where song_id = ?";
    final w0_2 _statement = w0_2.i(_sql, 1);
    int _argIndex = 1;
    _statement.h0(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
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
      _statement.H();
    }
  }
}
