// Stand-in for androidx.media.app.NotificationCompat (not served): MediaStyle, applied as the framework's Notification.MediaStyle.
package androidx.media.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;

public class NotificationCompat {
    public static class MediaStyle extends androidx.core.app.NotificationCompat.Style {
        private int[] mActionsToShowInCompact;
        private MediaSessionCompat.Token mToken;
        private boolean mShowCancelButton;
        private PendingIntent mCancelButtonIntent;

        public MediaStyle() {
        }

        public MediaStyle setShowActionsInCompactView(int... actions) {
            mActionsToShowInCompact = actions;
            return this;
        }

        public MediaStyle setMediaSession(MediaSessionCompat.Token token) {
            mToken = token;
            return this;
        }

        /** The cancel button only exists before Lollipop; the framework style has none. */
        public MediaStyle setShowCancelButton(boolean show) {
            mShowCancelButton = show;
            return this;
        }

        public MediaStyle setCancelButtonIntent(PendingIntent pendingIntent) {
            mCancelButtonIntent = pendingIntent;
            return this;
        }

        @Override
        public void apply(NotificationBuilderWithBuilderAccessor builder) {
            // The library marks notifications on devices before Lollipop as ongoing when the
            // cancel button is shown; this stub always applies the framework style and never reads
            // either cancel-button field.
            Notification.MediaStyle style = new Notification.MediaStyle();
            if (mActionsToShowInCompact != null) style.setShowActionsInCompactView(mActionsToShowInCompact);
            if (mToken != null) style.setMediaSession((MediaSession.Token) mToken.getToken());
            builder.getBuilder().setStyle(style);
        }
    }
}
