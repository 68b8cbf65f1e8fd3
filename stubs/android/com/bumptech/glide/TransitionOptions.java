// Stand-in for com.bumptech.glide.TransitionOptions (Glide, not served): the transition shown when a resource arrives.
package com.bumptech.glide;

import com.bumptech.glide.request.transition.Transition;

public abstract class TransitionOptions {

    final Transition<?> transition;

    protected TransitionOptions(Transition<?> transition) {
        this.transition = transition;
    }
}
