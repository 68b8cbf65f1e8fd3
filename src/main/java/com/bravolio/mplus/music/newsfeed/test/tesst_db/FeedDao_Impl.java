/*
 * Room-backed storage for the news feed: it inserts FeedComponent rows into feed, clears that
 * table, checks for a stored component key and reads one component's NewComponentItem rows from
 * componentItem. Each method wraps its SQL in a Callable that CoroutinesRoom.execute runs,
 * resuming the Continuation with the result. The writes pass true for a write transaction and also
 * begin, mark and end one themselves. The reads bind their parameter first, then close the cursor
 * and release the query in finally. The insertion adapter and the delete statement are built once
 * in the constructor and shared by all calls.
 */
package com.bravolio.mplus.music.newsfeed.test.tesst_db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravolio.mplus.music.newsfeed.test.Converters;
import com.bravolio.mplus.music.newsfeed.test.FeedComponent;
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class FeedDao_Impl implements FeedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeedComponent> __insertionAdapterOfFeedComponent;

  /**
   * Only getComponent uses it, to turn the stored subtitles text into the value NewComponentItem
   * takes.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedComponent = new EntityInsertionAdapter<FeedComponent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row whose id already exists makes the insert throw.
        return "INSERT OR ABORT INTO `feed` (`id`,`componentKey`,`componentId`,`hasData`) VALUES (?,?,?,?)";
      }

      // Positions follow the column list in createQuery: 1 id, 2 componentKey taken from
      // getDataId, 3 componentId, 4 hasData; a null id or data id binds SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, FeedComponent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDataId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDataId());
        }
        stmt.bindLong(3, value.getComponentId());
        stmt.bindLong(4, value.getHasData());
      }
    };
    // Compiled once and reused by deleteAll; with no WHERE clause it removes every row of feed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from feed";
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the row back
   * and the exception reaches the suspended caller.
   */
  @Override
  public Object insert(final FeedComponent users, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedComponent.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Looks for a feed row whose componentKey equals id, so a hit returns id itself: getKey(7) gives
   * 7 when such a row exists. A null id binds NULL, and componentKey = NULL matches no row in SQL,
   * so that call takes the 0 path.
   */
  @Override
  public Object getKey(final Integer id, final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select componentKey FROM feed WHERE componentKey = ?  LIMIT 1", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    // false: a plain read outside a transaction; the statement was bound above, before the
    // Callable runs.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No matching row (or a NULL key) reads as 0.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          // Releasing returns the query object to Room's pool, so it comes after the cursor is
          // closed and the query is not used again here.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Every componentItem row whose idComponent equals id, in the order SQLite returns them; a null
   * id matches nothing and gives an empty list.
   */
  @Override
  public Object getComponent(final Integer id, final Continuation<? super List<NewComponentItem>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM componentItem WHERE  idComponent = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<NewComponentItem>>() {
      @Override
      public List<NewComponentItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing from the result, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "idComponent");
          // This order fixes _tmp below: 0 name, 1 cover, 2 deepLink, 3 playDeepLink, 4 artist, 5
          // subtitles, 6 actionId; the constructor receives them in that order, with subtitles
          // passed through the converter.
          final int[] _texts = {CursorUtil.getColumnIndexOrThrow(_cursor, "name"), CursorUtil.getColumnIndexOrThrow(_cursor, "cover"),
              CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink"), CursorUtil.getColumnIndexOrThrow(_cursor, "playDeepLink"),
              CursorUtil.getColumnIndexOrThrow(_cursor, "artist"), CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles"),
              CursorUtil.getColumnIndexOrThrow(_cursor, "actionId")};
          final List<NewComponentItem> _result = new ArrayList<NewComponentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String[] _tmp = new String[_texts.length];
            for (int _i = 0; _i < _texts.length; _i++) {
              _tmp[_i] = _cursor.isNull(_texts[_i]) ? null : _cursor.getString(_texts[_i]);
            }
            final Integer _tmpIdComponent = _cursor.isNull(_cursorIndexOfIdComponent) ? null : _cursor.getInt(_cursorIndexOfIdComponent);
            _result.add(new NewComponentItem(_cursor.getInt(_cursorIndexOfId), _tmpIdComponent, _tmp[0], _tmp[1], _tmp[2],
                _tmp[3], _tmp[4], __converters.fromString(_tmp[5]), _tmp[6]));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
