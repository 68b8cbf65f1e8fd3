/*
 * Stores and reads `playlist_songs` rows, which tie a song uuid to a playlist id. One insert
 * adapter using INSERT OR REPLACE serves both the suspending single insert and the blocking list
 * insert. The readers map cursor rows to `PlaylistSongs` objects and release the query and cursor
 * in `finally`. `count` delegates to the interface's default body.
 */
package com.bravolio.mplus.music.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravolio.mplus.music.database.tables.PlaylistSongs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PlaylistSongsDao_Impl implements PlaylistSongsDao {
  private final RoomDatabase __db;

  /**
   * With OR REPLACE, a row that conflicts on a unique key is deleted and replaced by the new one,
   * not rejected.
   */
  private final EntityInsertionAdapter<PlaylistSongs> __insertionAdapterOfPlaylistSongs;

  public PlaylistSongsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistSongs = new EntityInsertionAdapter<PlaylistSongs>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          PlaylistSongs entity) {
        // Binds `id`, `song_uuid` and `playlist_id` in column order. Null id and uuid become SQL
        // NULL, while the playlist id is always bound as a long.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSongUUID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSongUUID());
        }
        statement.bindLong(3, entity.getPlaylistId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `playlist_songs` (`id`,`song_uuid`,`playlist_id`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public int count(Integer id) {
    return PlaylistSongsDao.DefaultImpls.count(this, id);
  }

  @Override
  public Object insert(final PlaylistSongs list,
                       Continuation<? super Long> continuation) {
    // Returns `Object` because this is the Kotlin suspend form: the caller gets either the row id
    // or a suspension marker. The callable still opens its own transaction, so the insert and its
    // success mark commit together.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // The id is read inside the transaction, before `endTransaction`, so it belongs to the
          // committed insert.
          long result = __insertionAdapterOfPlaylistSongs.insertAndReturnId(list);
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insert(List<PlaylistSongs> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so if any element throws, the earlier ones in
      // the same call roll back too.
      __insertionAdapterOfPlaylistSongs.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer countSongs(Integer id) {
    // Counts only non-null `song_uuid` values for the playlist. A null id matches nothing and
    // gives 0.
    final String query = "select count(song_uuid) from playlist_songs where playlist_id = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    Integer _result = null;
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
        Integer result = null;
        if(_cursor.moveToFirst()){
            if (!_cursor.isNull(0)) {
                result = _cursor.getInt(0);
            }
            _result = result;
        }
    } finally {
      _cursor.close();
      statement.release();
    }
    return _result;
  }

  @Override
  public List<PlaylistSongs> selectAll() {
    final String query = "select * from playlist_songs";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Columns are located by name in the `select *` result, so the table's column order does not
      // matter. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSongUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uuid");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      List<PlaylistSongs> _result = new ArrayList<PlaylistSongs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpSongUUID;
        if (_cursor.isNull(_cursorIndexOfSongUUID)) {
          _tmpSongUUID = null;
        } else {
          _tmpSongUUID = _cursor.getString(_cursorIndexOfSongUUID);
        }
        final int _tmpPlaylistId;
        // Read without a null check, because `PlaylistSongs` takes an `int` playlist id.
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);

        _result.add(new PlaylistSongs(_tmpId,_tmpSongUUID,_tmpPlaylistId));
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<PlaylistSongs> selectSongs(int playlistId) {
    // Only playlist_songs' columns are selected from the join, so the name "id" matches that
    // table's id column.
    final String query = "select playlist_songs.* from playlist_songs inner join songs on songs.uuid == playlist_songs.song_uuid where playlist_id = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
    // `playlistId` is a primitive int, so unlike the other queries there is no null branch.
    statement.bindLong(1, playlistId);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSongUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uuid");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      // Looking up "id" again resolves to the same column index as `_cursorIndexOfId`.
      final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      List<PlaylistSongs> _result = new ArrayList<PlaylistSongs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaylistSongs _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpSongUUID;
        if (_cursor.isNull(_cursorIndexOfSongUUID)) {
          _tmpSongUUID = null;
        } else {
          _tmpSongUUID = _cursor.getString(_cursorIndexOfSongUUID);
        }
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        // the id column is read again but not kept
        if (!_cursor.isNull(_cursorIndexOfId1)) {
          _cursor.getInt(_cursorIndexOfId1);
        }

        _item = new PlaylistSongs(_tmpId,_tmpSongUUID,_tmpPlaylistId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  /**
   * No type converters are needed for these columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
