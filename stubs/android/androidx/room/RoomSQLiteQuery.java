// Stand-in for androidx.room.RoomSQLiteQuery (not served): a DAO's SELECT with its bound arguments.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final Object NULL = new Object();
    private final String mQuery;
    private final Object[] mArgs;

    private RoomSQLiteQuery(String query, int argCount) {
        mQuery = query;
        mArgs = new Object[argCount];
    }

    /**
     * Allocates a fresh query on every call instead of taking one from Room's shared pool.
     */
    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public int getArgCount() {
        return mArgs.length;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 0; i < mArgs.length; i++) {
            Object a = mArgs[i];
            if (a == null || a == NULL) program.bindNull(i + 1);
            else if (a instanceof Long) program.bindLong(i + 1, (Long) a);
            else if (a instanceof Double) program.bindDouble(i + 1, (Double) a);
            else if (a instanceof byte[]) program.bindBlob(i + 1, (byte[]) a);
            else program.bindString(i + 1, (String) a);
        }
    }

    @Override
    public void bindNull(int index) {
        mArgs[index - 1] = NULL;
    }

    @Override
    public void bindLong(int index, long value) {
        mArgs[index - 1] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        mArgs[index - 1] = value;
    }

    @Override
    public void bindString(int index, String value) {
        mArgs[index - 1] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mArgs[index - 1] = value;
    }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(mArgs, null);
    }

    @Override
    public void close() {
        release();
    }

    /**
     * Empty here, whereas Room's release returns the instance to the pool that acquire draws from.
     */
    public void release() {
    }
}
