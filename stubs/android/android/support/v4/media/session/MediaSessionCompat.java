// Stand-in for android.support.v4.media.session.MediaSessionCompat (not served): a framework android.media.session.MediaSession plus the in-process link from controllers to this session's Callback.
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaSessionCompat {
    /**
     * Every session made in this process is kept here under its framework token until release, so
     * that a controller built from a token reaches the session object directly rather than through
     * a binder as in the support library.
     */
    private static final Map<MediaSession.Token, MediaSessionCompat> sSessions = new HashMap<>();

    private final Context mContext;
    private final MediaSession mSession;
    private final Token mToken;
    private final Map<MediaControllerCompat.Callback, Handler> mControllerCallbacks = new LinkedHashMap<>();
    private volatile Callback mCallback;
    private volatile Handler mCallbackHandler;
    private boolean mActive;
    volatile MediaMetadataCompat mMetadata;
    volatile PlaybackStateCompat mState;
    volatile int mRepeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
    volatile int mShuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE;

    public MediaSessionCompat(Context context, String tag) {
        mContext = context;
        mSession = new MediaSession(context, tag);
        mToken = new Token(mSession.getSessionToken());
        synchronized (sSessions) {
            sSessions.put(mSession.getSessionToken(), this);
        }
    }

    static MediaSessionCompat forToken(Token token) {
        synchronized (sSessions) {
            return token == null ? null : sSessions.get((MediaSession.Token) token.getToken());
        }
    }

    public void setCallback(Callback callback) {
        setCallback(callback, null);
    }

    public void setCallback(Callback callback, Handler handler) {
        mCallbackHandler = handler != null ? handler
                : new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        mCallback = callback;
        if (callback != null) callback.mSession = this;
        mSession.setCallback(callback == null ? null : callback.mFrameworkCallback, mCallbackHandler);
    }

    public Token getSessionToken() {
        return mToken;
    }

    public MediaControllerCompat getController() {
        return new MediaControllerCompat(mContext, mToken);
    }

    public void setActive(boolean active) {
        mActive = active;
        mSession.setActive(active);
    }

    public boolean isActive() {
        return mActive;
    }

    /**
     * Controllers registered through MediaControllerCompat hear each change on their own handlers,
     * straight from this object rather than through the framework session.
     */
    public void setMetadata(final MediaMetadataCompat metadata) {
        mMetadata = metadata;
        mSession.setMetadata(metadata == null ? null : (android.media.MediaMetadata) metadata.getMediaMetadata());
        notifyControllers(cb -> cb.onMetadataChanged(metadata));
    }

    public void setPlaybackState(final PlaybackStateCompat state) {
        mState = state;
        mSession.setPlaybackState(state == null ? null : (android.media.session.PlaybackState) state.getPlaybackState());
        notifyControllers(cb -> cb.onPlaybackStateChanged(state));
    }

    public void setRepeatMode(final int repeatMode) {
        if (mRepeatMode == repeatMode) return;
        mRepeatMode = repeatMode;
        notifyControllers(cb -> cb.onRepeatModeChanged(repeatMode));
    }

    public void setShuffleMode(final int shuffleMode) {
        if (mShuffleMode == shuffleMode) return;
        mShuffleMode = shuffleMode;
        notifyControllers(cb -> cb.onShuffleModeChanged(shuffleMode));
    }

    public void release() {
        mSession.release();
        synchronized (sSessions) {
            sSessions.remove(mSession.getSessionToken());
        }
        notifyControllers(MediaControllerCompat.Callback::onSessionDestroyed);
        synchronized (mControllerCallbacks) {
            mControllerCallbacks.clear();
        }
    }

    void addControllerCallback(MediaControllerCompat.Callback callback, Handler handler) {
        synchronized (mControllerCallbacks) {
            mControllerCallbacks.put(callback, handler);
        }
    }

    void removeControllerCallback(MediaControllerCompat.Callback callback) {
        synchronized (mControllerCallbacks) {
            mControllerCallbacks.remove(callback);
        }
    }

    interface Action<T> {
        void run(T target);
    }

    private void notifyControllers(final Action<MediaControllerCompat.Callback> action) {
        List<Map.Entry<MediaControllerCompat.Callback, Handler>> targets;
        synchronized (mControllerCallbacks) {
            targets = new ArrayList<>(mControllerCallbacks.entrySet());
        }
        for (final Map.Entry<MediaControllerCompat.Callback, Handler> t : targets) {
            t.getValue().post(() -> action.run(t.getKey()));
        }
    }

    /** A command from a controller reaches the Callback on its handler, as a binder call would. */
    void dispatch(final Action<Callback> action) {
        final Callback callback = mCallback;
        if (callback != null) mCallbackHandler.post(() -> action.run(callback));
    }

    public static final class Token {
        private final Object mInner;

        Token(Object inner) {
            mInner = inner;
        }

        public static Token fromToken(Object token) {
            return token == null ? null : new Token(token);
        }

        public Object getToken() {
            return mInner;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Token && mInner.equals(((Token) o).mInner);
        }

        @Override
        public int hashCode() {
            return mInner.hashCode();
        }
    }

    public abstract static class Callback {
        volatile MediaSessionCompat mSession;

        final MediaSession.Callback mFrameworkCallback = new MediaSession.Callback() {
            @Override public void onPlay() { Callback.this.onPlay(); }
            @Override public void onPause() { Callback.this.onPause(); }
            @Override public void onStop() { Callback.this.onStop(); }
            @Override public void onPrepare() { Callback.this.onPrepare(); }
            @Override public void onSkipToNext() { Callback.this.onSkipToNext(); }
            @Override public void onSkipToPrevious() { Callback.this.onSkipToPrevious(); }
            @Override public void onSkipToQueueItem(long id) { Callback.this.onSkipToQueueItem(id); }
            @Override public void onSeekTo(long pos) { Callback.this.onSeekTo(pos); }
            @Override public void onPlayFromMediaId(String mediaId, Bundle extras) { Callback.this.onPlayFromMediaId(mediaId, extras); }
            @Override public void onCustomAction(String action, Bundle extras) { Callback.this.onCustomAction(action, extras); }
            @Override public boolean onMediaButtonEvent(Intent intent) { return Callback.this.onMediaButtonEvent(intent); }
        };

        public Callback() {
        }

        /** Turns a media key into the command it stands for, when the playback state offers that action. */
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            KeyEvent event = mediaButtonIntent == null ? null : mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) return false;
            MediaSessionCompat session = mSession;
            PlaybackStateCompat state = session == null ? null : session.mState;
            long actions = state == null ? 0 : state.getActions();
            boolean playing = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    if ((actions & PlaybackStateCompat.ACTION_PLAY) == 0) return false;
                    onPlay();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if ((actions & PlaybackStateCompat.ACTION_PAUSE) == 0) return false;
                    onPause();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    if ((actions & PlaybackStateCompat.ACTION_STOP) == 0) return false;
                    onStop();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) == 0) return false;
                    onSkipToNext();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    if ((actions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) == 0) return false;
                    onSkipToPrevious();
                    return true;
                // A single press of play-pause or the headset hook toggles at once here; the
                // support library's Callback waits for a possible second tap, which it turns into
                // skip to next.
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    if (playing && (actions & (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PAUSE)) != 0) {
                        onPause();
                    } else if (!playing && (actions & (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY)) != 0) {
                        onPlay();
                    }
                    return true;
                default:
                    return false;
            }
        }

        public void onPrepare() {
        }

        public void onPlay() {
        }

        public void onPlayFromMediaId(String mediaId, Bundle extras) {
        }

        public void onSkipToQueueItem(long id) {
        }

        public void onPause() {
        }

        public void onSkipToNext() {
        }

        public void onSkipToPrevious() {
        }

        public void onStop() {
        }

        public void onSeekTo(long pos) {
        }

        public void onSetRepeatMode(int repeatMode) {
        }

        public void onSetShuffleMode(int shuffleMode) {
        }

        public void onCustomAction(String action, Bundle extras) {
        }
    }
}
