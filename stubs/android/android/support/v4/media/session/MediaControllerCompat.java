// Stand-in for android.support.v4.media.session.MediaControllerCompat (not served): controls the app's own MediaSessionCompat found by its token and hears its changes.
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.view.KeyEvent;

public final class MediaControllerCompat {
    private final MediaSessionCompat mSession;
    private final MediaSessionCompat.Token mToken;
    private final TransportControls mTransportControls;

    public MediaControllerCompat(Context context, MediaSessionCompat session) {
        this(context, session.getSessionToken());
    }

    public MediaControllerCompat(Context context, MediaSessionCompat.Token sessionToken) {
        if (sessionToken == null) throw new IllegalArgumentException("sessionToken must not be null");
        mToken = sessionToken;
        mSession = MediaSessionCompat.forToken(sessionToken);
        // Only a session made in this process and not yet released is found; the support library's
        // controller reaches any session through its token's binder.
        if (mSession == null) throw new IllegalStateException("The session of this token is not in this process or was released");
        mTransportControls = new TransportControls(mSession);
    }

    public TransportControls getTransportControls() {
        return mTransportControls;
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mToken;
    }

    public PlaybackStateCompat getPlaybackState() {
        return mSession.mState;
    }

    public MediaMetadataCompat getMetadata() {
        return mSession.mMetadata;
    }

    public int getRepeatMode() {
        return mSession.mRepeatMode;
    }

    public int getShuffleMode() {
        return mSession.mShuffleMode;
    }

    public void registerCallback(Callback callback) {
        registerCallback(callback, null);
    }

    public void registerCallback(Callback callback, Handler handler) {
        if (callback == null) throw new IllegalArgumentException("callback must not be null");
        mSession.addControllerCallback(callback, handler != null ? handler
                : new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()));
    }

    public void unregisterCallback(Callback callback) {
        if (callback == null) throw new IllegalArgumentException("callback must not be null");
        mSession.removeControllerCallback(callback);
    }

    public boolean dispatchMediaButtonEvent(final KeyEvent keyEvent) {
        if (keyEvent == null) throw new IllegalArgumentException("KeyEvent may not be null");
        // Always reports true, because the key is only posted to the session's Callback and
        // handled later.
        mSession.dispatch(cb -> cb.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent)));
        return true;
    }

    /**
     * This Callback has no onQueueChanged, onExtrasChanged or onSessionEvent, which the support
     * library's has, so none of those is ever called here.
     */
    public abstract static class Callback {
        public Callback() {
        }

        public void onSessionDestroyed() {
        }

        public void onPlaybackStateChanged(PlaybackStateCompat state) {
        }

        public void onMetadataChanged(MediaMetadataCompat metadata) {
        }

        public void onRepeatModeChanged(int repeatMode) {
        }

        public void onShuffleModeChanged(int shuffleMode) {
        }
    }

    public static final class TransportControls {
        private final MediaSessionCompat mSession;

        TransportControls(MediaSessionCompat session) {
            mSession = session;
        }

        public void prepare() {
            mSession.dispatch(MediaSessionCompat.Callback::onPrepare);
        }

        public void play() {
            mSession.dispatch(MediaSessionCompat.Callback::onPlay);
        }

        public void playFromMediaId(final String mediaId, final Bundle extras) {
            mSession.dispatch(cb -> cb.onPlayFromMediaId(mediaId, extras));
        }

        public void skipToQueueItem(final long id) {
            mSession.dispatch(cb -> cb.onSkipToQueueItem(id));
        }

        public void pause() {
            mSession.dispatch(MediaSessionCompat.Callback::onPause);
        }

        public void stop() {
            mSession.dispatch(MediaSessionCompat.Callback::onStop);
        }

        public void seekTo(final long pos) {
            mSession.dispatch(cb -> cb.onSeekTo(pos));
        }

        public void skipToNext() {
            mSession.dispatch(MediaSessionCompat.Callback::onSkipToNext);
        }

        public void skipToPrevious() {
            mSession.dispatch(MediaSessionCompat.Callback::onSkipToPrevious);
        }

        public void setRepeatMode(final int repeatMode) {
            mSession.dispatch(cb -> cb.onSetRepeatMode(repeatMode));
        }

        public void setShuffleMode(final int shuffleMode) {
            mSession.dispatch(cb -> cb.onSetShuffleMode(shuffleMode));
        }

        public void sendCustomAction(final String action, final Bundle args) {
            mSession.dispatch(cb -> cb.onCustomAction(action, args));
        }
    }
}
