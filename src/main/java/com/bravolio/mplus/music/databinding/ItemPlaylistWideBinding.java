/*
 * Wraps the item_playlist_wide layout so callers get its root LinearLayout as a typed field
 * instead of finding it by ID. Both inflate overloads build the view tree and pass it to bind,
 * which rejects a null root and casts it. The root is also stored as mLinearLayoutContainer, so
 * that field and getRoot() hold one and the same view.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravolio.mplus.music.R;

public final class ItemPlaylistWideBinding {
    private final LinearLayout rootView;

    public final LinearLayout mLinearLayoutContainer;

    private ItemPlaylistWideBinding(LinearLayout rootView,
            LinearLayout mLinearLayoutContainer) {
        this.rootView = rootView;
        this.mLinearLayoutContainer = mLinearLayoutContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPlaylistWideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPlaylistWideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and calling addView afterwards lets parent supply
        // layout params while bind still receives the layout's own root; a true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_playlist_wide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPlaylistWideBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout mLinearLayoutContainer = (LinearLayout) rootView;

        return new ItemPlaylistWideBinding((LinearLayout) rootView, mLinearLayoutContainer);
    }
}
