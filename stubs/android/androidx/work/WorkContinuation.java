// Stand-in for androidx.work.WorkContinuation (not served): a chain of work started by beginUniqueWork, enqueued as a whole.
package androidx.work;

public abstract class WorkContinuation {
    public abstract Operation enqueue();
}
