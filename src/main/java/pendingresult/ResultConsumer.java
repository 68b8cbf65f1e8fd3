/*
 * Defines a one-method consumer that accepts a non-null R, where R extends this package's Result.
 */
package pendingresult;

import androidx.annotation.RecentlyNonNull;

public interface ResultConsumer<R extends Result> {
    
    void accept (
            @RecentlyNonNull
            R result
    );
}
