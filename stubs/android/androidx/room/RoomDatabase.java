// Stand-in for androidx.room.RoomDatabase (not served): base of the app's databases; build() instantiates <Database>_Impl and opens it over android.database.sqlite.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RoomDatabase {
    /**
     * Room catches every write with SQLite triggers. Here a write is noticed only when a compiled
     * statement opens with INSERT, REPLACE, UPDATE or DELETE, and the first word after the verb is
     * taken as the table. So 'UPDATE main.notes' marks main, and a statement starting with WITH or
     * run through execSQL marks nothing.
     */
    private static final Pattern WRITTEN_TABLE = Pattern.compile(
            "^\\s*(?:insert(?:\\s+or\\s+\\w+)?\\s+into|replace\\s+into|update(?:\\s+or\\s+\\w+)?|delete\\s+from)\\s+[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    private SupportSQLiteOpenHelper mOpenHelper;
    private InvalidationTracker mInvalidationTracker;
    private boolean mAllowMainThreadQueries;

    public RoomDatabase() {
    }

    public void init(DatabaseConfiguration configuration) {
        mAllowMainThreadQueries = configuration.allowMainThreadQueries;
        mOpenHelper = createOpenHelper(configuration);
        mInvalidationTracker = createInvalidationTracker();
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    /**
     * True from init onward, even after close(), whereas Room reports whether the underlying
     * SQLite database is still open.
     */
    public boolean isOpen() {
        return mOpenHelper != null;
    }

    public void close() {
        mOpenHelper.close();
    }

    public void assertNotMainThread() {
        if (mAllowMainThreadQueries) return;
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    /** Suspending transactions (withTransaction) are not provided, so no blocking call can sit inside one. */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(SupportSQLiteQuery query) {
        return query(query, null);
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        return mOpenHelper.getWritableDatabase().query(query, signal);
    }

    public Cursor query(String query, Object[] args) {
        assertNotMainThread();
        return mOpenHelper.getWritableDatabase().query(query, args);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        Matcher m = WRITTEN_TABLE.matcher(sql);
        SupportSQLiteStatement statement = mOpenHelper.getWritableDatabase().compileStatement(sql);
        return m.find() ? new WritingStatement(statement, m.group(1)) : statement;
    }

    /**
     * Always an exclusive BEGIN, whereas Room begins a non-exclusive transaction when write-ahead
     * logging is enabled.
     */
    public void beginTransaction() {
        assertNotMainThread();
        mOpenHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        mOpenHelper.getWritableDatabase().endTransaction();
        if (!inTransaction()) mInvalidationTracker.refreshVersionsAsync();
    }

    public boolean inTransaction() {
        return mOpenHelper.getWritableDatabase().inTransaction();
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** A write statement that reports its table to the invalidation tracker once it has run. */
    private final class WritingStatement implements SupportSQLiteStatement {
        private final SupportSQLiteStatement d;
        private final String table;

        WritingStatement(SupportSQLiteStatement d, String table) {
            this.d = d;
            this.table = table;
        }

        /**
         * Marks the table even when no row changed, where Room's per-row triggers would record
         * nothing. Outside a transaction it also notifies observers on this thread before
         * returning.
         */
        private void written() {
            mInvalidationTracker.markDirty(table);
            if (!inTransaction()) mInvalidationTracker.refreshVersionsAsync();
        }

        @Override public void execute() { d.execute(); written(); }
        @Override public int executeUpdateDelete() { int n = d.executeUpdateDelete(); written(); return n; }
        @Override public long executeInsert() { long id = d.executeInsert(); written(); return id; }
        @Override public long simpleQueryForLong() { return d.simpleQueryForLong(); }
        @Override public String simpleQueryForString() { return d.simpleQueryForString(); }
        @Override public void bindNull(int i) { d.bindNull(i); }
        @Override public void bindLong(int i, long v) { d.bindLong(i, v); }
        @Override public void bindDouble(int i, double v) { d.bindDouble(i, v); }
        @Override public void bindString(int i, String v) { d.bindString(i, v); }
        @Override public void bindBlob(int i, byte[] v) { d.bindBlob(i, v); }
        @Override public void clearBindings() { d.clearBindings(); }
        @Override public void close() throws java.io.IOException { d.close(); }
    }

    public static class MigrationContainer {
        private final Map<Integer, TreeMap<Integer, Migration>> mMigrations = new HashMap<>();

        public void addMigrations(Migration... migrations) {
            for (Migration m : migrations) {
                TreeMap<Integer, Migration> targets = mMigrations.get(m.startVersion);
                if (targets == null) {
                    targets = new TreeMap<>();
                    mMigrations.put(m.startVersion, targets);
                }
                targets.put(m.endVersion, m);
            }
        }

        /** The chain of migrations from start to end, taking the longest step each time; null when there is none. */
        public List<Migration> findMigrationPath(int start, int end) {
            List<Migration> result = new ArrayList<>();
            boolean upgrade = end > start;
            int current = start;
            while (upgrade ? current < end : current > end) {
                TreeMap<Integer, Migration> targets = mMigrations.get(current);
                if (targets == null) return null;
                Integer next = null;
                for (Integer target : upgrade ? targets.descendingKeySet() : targets.navigableKeySet()) {
                    if (upgrade ? (target <= end && target > current) : (target >= end && target < current)) {
                        next = target;
                        break;
                    }
                }
                if (next == null) return null;
                result.add(targets.get(next));
                current = next;
            }
            return result;
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Class<T> mDatabaseClass;
        private final String mName;
        private final Context mContext;
        private final MigrationContainer mMigrationContainer = new MigrationContainer();
        private boolean mAllowMainThreadQueries;
        private boolean mRequireMigration = true;

        Builder(Context context, Class<T> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            mMigrationContainer.addMigrations(migrations);
            return this;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            mRequireMigration = false;
            return this;
        }

        public Builder<T> allowMainThreadQueries() {
            mAllowMainThreadQueries = true;
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            if (mContext == null) throw new IllegalArgumentException("Cannot provide null context for the database.");
            Package pkg = mDatabaseClass.getPackage();
            String packageName = pkg == null ? "" : pkg.getName();
            String fullName = mDatabaseClass.getName();
            String simple = packageName.isEmpty() ? fullName : fullName.substring(packageName.length() + 1);
            String implName = (packageName.isEmpty() ? "" : packageName + ".") + simple.replace('$', '_') + "_Impl";
            T db;
            try {
                db = (T) Class.forName(implName, true, mDatabaseClass.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + fullName + ". " + simple + "_Impl does not exist");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to create an instance of " + implName, e);
            }
            db.init(new DatabaseConfiguration(mContext, mName, mMigrationContainer, mAllowMainThreadQueries,
                    mRequireMigration, new FrameworkSQLiteOpenHelperFactory()));
            return db;
        }
    }
}
