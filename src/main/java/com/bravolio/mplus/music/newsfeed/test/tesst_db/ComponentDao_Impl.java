/*
 * Implements ComponentDao for Room over the componentItem table. insert writes a whole list in one
 * transaction through a prepared INSERT OR REPLACE, so a row with the same id and idComponent
 * overwrites the stored one. deleteAll empties the table with a shared, reusable DELETE statement.
 * Both run their work through CoroutinesRoom.execute and resume the caller through the given
 * continuation. Subtitle lists are turned into text by Converters before binding.
 */
package com.bravolio.mplus.music.newsfeed.test.tesst_db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravolio.mplus.music.newsfeed.test.Converters;
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ComponentDao_Impl implements ComponentDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert.
   */
  private final EntityInsertionAdapter<NewComponentItem> __insertionAdapterOfNewComponentItem;

  private final Converters __converters = new Converters();

  /**
   * A SharedSQLiteStatement is compiled once and lent out through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ComponentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewComponentItem = new EntityInsertionAdapter<NewComponentItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `componentItem` (`id`,`idComponent`,`name`,`cover`,`deepLink`,`playDeepLink`,`artist`,`subtitles`,`actionId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewComponentItem value) {
        stmt.bindLong(1, value.getId());
        // A null idComponent is bound as NULL; SQLite treats NULLs in the key as distinct, so such
        // rows never trigger the replace.
        if (value.getIdComponent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdComponent());
        }
        // The order matches columns 3 to 9 of the insert, from name to actionId.
        final String[] _texts = {value.getName(), value.getCover(), value.getDeepLink(), value.getPlayDeepLink(),
            value.getArtist(), __converters.fromArray(value.getSubtitles()), value.getActionId()};
        for (int _i = 0; _i < _texts.length; _i++) {
          // Each null field is bound as NULL at its column, 3 plus its index.
          if (_texts[_i] == null) {
            stmt.bindNull(3 + _i);
          } else {
            stmt.bindString(3 + _i, _texts[_i]);
          }
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from componentItem";
      }
    };
  }

  @Override
  public Object insert(final List<NewComponentItem> item, final Continuation<? super Unit> continuation) {
    // The true flag runs the call on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // One transaction, so a failure partway leaves none of the list written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewComponentItem.insert(item);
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
        // Released in the finally below, so the statement can be lent again even after a failure.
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
   * Empty, since Converters here is built directly rather than supplied to the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
