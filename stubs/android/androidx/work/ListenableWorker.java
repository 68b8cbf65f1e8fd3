// Stand-in for androidx.work.ListenableWorker (not served): base of workers; reports progress and foreground info to WorkManager.
package androidx.work;

import android.content.Context;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public abstract class ListenableWorker {
    private final Context mAppContext;
    private final WorkerParameters mWorkerParams;
    volatile boolean mStopped;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        mAppContext = appContext;
        mWorkerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return mAppContext;
    }

    public final UUID getId() {
        return mWorkerParams.getId();
    }

    public final Data getInputData() {
        return mWorkerParams.getInputData();
    }

    public final Set<String> getTags() {
        return mWorkerParams.getTags();
    }

    public final boolean isStopped() {
        return mStopped;
    }

    /** Runs the work on WorkManager's thread and returns how it ended. */
    public abstract Result startWork();

    /**
     * Progress goes to the WorkManager at once and an already completed Future is returned; the
     * library returns a ListenableFuture that completes only after the progress is stored.
     */
    public final Future<Void> setProgressAsync(Data data) {
        mWorkerParams.mWorkManager.setProgress(getId(), data);
        return CompletableFuture.completedFuture(null);
    }

    public final Future<Void> setForegroundAsync(ForegroundInfo foregroundInfo) {
        mWorkerParams.mWorkManager.setForeground(foregroundInfo);
        return CompletableFuture.completedFuture(null);
    }

    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success(Data.EMPTY);
        }

        public static Result success(Data outputData) {
            return new Success(outputData);
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure(Data.EMPTY);
        }

        public static Result failure(Data outputData) {
            return new Failure(outputData);
        }

        public Data getOutputData() {
            return Data.EMPTY;
        }

        public static final class Success extends Result {
            private final Data mOutputData;

            Success(Data outputData) {
                mOutputData = outputData;
            }

            @Override
            public Data getOutputData() {
                return mOutputData;
            }
        }

        public static final class Failure extends Result {
            private final Data mOutputData;

            Failure(Data outputData) {
                mOutputData = outputData;
            }

            @Override
            public Data getOutputData() {
                return mOutputData;
            }
        }

        public static final class Retry extends Result {
        }
    }
}
