// Stand-in for com.bumptech.glide.request.transition.DrawableCrossFadeFactory (Glide, not served): fades the new drawable in over the old one.
package com.bumptech.glide.request.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class DrawableCrossFadeFactory {

    private final int duration;
    private final boolean isCrossFadeEnabled;

    protected DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    /**
     * Glide chooses the transition per load and skips it for memory-cache hits; this one fades on
     * every load.
     */
    public Transition<Drawable> build() {
        return (current, adapter) -> {
            Drawable previous = adapter.getCurrentDrawable();
            TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                    previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), current});
            fade.setCrossFadeEnabled(isCrossFadeEnabled);
            fade.startTransition(duration);
            adapter.setDrawable(fade);
            return true;
        };
    }

    public static class Builder {
        private static final int DEFAULT_DURATION_MS = 300;
        private final int durationMillis;
        private boolean isCrossFadeEnabled;

        public Builder() {
            this(DEFAULT_DURATION_MS);
        }

        public Builder(int durationMillis) {
            this.durationMillis = durationMillis;
        }

        public Builder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            this.isCrossFadeEnabled = isCrossFadeEnabled;
            return this;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(durationMillis, isCrossFadeEnabled);
        }
    }
}
