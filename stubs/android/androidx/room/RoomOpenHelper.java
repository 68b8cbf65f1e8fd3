// Stand-in for androidx.room.RoomOpenHelper (not served): creates the schema on first open, runs migrations or recreates on version change.
package androidx.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.List;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration mConfiguration;
    private final Delegate mDelegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate) {
        super(delegate.version);
        mConfiguration = configuration;
        mDelegate = delegate;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Writes no identity hash, whereas Room records one in room_master_table here and verifies
        // it on every open, throwing on a mismatch.
        mDelegate.createAllTables(db);
        mDelegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        List<Migration> migrations = mConfiguration.migrationContainer.findMigrationPath(oldVersion, newVersion);
        if (migrations != null) {
            mDelegate.onPreMigrate(db);
            for (Migration migration : migrations) {
                migration.migrate(db);
            }
            // The migrated schema is not validated here, whereas Room checks it against the
            // entities and throws on a mismatch before onPostMigrate.
            mDelegate.onPostMigrate(db);
        } else if (mConfiguration.isMigrationRequired(oldVersion, newVersion)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path via"
                    + " RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations"
                    + " via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        } else {
            mDelegate.dropAllTables(db);
            mDelegate.createAllTables(db);
        }
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        mDelegate.onOpen(db);
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase database);

        public abstract void dropAllTables(SupportSQLiteDatabase database);

        public abstract void onCreate(SupportSQLiteDatabase database);

        public abstract void onOpen(SupportSQLiteDatabase database);

        public void onPreMigrate(SupportSQLiteDatabase database) {
        }

        public void onPostMigrate(SupportSQLiteDatabase database) {
        }
    }
}
