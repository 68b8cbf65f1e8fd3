// Stand-in for com.bumptech.glide.request.transition.Transition (Glide, not served): shows a new resource on a view.
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface Transition<R> {

    /** Returns true when it has put current on the view itself. */
    boolean transition(R current, ViewAdapter adapter);

    interface ViewAdapter {
        View getView();

        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }
}
