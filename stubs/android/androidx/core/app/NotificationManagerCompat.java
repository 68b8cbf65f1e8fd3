// Stand-in for androidx.core.app.NotificationManagerCompat (androidx.core, not served): hands on to NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Forwards notify and cancel to the system NotificationManager with a null tag.
 */
public final class NotificationManagerCompat {
    private final NotificationManager mNotificationManager;

    private NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public void notify(int id, Notification notification) {
        mNotificationManager.notify(null, id, notification);
    }

    public void cancel(int id) {
        mNotificationManager.cancel(null, id);
    }
}
