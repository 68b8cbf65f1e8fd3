// Stand-in for androidx.work.ExistingWorkPolicy (not served): what enqueueing under a taken unique name does.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE
}
