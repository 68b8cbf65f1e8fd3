package pendingresult;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.internal.a_2;

/**
 * Builds PendingResult objects whose outcome is already set before they are returned.
 */
public final class PendingResults {
    
    @RecentlyNonNull
    public static <R extends Result> PendingResult<R> immediatePendingResult (
            @RecentlyNonNull
            final R result,
            @RecentlyNonNull
            final GoogleApiClient client
    ) {
        // Fails fast on a null result, before the status is read on the next line.
        a_2.k (result, "Result must not be null");
        // Accepts a result only when its status reports O() false. The message names SUCCESS as
        // the rejected case.
        a_2.b (!result.getStatus ().O (), "Status code must not be SUCCESS");
        final BasePendingResult<R> basePendingResult = new ImmediatePendingResult (client, result);
        // The result is set before returning, so the caller never sees an unset pending result.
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
        a_2.k (status, "Result must not be null");
        // Unlike immediatePendingResult, the status is not checked here, so any status value is
        // accepted.
        final BasePendingResult<Status> basePendingResult = new p_2 (clientContext);
        basePendingResult.setResult (status);
        return basePendingResult;
    }
    
    /**
     * Holds the caller's result so a failure path yields that same object.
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
            // Ignores the given status and always returns the stored result, so a failure path
            // cannot substitute another object.
            return this.result;
        }
    }
}
