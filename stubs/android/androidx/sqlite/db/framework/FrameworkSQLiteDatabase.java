// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (not served): SupportSQLiteDatabase handing on to android.database.sqlite.SQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    final SQLiteDatabase delegate;

    FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(delegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public Cursor query(String sql) {
        return delegate.rawQuery(sql, null);
    }

    @Override
    public Cursor query(String sql, Object[] bindArgs) {
        return query(new SimpleQuery(sql, bindArgs));
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        return query(query, null);
    }

    @Override
    public Cursor query(final SupportSQLiteQuery supportQuery, CancellationSignal signal) {
        // the query's own bind calls go straight onto the framework's SQLiteQuery
        return delegate.rawQueryWithFactory((db, driver, editTable, query) -> {
            supportQuery.bindTo(new FrameworkSQLiteStatement(query));
            return new SQLiteCursor(driver, editTable, query);
        }, supportQuery.getSql(), new String[0], null, signal);
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        delegate.execSQL(sql, bindArgs);
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public String getPath() {
        return delegate.getPath();
    }

    @Override
    public void close() {
        delegate.close();
    }

    private static final class SimpleQuery implements SupportSQLiteQuery {
        private final String sql;
        private final Object[] args;

        SimpleQuery(String sql, Object[] args) {
            this.sql = sql;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String getSql() {
            return sql;
        }

        @Override
        public int getArgCount() {
            return args.length;
        }

        @Override
        public void bindTo(SupportSQLiteProgram p) {
            for (int i = 0; i < args.length; i++) {
                Object a = args[i];
                // Anything that is not null, byte[], a Number or a Boolean is bound as its
                // toString() text, and every Number other than Float and Double goes through
                // longValue(); the library's SimpleSQLiteQuery binds only null, byte[], String,
                // Boolean and the boxed primitive numbers, and throws IllegalArgumentException for
                // any other type.
                if (a == null) p.bindNull(i + 1);
                else if (a instanceof byte[]) p.bindBlob(i + 1, (byte[]) a);
                else if (a instanceof Float || a instanceof Double) p.bindDouble(i + 1, ((Number) a).doubleValue());
                else if (a instanceof Number) p.bindLong(i + 1, ((Number) a).longValue());
                else if (a instanceof Boolean) p.bindLong(i + 1, (Boolean) a ? 1 : 0);
                else p.bindString(i + 1, a.toString());
            }
        }
    }
}
