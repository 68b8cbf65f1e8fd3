// Stand-in for androidx.work.WorkerParameters (not served): what WorkManager hands a worker it creates.
package androidx.work;

import java.util.Set;
import java.util.UUID;

/**
 * Lacks the library's run attempt count and executors.
 */
public final class WorkerParameters {
    final UUID mId;
    final Data mInputData;
    final Set<String> mTags;
    final WorkManager mWorkManager;

    WorkerParameters(UUID id, Data inputData, Set<String> tags, WorkManager workManager) {
        mId = id;
        mInputData = inputData;
        mTags = tags;
        mWorkManager = workManager;
    }

    public UUID getId() {
        return mId;
    }

    public Data getInputData() {
        return mInputData;
    }

    public Set<String> getTags() {
        return mTags;
    }
}
