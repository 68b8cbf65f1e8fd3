// Stand-in for androidx.work.WorkRequest (not served): a worker class with its id, input, constraints and tags.
package androidx.work;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    private final UUID mId = UUID.randomUUID();
    final Class<? extends ListenableWorker> mWorkerClass;
    final Data mInputData;
    final Constraints mConstraints;
    final Set<String> mTags;

    WorkRequest(Builder<?, ?> builder) {
        mWorkerClass = builder.mWorkerClass;
        mInputData = builder.mInputData;
        mConstraints = builder.mConstraints;
        mTags = Collections.unmodifiableSet(new LinkedHashSet<>(builder.mTags));
    }

    public UUID getId() {
        return mId;
    }

    public String getStringId() {
        return mId.toString();
    }

    public Set<String> getTags() {
        return mTags;
    }

    /**
     * Unlike the library builder, has no initial delay, backoff or result-retention setters; only
     * input, constraints and tags are kept.
     */
    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> mWorkerClass;
        Data mInputData = Data.EMPTY;
        Constraints mConstraints = Constraints.NONE;
        final Set<String> mTags = new LinkedHashSet<>();

        Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkerClass = workerClass;
            mTags.add(workerClass.getName());
        }

        abstract B getThis();

        public abstract W build();

        public final B setInputData(Data inputData) {
            mInputData = inputData;
            return getThis();
        }

        public final B setConstraints(Constraints constraints) {
            mConstraints = constraints;
            return getThis();
        }

        public final B addTag(String tag) {
            mTags.add(tag);
            return getThis();
        }
    }
}
