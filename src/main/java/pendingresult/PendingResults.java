/*
 * Builds Play services PendingResult objects that already hold their answer. Each factory rejects
 * a null input, wraps the input in a BasePendingResult bound to the given client, and calls
 * setResult before returning, so callers need not wait. The imports of PendingResult and Result
 * name the com.google.android.gms types, which take precedence over this package's classes of the
 * same names within this file.
 */
package pendingresult;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;

public final class PendingResults {
    
    @RecentlyNonNull
    public static <R extends Result> PendingResult<R> immediatePendingResult (
            @RecentlyNonNull
            final R result,
            @RecentlyNonNull
            final GoogleApiClient client
    ) {
        // Runs before the status check, so a null result fails here with this message instead of
        // failing inside getStatus().
        Preconditions.checkNotNull (result, "Result must not be null");
        // Accepts a result only when its status reports isSuccess() false. The message names SUCCESS as
        // the rejected case.
        Preconditions.checkArgument (!result.getStatus ().isSuccess (), "Status code must not be SUCCESS");
        final BasePendingResult<R> basePendingResult = new ImmediatePendingResult (client, result);
        // The result is set on the new object before it is returned, so it is already complete
        // when the caller first sees it.
        basePendingResult.setResult (result);
        return basePendingResult;
    }
    
    @RecentlyNonNull
    public static PendingResult<Status> immediateFailedPendingResult (
            @RecentlyNonNull
            final Status status,
            @RecentlyNonNull
            final GoogleApiClient clientContext
    ) {
        // Unlike immediatePendingResult, only null is rejected here; a status is accepted whatever
        // isSuccess() reports.
        Preconditions.checkNotNull (status, "Result must not be null");
        final BasePendingResult<Status> basePendingResult = new StatusPendingResult (clientContext);
        basePendingResult.setResult (status);
        return basePendingResult;
    }
    
    /**
     * Keeps the caller's result, so that whenever the base class asks for a failed result it gets
     * back this same object instead of one built from the status.
     */
    private static final class ImmediatePendingResult<R extends Result> extends BasePendingResult<R> {
        
        private final R result;
        
        public ImmediatePendingResult (
                final GoogleApiClient client,
                final R result
        ) {
            super (client);
            this.result = result;
        }
        
        @Override
        protected final R createFailedResult (
                final Status status
        ) {
            // The status argument is ignored; for example, a result whose status holds an error
            // code is returned unchanged.
            return this.result;
        }
    }
}
