// Stand-in for android.support.v4.media.MediaBrowserCompat (not served): connects to a media browser service through android.media.browse.MediaBrowser.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaBrowserCompat {
    private final MediaBrowser mBrowser;

    public MediaBrowserCompat(Context context, ComponentName serviceComponent, ConnectionCallback callback, Bundle rootHints) {
        mBrowser = new MediaBrowser(context, serviceComponent, callback.mFrameworkCallback, rootHints);
    }

    public void connect() {
        mBrowser.connect();
    }

    public void disconnect() {
        mBrowser.disconnect();
    }

    public boolean isConnected() {
        return mBrowser.isConnected();
    }

    public String getRoot() {
        return mBrowser.getRoot();
    }

    public ComponentName getServiceComponent() {
        return mBrowser.getServiceComponent();
    }

    public MediaSessionCompat.Token getSessionToken() {
        return MediaSessionCompat.Token.fromToken(mBrowser.getSessionToken());
    }

    public static class ConnectionCallback {
        final MediaBrowser.ConnectionCallback mFrameworkCallback = new MediaBrowser.ConnectionCallback() {
            @Override
            public void onConnected() {
                ConnectionCallback.this.onConnected();
            }

            @Override
            public void onConnectionSuspended() {
                ConnectionCallback.this.onConnectionSuspended();
            }

            @Override
            public void onConnectionFailed() {
                ConnectionCallback.this.onConnectionFailed();
            }
        };

        public ConnectionCallback() {
        }

        public void onConnected() {
        }

        public void onConnectionSuspended() {
        }

        public void onConnectionFailed() {
        }
    }

    public static class MediaItem {
        public static final int FLAG_BROWSABLE = MediaBrowser.MediaItem.FLAG_BROWSABLE;
        public static final int FLAG_PLAYABLE = MediaBrowser.MediaItem.FLAG_PLAYABLE;

        private final int mFlags;
        private final MediaDescriptionCompat mDescription;

        /**
         * A description with an empty media id is accepted here, whereas the support library's
         * MediaItem throws IllegalArgumentException for it.
         */
        public MediaItem(MediaDescriptionCompat description, int flags) {
            if (description == null) throw new IllegalArgumentException("description cannot be null");
            mDescription = description;
            mFlags = flags;
        }

        public int getFlags() {
            return mFlags;
        }

        public boolean isBrowsable() {
            return (mFlags & FLAG_BROWSABLE) != 0;
        }

        public boolean isPlayable() {
            return (mFlags & FLAG_PLAYABLE) != 0;
        }

        public MediaDescriptionCompat getDescription() {
            return mDescription;
        }

        public String getMediaId() {
            return mDescription.getMediaId();
        }
    }
}
