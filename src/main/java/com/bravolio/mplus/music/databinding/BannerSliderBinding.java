/*
 * Wraps the _banner_slider layout, whose LinearLayout root holds one RecyclerView. inflate creates
 * the layout and passes its root to bind. bind looks up that single child and either returns the
 * holder or throws naming its id.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BannerSliderBinding {
    private final LinearLayout rootView;

    public final RecyclerView mRecyclerView;

    private BannerSliderBinding(LinearLayout rootView, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BannerSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; when attachment is asked for it happens through addView, so
        // the root passed to bind is the inflated layout itself.
        View root = inflater.inflate(R.layout._banner_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerSliderBinding bind(View rootView) {
        int id;
        // With one lookup the block has one exit path, so id always holds R.id.mRecyclerView when
        // the error line runs.
        missingId: {
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            return new BannerSliderBinding((LinearLayout) rootView, mRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
