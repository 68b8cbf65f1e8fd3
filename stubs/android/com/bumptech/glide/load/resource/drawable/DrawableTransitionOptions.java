// Stand-in for com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions (Glide, not served).
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableTransitionOptions extends TransitionOptions {

    private DrawableTransitionOptions(DrawableCrossFadeFactory factory) {
        super(factory.build());
    }

    /**
     * Of Glide's withCrossFade overloads, only this one exists here.
     */
    public static DrawableTransitionOptions withCrossFade(DrawableCrossFadeFactory drawableCrossFadeFactory) {
        return new DrawableTransitionOptions(drawableCrossFadeFactory);
    }
}
