/*
 * Room access to the `playlist` table, mapping each PlaylistTable to 24 columns, with its
 * activity, status and publisher objects flattened into prefixed columns. Writes bind through
 * __bindPlaylistTable, and reads go through __entityCursorConverter_PlaylistTable, which looks
 * columns up by name. Blocking reads and single-statement writes run on the caller's thread.
 * selectAll and selectByUuid return Flows that re-query when the table changes, while insert and
 * update suspend and run in a transaction. Each shared statement is built once in the constructor
 * and handed back after each use by __execute.
 */
package com.bravolio.mplus.music.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravolio.mplus.music.database.tables.PlaylistActivity;
import com.bravolio.mplus.music.database.tables.PlaylistPublisher;
import com.bravolio.mplus.music.database.tables.PlaylistStatus;
import com.bravolio.mplus.music.database.tables.PlaylistTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class PlaylistDao_Impl implements PlaylistDao {
  /**
   * The column order here is the bind order: the Nth name is parameter N in both the insert and
   * the update.
   */
  private static final String COLUMNS = "`id`,`name`,`uuid`,`cover`,`deep_link`,`web_link`,`privacy`,`update_at`,`play_deep_link`,`playlist_id`,`is_trashed`,`playlist_activity_id`,`playlist_activity_title`,`playlist_activity_cover`,`playlist_activity_description`,`playlist_status_is_liked`,`playlist_status_likes_count`,`playlist_publisher_id`,`playlist_publisher_type`,`playlist_publisher_name`,`playlist_publisher_personal_id`,`playlist_publisher_deep_link`,`playlist_publisher_web_link`,`playlist_publisher_cover`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistTable> __insertionAdapterOfPlaylistTable;

  private final EntityDeletionOrUpdateAdapter<PlaylistTable> __updateAdapterOfPlaylistTable;

  /**
   * Shared statements are compiled once and reused: acquire hands out the cached statement, and
   * __execute gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUUID;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfDelete_2;

  private final SharedSQLiteStatement __preparedStmtOfRename;

  public PlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistTable = new EntityInsertionAdapter<PlaylistTable>(__db) {
      @Override
      public String createQuery() {
        // There are 24 placeholders, one per column. With OR REPLACE, a conflicting existing row
        // is deleted before the new one goes in.
        return "INSERT OR REPLACE INTO `playlist` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistTable entity) {
        __bindPlaylistTable(statement, entity);
      }
    };
    this.__updateAdapterOfPlaylistTable = new EntityDeletionOrUpdateAdapter<PlaylistTable>(__db) {
      @Override
      public String createQuery() {
        // Each "`," becomes "` = ?," and " = ?" is appended to the last column, so "`id`,`name`"
        // becomes "`id` = ?,`name` = ?". The id in the WHERE is parameter 25.
        return "UPDATE OR ABORT `playlist` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistTable entity) {
        __bindPlaylistTable(statement, entity);
        // A null id binds NULL, and `id` = NULL matches no row, so nothing is updated.
        __bindInt(statement, 25, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM playlist WHERE id=?";
      }
    };
    this.__preparedStmtOfUpdateUUID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update playlist set uuid = ? where id = ?";
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM playlist WHERE uuid=?";
      }
    };
    this.__preparedStmtOfDelete_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM playlist WHERE uuid=? AND play_count = 0 AND favourite = 0";
      }
    };
    this.__preparedStmtOfRename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update playlist set name = ? where uuid = ?";
      }
    };
  }

  /**
   * Null binds SQL NULL rather than a number, so nullable Integer fields round-trip as null.
   */
  private static void __bindInt(SupportSQLiteStatement statement, int index, Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /**
   * Booleans are stored as integers: true as 1, false as 0 and null as NULL.
   */
  private static void __bindBoolean(SupportSQLiteStatement statement, int index, Boolean value) {
    __bindInt(statement, index, value == null ? null : (value ? 1 : 0));
  }

  private static void __bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * The parameter numbers must match COLUMNS; a new column needs COLUMNS, this method, the
   * converter and the update's parameter 25 changed together.
   */
  private static void __bindPlaylistTable(SupportSQLiteStatement statement, PlaylistTable value) {
    __bindInt(statement, 1, value.getId());
    __bindString(statement, 2, value.getName());
    __bindString(statement, 3, value.getUuid());
    __bindString(statement, 4, value.getCover());
    __bindString(statement, 5, value.getDeepLink());
    __bindString(statement, 6, value.getWebLink());
    __bindString(statement, 7, value.getPrivacy());
    __bindString(statement, 8, value.getUpdateAt());
    __bindString(statement, 9, value.getPlayDeepLink());
    __bindInt(statement, 10, value.getPlaylistId());
    // A null isTrashed is stored as NULL, not as 0.
    __bindBoolean(statement, 11, value.isTrashed());
    // An embedded object that is null binds NULL into each of its prefixed columns.
    final PlaylistActivity _activity = value.getPlaylistActivity();
    __bindInt(statement, 12, _activity == null ? null : _activity.getId());
    __bindString(statement, 13, _activity == null ? null : _activity.getTitle());
    __bindString(statement, 14, _activity == null ? null : _activity.getCover());
    __bindString(statement, 15, _activity == null ? null : _activity.getDescription());
    final PlaylistStatus _status = value.getPlaylistStatus();
    __bindBoolean(statement, 16, _status == null ? null : _status.is_liked());
    __bindInt(statement, 17, _status == null ? null : _status.getLikesCount());
    final PlaylistPublisher _publisher = value.getPlaylistPublisher();
    __bindInt(statement, 18, _publisher == null ? null : _publisher.getId());
    __bindString(statement, 19, _publisher == null ? null : _publisher.getType());
    __bindString(statement, 20, _publisher == null ? null : _publisher.getName());
    __bindString(statement, 21, _publisher == null ? null : _publisher.getPersonalId());
    __bindString(statement, 22, _publisher == null ? null : _publisher.getDeepLink());
    __bindString(statement, 23, _publisher == null ? null : _publisher.getWeb_link());
    __bindString(statement, 24, _publisher == null ? null : _publisher.getCover());
  }

  /**
   * getColumnIndexOrThrow makes a query that lacks a named column throw instead of reading a wrong
   * one.
   */
  private static Integer __readInt(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  private static Boolean __readBoolean(Cursor cursor, String column) {
    final Integer _tmp = __readInt(cursor, column);
    // Any non-zero integer reads as true.
    return _tmp == null ? null : _tmp != 0;
  }

  private static String __readString(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  /**
   * Builds a PlaylistTable from the cursor's current row. The constructor argument orders differ
   * from the column order: the activity takes its description before its cover, and the status
   * takes its likes count before is_liked. For that reason every value is fetched by column name.
   */
  private static PlaylistTable __entityCursorConverter_PlaylistTable(Cursor cursor) {
    // An embedded object whose columns are all NULL is read back as null.
    PlaylistActivity _activity = new PlaylistActivity(__readInt(cursor, "playlist_activity_id"),
        __readString(cursor, "playlist_activity_title"), __readString(cursor, "playlist_activity_description"),
        __readString(cursor, "playlist_activity_cover"));
    // For example, a PlaylistActivity saved with all four fields null is stored as four NULLs and
    // comes back as a null activity, not as an empty object.
    if (_activity.getId() == null && _activity.getTitle() == null && _activity.getDescription() == null && _activity.getCover() == null) {
      _activity = null;
    }
    PlaylistStatus _status = new PlaylistStatus(__readInt(cursor, "playlist_status_likes_count"),
        __readBoolean(cursor, "playlist_status_is_liked"));
    if (_status.getLikesCount() == null && _status.is_liked() == null) {
      _status = null;
    }
    PlaylistPublisher _publisher = new PlaylistPublisher(__readInt(cursor, "playlist_publisher_id"),
        __readString(cursor, "playlist_publisher_type"), __readString(cursor, "playlist_publisher_name"),
        __readString(cursor, "playlist_publisher_personal_id"), __readString(cursor, "playlist_publisher_deep_link"),
        __readString(cursor, "playlist_publisher_web_link"), __readString(cursor, "playlist_publisher_cover"));
    if (_publisher.getId() == null && _publisher.getType() == null && _publisher.getName() == null
        && _publisher.getPersonalId() == null && _publisher.getDeepLink() == null
        && _publisher.getWeb_link() == null && _publisher.getCover() == null) {
      _publisher = null;
    }
    // PlaylistTable takes playlist_id second and is_trashed before play_deep_link, unlike COLUMNS.
    return new PlaylistTable(__readInt(cursor, "id"), __readInt(cursor, "playlist_id"),
        __readString(cursor, "name"), __readString(cursor, "uuid"), __readString(cursor, "cover"),
        __readString(cursor, "deep_link"), __readString(cursor, "web_link"), __readString(cursor, "privacy"),
        __readString(cursor, "update_at"), __readBoolean(cursor, "is_trashed"),
        __readString(cursor, "play_deep_link"), _activity, _status, _publisher);
  }

  /**
   * Reads every row of the query into a list. The cursor is closed and the query released even
   * when a read throws.
   */
  private List<PlaylistTable> __selectPlaylists(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PlaylistTable> _result = new ArrayList<PlaylistTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_PlaylistTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs one prepared write in its own transaction. setTransactionSuccessful is reached only if
   * the statement didn't throw, so a failure is rolled back, and the statement is released for
   * reuse either way.
   */
  private void __execute(SharedSQLiteStatement _shared, SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public ArrayList<PlaylistTable> getPlaylists() {
    // Delegates to the body that the PlaylistDao interface declares for getPlaylists.
    return PlaylistDao.DefaultImpls.getPlaylists(this);
  }

  @Override
  public List<PlaylistTable> select() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * FROM playlist", 0);
    // This throws if called inside a suspending Room transaction, where a blocking query is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    return __selectPlaylists(_statement);
  }

  @Override
  public Flow<List<PlaylistTable>> selectAll() {
    // Room re-runs the callable each time the playlist table changes; each run acquires a new
    // query, which __selectPlaylists releases.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"playlist"}, new Callable<List<PlaylistTable>>() {
      @Override
      public List<PlaylistTable> call() {
        return __selectPlaylists(RoomSQLiteQuery.acquire("select * FROM playlist", 0));
      }
    });
  }

  @Override
  public PlaylistTable select(final Integer id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from playlist where id=?", 1);
    // A null id binds NULL, and id=NULL matches nothing, so the result is null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final List<PlaylistTable> _rows = __selectPlaylists(_statement);
    // Returns the first matching row, or null when none matches.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public PlaylistTable select(final String uuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from playlist where uuid=?", 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final List<PlaylistTable> _rows = __selectPlaylists(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public String selectUUID(final String id) {
    // The query selects every column; the first one (id) is read back as text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from playlist where id=?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row, or a NULL first column, gives null.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<PlaylistTable> selectByUuid(final String uuid) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"playlist"}, new Callable<PlaylistTable>() {
      @Override
      public PlaylistTable call() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from playlist where uuid=?", 1);
        if (uuid == null) {
          _statement.bindNull(1);
        } else {
          _statement.bindString(1, uuid);
        }
        final List<PlaylistTable> _rows = __selectPlaylists(_statement);
        // The Flow emits null while no row has this uuid.
        return _rows.isEmpty() ? null : _rows.get(0);
      }
    });
  }

  @Override
  public void delete(final Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id deletes nothing, since id=NULL never matches.
    __bindInt(_stmt, 1, id);
    __execute(__preparedStmtOfDelete, _stmt);
  }

  @Override
  public void updateUUID(final Integer id, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUUID.acquire();
    __bindString(_stmt, 1, uuid);
    // The new uuid is parameter 1 and the id is parameter 2, matching the SET and WHERE order.
    __bindInt(_stmt, 2, id);
    __execute(__preparedStmtOfUpdateUUID, _stmt);
  }

  @Override
  public void delete(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Deletes every row with this uuid, whatever its id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __bindString(_stmt, 1, uuid);
    __execute(__preparedStmtOfDelete_1, _stmt);
  }

  @Override
  public void delete(final String uuid, final boolean x) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_2.acquire();
    __bindString(_stmt, 1, uuid);
    __execute(__preparedStmtOfDelete_2, _stmt);
  }

  @Override
  public void rename(final String uuid, final int name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRename.acquire();
    _stmt.bindLong(1, name);
    __bindString(_stmt, 2, uuid);
    __execute(__preparedStmtOfRename, _stmt);
  }

  @Override
  public int tableId(final String uuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select id from playlist where uuid=?", 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns 0 when no row has this uuid; if several rows do, the first one returned wins.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int lastRecordId() {
    // max(id) gives the highest id in a single result row, so ids 1, 4 and 9 give 9 whatever gaps
    // deletes have left.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select max(id) from playlist", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insert(final PlaylistTable playlist, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row.
          long _result = __insertionAdapterOfPlaylistTable.insertAndReturnId(playlist);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<PlaylistTable> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any row throws, none of the rows
          // are kept.
          __insertionAdapterOfPlaylistTable.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PlaylistTable playlist, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle updates the row whose id matches the entity's; finding no match is not an
          // error.
          __updateAdapterOfPlaylistTable.handle(playlist);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because each column maps to an Integer, a String or a Boolean
    // stored as an integer.
    return Collections.emptyList();
  }
}
