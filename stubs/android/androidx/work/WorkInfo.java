// Stand-in for androidx.work.WorkInfo (not served): a snapshot of one piece of work's state, progress and output.
package androidx.work;

import java.util.Set;
import java.util.UUID;

/**
 * Lacks the library's run attempt count; each snapshot carries only id, state, output, progress
 * and tags.
 */
public final class WorkInfo {
    private final UUID mId;
    private final State mState;
    private final Data mOutputData;
    private final Data mProgress;
    private final Set<String> mTags;

    WorkInfo(UUID id, State state, Data outputData, Data progress, Set<String> tags) {
        mId = id;
        mState = state;
        mOutputData = outputData;
        mProgress = progress;
        mTags = tags;
    }

    public UUID getId() {
        return mId;
    }

    public State getState() {
        return mState;
    }

    public Data getOutputData() {
        return mOutputData;
    }

    public Data getProgress() {
        return mProgress;
    }

    public Set<String> getTags() {
        return mTags;
    }

    @Override
    public String toString() {
        return "WorkInfo{id=" + mId + ", state=" + mState + ", outputData=" + mOutputData + ", progress=" + mProgress + ", tags=" + mTags + "}";
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
