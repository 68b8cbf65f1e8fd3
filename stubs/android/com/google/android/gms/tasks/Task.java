// Stand-in for com.google.android.gms.tasks.Task (Play services, not served): a completed task (Tasks makes them).
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /** The result; the task's exception is thrown as is when it is an exceptionType. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        // Play services throws RuntimeExecutionException here instead.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }
}
