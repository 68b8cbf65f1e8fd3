// Stand-in for android.support.v4.media.session.PlaybackStateCompat (not served): wraps android.media.session.PlaybackState, plus the compat repeat/shuffle constants.
package android.support.v4.media.session;

import android.media.session.PlaybackState;

public final class PlaybackStateCompat {
    public static final long ACTION_STOP = PlaybackState.ACTION_STOP;
    public static final long ACTION_PAUSE = PlaybackState.ACTION_PAUSE;
    public static final long ACTION_PLAY = PlaybackState.ACTION_PLAY;
    public static final long ACTION_SKIP_TO_PREVIOUS = PlaybackState.ACTION_SKIP_TO_PREVIOUS;
    public static final long ACTION_SKIP_TO_NEXT = PlaybackState.ACTION_SKIP_TO_NEXT;
    public static final long ACTION_SEEK_TO = PlaybackState.ACTION_SEEK_TO;
    public static final long ACTION_PLAY_PAUSE = PlaybackState.ACTION_PLAY_PAUSE;
    public static final long ACTION_PLAY_FROM_MEDIA_ID = PlaybackState.ACTION_PLAY_FROM_MEDIA_ID;
    public static final long ACTION_SKIP_TO_QUEUE_ITEM = PlaybackState.ACTION_SKIP_TO_QUEUE_ITEM;
    public static final long ACTION_SET_REPEAT_MODE = 1 << 18;
    public static final long ACTION_SET_SHUFFLE_MODE = 1 << 21;

    public static final int STATE_NONE = PlaybackState.STATE_NONE;
    public static final int STATE_STOPPED = PlaybackState.STATE_STOPPED;
    public static final int STATE_PAUSED = PlaybackState.STATE_PAUSED;
    public static final int STATE_PLAYING = PlaybackState.STATE_PLAYING;
    public static final int STATE_BUFFERING = PlaybackState.STATE_BUFFERING;
    public static final int STATE_ERROR = PlaybackState.STATE_ERROR;
    public static final int STATE_CONNECTING = PlaybackState.STATE_CONNECTING;
    public static final int STATE_SKIPPING_TO_NEXT = PlaybackState.STATE_SKIPPING_TO_NEXT;
    public static final int STATE_SKIPPING_TO_PREVIOUS = PlaybackState.STATE_SKIPPING_TO_PREVIOUS;

    public static final long PLAYBACK_POSITION_UNKNOWN = PlaybackState.PLAYBACK_POSITION_UNKNOWN;

    public static final int REPEAT_MODE_INVALID = -1;
    public static final int REPEAT_MODE_NONE = 0;
    public static final int REPEAT_MODE_ONE = 1;
    public static final int REPEAT_MODE_ALL = 2;
    public static final int REPEAT_MODE_GROUP = 3;

    public static final int SHUFFLE_MODE_INVALID = -1;
    public static final int SHUFFLE_MODE_NONE = 0;
    public static final int SHUFFLE_MODE_ALL = 1;
    public static final int SHUFFLE_MODE_GROUP = 2;

    private final PlaybackState mState;

    private PlaybackStateCompat(PlaybackState state) {
        mState = state;
    }

    public static PlaybackStateCompat fromPlaybackState(Object state) {
        return state == null ? null : new PlaybackStateCompat((PlaybackState) state);
    }

    public Object getPlaybackState() {
        return mState;
    }

    public int getState() {
        return mState.getState();
    }

    public long getPosition() {
        return mState.getPosition();
    }

    public long getBufferedPosition() {
        return mState.getBufferedPosition();
    }

    public float getPlaybackSpeed() {
        return mState.getPlaybackSpeed();
    }

    public long getActions() {
        return mState.getActions();
    }

    public long getLastPositionUpdateTime() {
        return mState.getLastPositionUpdateTime();
    }

    public CharSequence getErrorMessage() {
        return mState.getErrorMessage();
    }

    @Override
    public String toString() {
        return mState.toString();
    }

    public static final class Builder {
        private final PlaybackState.Builder mBuilder = new PlaybackState.Builder();

        public Builder() {
        }

        public Builder(PlaybackStateCompat source) {
            if (source != null) {
                // Copies only the state, position, speed, update time, actions and buffered
                // position; the androidx copy constructor also keeps the error code and message,
                // custom actions, extras and active queue item id.
                mBuilder.setState(source.getState(), source.getPosition(), source.getPlaybackSpeed(), source.getLastPositionUpdateTime())
                        .setActions(source.getActions()).setBufferedPosition(source.getBufferedPosition());
            }
        }

        public Builder setState(int state, long position, float playbackSpeed) {
            mBuilder.setState(state, position, playbackSpeed);
            return this;
        }

        public Builder setState(int state, long position, float playbackSpeed, long updateTime) {
            mBuilder.setState(state, position, playbackSpeed, updateTime);
            return this;
        }

        public Builder setActions(long capabilities) {
            mBuilder.setActions(capabilities);
            return this;
        }

        public Builder setBufferedPosition(long bufferedPosition) {
            mBuilder.setBufferedPosition(bufferedPosition);
            return this;
        }

        public Builder setErrorMessage(int errorCode, CharSequence errorMessage) {
            // The error code is ignored here; androidx stores it and returns it from getErrorCode.
            mBuilder.setErrorMessage(errorMessage);
            return this;
        }

        public PlaybackStateCompat build() {
            return new PlaybackStateCompat(mBuilder.build());
        }
    }
}
