// Stand-in for androidx.room.SharedSQLiteStatement (not served): a compiled statement reused while nobody else holds it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final AtomicBoolean mLock = new AtomicBoolean(false);
    private final RoomDatabase mDatabase;
    private volatile SupportSQLiteStatement mStmt;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    protected abstract String createQuery();

    protected void assertNotMainThread() {
        mDatabase.assertNotMainThread();
    }

    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        if (mLock.compareAndSet(false, true)) {
            if (mStmt == null) mStmt = mDatabase.compileStatement(createQuery());
            return mStmt;
        }
        return mDatabase.compileStatement(createQuery());
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) mLock.set(false);
    }
}
