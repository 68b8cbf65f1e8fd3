// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (not served): binds and runs through android.database.sqlite.SQLiteProgram.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

final class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    private final SQLiteProgram program;

    FrameworkSQLiteStatement(SQLiteProgram program) {
        this.program = program;
    }

    /**
     * The execute calls cast the wrapped program to SQLiteStatement, so they work only for
     * programs made by compileStatement; the library wraps query programs in a separate
     * FrameworkSQLiteProgram that has no execute methods.
     */
    private SQLiteStatement statement() {
        return (SQLiteStatement) program;
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        program.clearBindings();
    }

    @Override
    public void execute() {
        statement().execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement().executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement().executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement().simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement().simpleQueryForString();
    }

    @Override
    public void close() {
        program.close();
    }
}
