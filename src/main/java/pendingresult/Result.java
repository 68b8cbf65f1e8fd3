/*
 * Requires each implementer to supply a Status through getStatus, which is annotated as never
 * null.
 */
package pendingresult;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public interface Result {

  @RecentlyNonNull
  Status getStatus();
}
