// Stand-in for androidx.media.session.MediaButtonReceiver (not served): media-key PendingIntents, and delivery of the key to the app's media browser service session.
package androidx.media.session;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;
import androidx.media.MediaBrowserServiceCompat;
import java.util.List;

public class MediaButtonReceiver extends BroadcastReceiver {
    private static final String TAG = "MediaButtonReceiver";

    @Override
    public void onReceive(Context context, final Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || !intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            Log.d(TAG, "Ignore unsupported intent: " + intent);
            return;
        }
        ComponentName service = getServiceComponentByAction(context, Intent.ACTION_MEDIA_BUTTON);
        if (service != null) {
            intent.setComponent(service);
            // Calls the API 26 method directly, where the library goes through
            // ContextCompat.startForegroundService, which uses startService on older devices.
            context.startForegroundService(intent);
            return;
        }
        service = getServiceComponentByAction(context, MediaBrowserServiceCompat.SERVICE_INTERFACE);
        if (service == null) {
            throw new IllegalStateException("Could not find any Service that handles " + Intent.ACTION_MEDIA_BUTTON
                    + " or implements a media browser service.");
        }
        final PendingResult pending = goAsync();
        final Context app = context.getApplicationContext();
        final MediaBrowserCompat[] browser = new MediaBrowserCompat[1];
        browser[0] = new MediaBrowserCompat(app, service, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                new MediaControllerCompat(app, browser[0].getSessionToken()).dispatchMediaButtonEvent(key);
                finish();
            }

            @Override
            public void onConnectionSuspended() {
                finish();
            }

            @Override
            public void onConnectionFailed() {
                finish();
            }

            private void finish() {
                browser[0].disconnect();
                if (pending != null) pending.finish();
            }
        }, null);
        browser[0].connect();
    }

    public static PendingIntent buildMediaButtonPendingIntent(Context context, long action) {
        ComponentName receiver = getServiceComponentByAction(context, null);
        if (receiver == null) {
            Log.w(TAG, "A unique media button receiver could not be found in the given context, so couldn't build a pending intent.");
            return null;
        }
        int keyCode = toKeyCode(action);
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            Log.w(TAG, "Cannot build a media button pending intent with the given action: " + action);
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setComponent(receiver);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The library maps actions through PlaybackStateCompat.toKeyCode, which also gives key codes
     * for ACTION_FAST_FORWARD and ACTION_REWIND; here those two give KEYCODE_UNKNOWN, so no
     * pending intent is built for them.
     */
    private static int toKeyCode(long action) {
        if (action == PlaybackStateCompat.ACTION_PLAY) return KeyEvent.KEYCODE_MEDIA_PLAY;
        if (action == PlaybackStateCompat.ACTION_PAUSE) return KeyEvent.KEYCODE_MEDIA_PAUSE;
        if (action == PlaybackStateCompat.ACTION_SKIP_TO_NEXT) return KeyEvent.KEYCODE_MEDIA_NEXT;
        if (action == PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) return KeyEvent.KEYCODE_MEDIA_PREVIOUS;
        if (action == PlaybackStateCompat.ACTION_STOP) return KeyEvent.KEYCODE_MEDIA_STOP;
        if (action == PlaybackStateCompat.ACTION_PLAY_PAUSE) return KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        return KeyEvent.KEYCODE_UNKNOWN;
    }

    /** The app's one service for the action, or (action null) its one media button receiver. */
    private static ComponentName getServiceComponentByAction(Context context, String action) {
        Intent query = new Intent(action == null ? Intent.ACTION_MEDIA_BUTTON : action).setPackage(context.getPackageName());
        List<ResolveInfo> found = action == null
                ? context.getPackageManager().queryBroadcastReceivers(query, 0)
                : context.getPackageManager().queryIntentServices(query, 0);
        // When more than one service matches an action, the library throws IllegalStateException;
        // this stub only logs and returns null, as it does for receivers.
        if (found.size() != 1) {
            if (found.size() > 1) Log.w(TAG, "Expected 1 component that handles " + query.getAction() + ", found " + found.size());
            return null;
        }
        ResolveInfo info = found.get(0);
        return action == null
                ? new ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }
}
