// Stand-in for androidx.room.InvalidationTracker (not served): tells observers which tables were written (writes are reported by Room's compiled statements).
package androidx.room;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    private final Set<String> mTables = new HashSet<>();
    private final Set<String> mPending = new HashSet<>();
    private final CopyOnWriteArrayList<Observer> mObservers = new CopyOnWriteArrayList<>();

    /**
     * The database argument is unused here, whereas Room's tracker uses it to install SQLite
     * triggers and read their change log.
     */
    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        for (String t : tableNames) mTables.add(t.toLowerCase(Locale.US));
    }

    public void addObserver(Observer observer) {
        for (String t : observer.mTables) {
            if (!mTables.contains(t.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + t);
            }
        }
        mObservers.add(observer);
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    void markDirty(String table) {
        synchronized (mPending) {
            mPending.add(table.toLowerCase(Locale.US));
        }
    }

    /** Notifies the observers of every table written since the last call. */
    public void refreshVersionsAsync() {
        // Runs on the caller's thread, so observers are called before this returns, whereas Room
        // checks its log asynchronously on the query executor.
        Set<String> changed;
        synchronized (mPending) {
            if (mPending.isEmpty()) return;
            changed = new HashSet<>(mPending);
            mPending.clear();
        }
        for (Observer observer : mObservers) {
            Set<String> hit = new HashSet<>();
            for (String t : observer.mTables) {
                if (changed.contains(t.toLowerCase(Locale.US))) hit.add(t);
            }
            if (!hit.isEmpty()) observer.onInvalidated(hit);
        }
    }

    public abstract static class Observer {
        final String[] mTables;

        protected Observer(String firstTable, String... rest) {
            this(concat(firstTable, rest));
        }

        public Observer(String[] tables) {
            mTables = Arrays.copyOf(tables, tables.length);
        }

        private static String[] concat(String first, String[] rest) {
            String[] all = new String[rest.length + 1];
            all[0] = first;
            System.arraycopy(rest, 0, all, 1, rest.length);
            return all;
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
