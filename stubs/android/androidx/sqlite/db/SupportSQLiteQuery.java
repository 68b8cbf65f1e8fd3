// Stand-in for androidx.sqlite.db.SupportSQLiteQuery (not served): SQL text plus the arguments it binds.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
