// Stand-in for androidx.core.app.NotificationBuilderWithBuilderAccessor (androidx.core, not served): how a Style reaches the framework builder.
package androidx.core.app;

import android.app.Notification;

public interface NotificationBuilderWithBuilderAccessor {
    Notification.Builder getBuilder();
}
