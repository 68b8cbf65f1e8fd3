// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (not served): a SupportSQLiteOpenHelper over android.database.sqlite.SQLiteOpenHelper.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback cb = configuration.callback;
        final FrameworkSQLiteDatabase[] wrapped = new FrameworkSQLiteDatabase[1];
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, cb.version) {
            private SupportSQLiteDatabase wrap(SQLiteDatabase db) {
                if (wrapped[0] == null || wrapped[0].delegate != db) wrapped[0] = new FrameworkSQLiteDatabase(db);
                return wrapped[0];
            }

            @Override
            public void onConfigure(SQLiteDatabase db) {
                cb.onConfigure(wrap(db));
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                cb.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                cb.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                cb.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                cb.onOpen(wrap(db));
            }
        };
        return new SupportSQLiteOpenHelper() {
            @Override
            public String getDatabaseName() {
                return helper.getDatabaseName();
            }

            @Override
            public synchronized SupportSQLiteDatabase getWritableDatabase() {
                SQLiteDatabase db = helper.getWritableDatabase();
                if (wrapped[0] == null || wrapped[0].delegate != db) wrapped[0] = new FrameworkSQLiteDatabase(db);
                return wrapped[0];
            }

            @Override
            public SupportSQLiteDatabase getReadableDatabase() {
                // This always opens for writing, unlike the library's helper, which goes through
                // SQLiteOpenHelper.getReadableDatabase and so can fall back to a read-only handle
                // when the database can't be opened for writing.
                return getWritableDatabase();
            }

            @Override
            public void close() {
                helper.close();
            }
        };
    }
}
