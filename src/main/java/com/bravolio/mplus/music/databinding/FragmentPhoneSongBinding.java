/*
 * Holds the fragment_phone_song layout's LinearLayout root together with its recycler view and
 * toolbar. inflate creates the view tree, and bind checks the two children in order, throwing with
 * the resource name of the first missing one. The root is cast to LinearLayout only when the
 * binding is built, after both lookups have passed.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPhoneSongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final Toolbar mToolbar;

    private FragmentPhoneSongBinding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView mRecyclerView,
                                     @NonNull Toolbar mToolbar) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mToolbar = mToolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root stays detached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static FragmentPhoneSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneSongBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the inflated root for bind; the explicit addView
        // then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_phone_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneSongBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // Checked only after mRecyclerView was found, so if both views are missing the message
            // names mRecyclerView.
            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            return new FragmentPhoneSongBinding((LinearLayout) rootView, mRecyclerView, mToolbar);
        }
        // The break leaves id at the failed ID, and getResourceName gives it as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
