// Stand-in for androidx.media.MediaBrowserServiceCompat (not served): a Service that hands browser clients to a framework android.service.media.MediaBrowserService.
package androidx.media;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library class, this stub offers subclasses only onGetRoot, onLoadChildren and the
 * session token, with no notifyChildrenChanged, onLoadItem or onSearch. Because mService is
 * private, connected browsers are never told that children changed.
 */
public abstract class MediaBrowserServiceCompat extends Service {
    public static final String SERVICE_INTERFACE = MediaBrowserService.SERVICE_INTERFACE;

    private FrameworkService mService;
    private MediaSessionCompat.Token mSession;

    /** The framework service, running on this service's context; it checks the client and calls back here. */
    private final class FrameworkService extends MediaBrowserService {
        void attach(Context base) {
            attachBaseContext(base);
        }

        @Override
        public MediaBrowserService.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
            MediaBrowserServiceCompat.BrowserRoot root = MediaBrowserServiceCompat.this.onGetRoot(clientPackageName, clientUid, rootHints);
            return root == null ? null : new MediaBrowserService.BrowserRoot(root.getRootId(), root.getExtras());
        }

        @Override
        public void onLoadChildren(String parentId, final MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result) {
            MediaBrowserServiceCompat.this.onLoadChildren(parentId, new MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>() {
                @Override
                public void sendResult(List<MediaBrowserCompat.MediaItem> items) {
                    List<MediaBrowser.MediaItem> out = null;
                    if (items != null) {
                        out = new ArrayList<>();
                        for (MediaBrowserCompat.MediaItem item : items) {
                            out.add(new MediaBrowser.MediaItem((android.media.MediaDescription) item.getDescription().getMediaDescription(), item.getFlags()));
                        }
                    }
                    result.sendResult(out);
                }

                @Override
                public void detach() {
                    result.detach();
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mService = new FrameworkService();
        mService.attach(this);
        mService.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mService.onBind(intent);
    }

    public void setSessionToken(MediaSessionCompat.Token token) {
        if (token == null) throw new IllegalArgumentException("Session token may not be null");
        if (mSession != null) throw new IllegalStateException("The session token has already been set");
        mSession = token;
        mService.setSessionToken((MediaSession.Token) token.getToken());
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mSession;
    }

    public abstract BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints);

    public abstract void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result);

    public static final class BrowserRoot {
        private final String mRootId;
        private final Bundle mExtras;

        public BrowserRoot(String rootId, Bundle extras) {
            if (rootId == null) throw new IllegalArgumentException("The root id in BrowserRoot cannot be null");
            mRootId = rootId;
            mExtras = extras;
        }

        public String getRootId() {
            return mRootId;
        }

        public Bundle getExtras() {
            return mExtras;
        }
    }

    public abstract static class Result<T> {
        Result() {
        }

        public abstract void sendResult(T result);

        public abstract void detach();
    }
}
