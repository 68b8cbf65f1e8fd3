/*
 * Declares a pending result over this package's Result type. A caller either registers a callback,
 * which receives a Status rather than an R, or calls await with a time and a TimeUnit to get the
 * R.
 */
package pendingresult;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    
    public abstract void setResultCallback (
            @RecentlyNonNull
            ResultCallback callback
    );
    
    public abstract R await (
            long time,
            @RecentlyNonNull
            TimeUnit unit
    );
    
    public interface ResultCallback {
        
        void onResult (
                @RecentlyNonNull
                Status status
        );
    }
}
