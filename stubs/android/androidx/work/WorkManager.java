// Stand-in for androidx.work.WorkManager (not served): runs enqueued work in order on one background thread and reports state and progress to LiveData observers.
package androidx.work;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WorkManager {
    private static WorkManager sInstance;

    private final Context mContext;
    /**
     * Every piece of work runs one at a time on this one thread, while the library runs several
     * workers at once on a thread pool.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });
    /**
     * Work lives only in these in-memory maps and is lost with the process, unlike the library,
     * which stores it in a database and resumes it.
     */
    private final Map<UUID, Entry> mEntries = new LinkedHashMap<>();
    private final Map<String, List<Entry>> mUnique = new LinkedHashMap<>();
    private final Map<String, MutableLiveData<List<WorkInfo>>> mTagLiveData = new LinkedHashMap<>();

    private static final class Entry {
        final OneTimeWorkRequest request;
        final Entry prerequisite;
        WorkInfo.State state;
        Data output = Data.EMPTY;
        Data progress = Data.EMPTY;
        ListenableWorker worker;

        Entry(OneTimeWorkRequest request, Entry prerequisite) {
            this.request = request;
            this.prerequisite = prerequisite;
            this.state = prerequisite != null && !prerequisite.state.isFinished() ? WorkInfo.State.BLOCKED : WorkInfo.State.ENQUEUED;
        }

        WorkInfo info() {
            return new WorkInfo(request.getId(), state, output, progress, request.getTags());
        }
    }

    WorkManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        // one a process, as on a device; a new Application (a new test) gets its own
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) sInstance = new WorkManager(context);
        return sInstance;
    }

    public Operation enqueue(WorkRequest request) {
        return enqueue(java.util.Collections.singletonList(request));
    }

    public Operation enqueue(List<? extends WorkRequest> requests) {
        synchronized (this) {
            // Only one-time requests are accepted; a periodic request fails this cast, where the
            // library schedules it.
            for (WorkRequest r : requests) schedule(new Entry((OneTimeWorkRequest) r, null));
        }
        return DONE;
    }

    public Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        return beginUniqueWork(uniqueWorkName, policy, request).enqueue();
    }

    public WorkContinuation beginUniqueWork(final String name, final ExistingWorkPolicy policy, final OneTimeWorkRequest request) {
        return new WorkContinuation() {
            @Override
            public Operation enqueue() {
                enqueueUnique(name, policy, request);
                return DONE;
            }
        };
    }

    private synchronized void enqueueUnique(String name, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        List<Entry> chain = mUnique.get(name);
        if (chain == null) {
            chain = new ArrayList<>();
            mUnique.put(name, chain);
        }
        boolean pending = false;
        for (Entry e : chain) pending |= !e.state.isFinished();
        Entry last = chain.isEmpty() ? null : chain.get(chain.size() - 1);
        Entry prerequisite = null;
        switch (policy) {
            case KEEP:
                if (pending) return;
                break;
            case REPLACE:
                for (Entry e : chain) cancel(e);
                break;
            case APPEND_OR_REPLACE:
                // a failed or cancelled chain is dropped and the new work starts a fresh one
                if (last != null && (last.state == WorkInfo.State.FAILED || last.state == WorkInfo.State.CANCELLED)) break;
                prerequisite = last;
                break;
            case APPEND:
                // the new work runs after the chain's last work, and fails or is cancelled with it
                prerequisite = last;
                break;
        }
        if (policy == ExistingWorkPolicy.REPLACE || (policy == ExistingWorkPolicy.APPEND_OR_REPLACE && prerequisite == null)) {
            chain.clear();
        }
        Entry entry = new Entry(request, prerequisite);
        chain.add(entry);
        schedule(entry);
    }

    private void cancel(Entry e) {
        if (e.state.isFinished()) return;
        e.state = WorkInfo.State.CANCELLED;
        // Only the stopped flag is set; the library's stop also calls onStopped.
        if (e.worker != null) e.worker.mStopped = true;
    }

    private void schedule(final Entry entry) {
        mEntries.put(entry.request.getId(), entry);
        publish();
        mExecutor.execute(() -> run(entry));
    }

    private void run(Entry entry) {
        synchronized (this) {
            if (entry.state.isFinished()) return;
            Entry pre = entry.prerequisite;
            if (pre != null && (pre.state == WorkInfo.State.FAILED || pre.state == WorkInfo.State.CANCELLED)) {
                entry.state = pre.state;
                publish();
                return;
            }
        }
        waitForConstraints(entry.request.mConstraints);
        ListenableWorker.Result result;
        try {
            // Workers are built by reflection from a (Context, WorkerParameters) constructor; no
            // WorkerFactory is consulted as in the library.
            ListenableWorker worker = entry.request.mWorkerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(mContext, new WorkerParameters(entry.request.getId(), entry.request.mInputData, entry.request.getTags(), this));
            synchronized (this) {
                if (entry.state.isFinished()) return;
                entry.worker = worker;
                entry.state = WorkInfo.State.RUNNING;
                publish();
            }
            result = worker.startWork();
        } catch (Throwable t) {
            android.util.Log.e("WM-WorkerWrapper", "Work " + entry.request.getId() + " failed", t);
            result = ListenableWorker.Result.failure();
        }
        synchronized (this) {
            if (entry.state.isFinished()) return;
            if (result instanceof ListenableWorker.Result.Retry) {
                entry.state = WorkInfo.State.ENQUEUED;
                entry.progress = Data.EMPTY;
                publish();
                // Retry runs again at once, with no backoff delay as the library would apply.
                mExecutor.execute(() -> run(entry));
                return;
            }
            entry.state = result instanceof ListenableWorker.Result.Success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
            entry.output = result.getOutputData();
            entry.progress = Data.EMPTY;
            for (Entry e : mEntries.values()) {
                if (e.prerequisite == entry && e.state == WorkInfo.State.BLOCKED) {
                    e.state = entry.state == WorkInfo.State.SUCCEEDED ? WorkInfo.State.ENQUEUED : entry.state;
                }
            }
            publish();
        }
    }

    @SuppressWarnings("deprecation")
    private void waitForConstraints(Constraints constraints) {
        // Only the network type is checked, and any connected network satisfies every type other
        // than NOT_REQUIRED; other constraints such as charging or battery are ignored, and the
        // wait blocks the single work thread.
        if (constraints.getRequiredNetworkType() == NetworkType.NOT_REQUIRED) return;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        while (true) {
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) return;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    synchronized void setProgress(UUID id, Data progress) {
        Entry e = mEntries.get(id);
        if (e == null || e.state != WorkInfo.State.RUNNING) return;
        e.progress = progress;
        publish();
    }

    void setForeground(ForegroundInfo info) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(info.getNotificationId(), info.getNotification());
    }

    public synchronized LiveData<List<WorkInfo>> getWorkInfosByTagLiveData(String tag) {
        MutableLiveData<List<WorkInfo>> data = mTagLiveData.get(tag);
        if (data == null) {
            data = new MutableLiveData<>();
            mTagLiveData.put(tag, data);
            data.postValue(infosWithTag(tag));
        }
        return data;
    }

    private List<WorkInfo> infosWithTag(String tag) {
        List<WorkInfo> infos = new ArrayList<>();
        for (Entry e : mEntries.values()) {
            if (e.request.getTags().contains(tag)) infos.add(e.info());
        }
        return infos;
    }

    private void publish() {
        for (Map.Entry<String, MutableLiveData<List<WorkInfo>>> t : mTagLiveData.entrySet()) {
            t.getValue().postValue(infosWithTag(t.getKey()));
        }
    }

    private static final Operation DONE = new Operation() {
        @Override
        public Future<State.SUCCESS> getResult() {
            return CompletableFuture.completedFuture(new State.SUCCESS());
        }
    };
}
