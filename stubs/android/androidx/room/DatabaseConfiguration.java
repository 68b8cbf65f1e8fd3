// Stand-in for androidx.room.DatabaseConfiguration (not served): what a RoomDatabase_Impl needs to open its database.
package androidx.room;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;

    DatabaseConfiguration(Context context, String name, RoomDatabase.MigrationContainer migrationContainer,
                          boolean allowMainThreadQueries, boolean requireMigration,
                          SupportSQLiteOpenHelper.Factory factory) {
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        this.sqliteOpenHelperFactory = factory;
    }

    /**
     * Ignores both versions and returns requireMigration, whereas Room also returns false when
     * destructive downgrade is allowed or the start version is exempted.
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        return requireMigration;
    }
}
