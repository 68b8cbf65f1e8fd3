/*
 * Binds fragment_phone_song_list, a layout made of a single RecyclerView with no child IDs to look
 * up. bind checks the root for null and casts it, so getRoot and mRecyclerView return the same
 * object, and this binding has no missing-view error path.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

public final class FragmentPhoneSongListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    private FragmentPhoneSongListBinding(@NonNull RecyclerView rootView,
                                         @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneSongListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneSongListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_phone_song_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneSongListBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so without this check the constructor could store null in
        // both fields. With it, a null root fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RecyclerView throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentPhoneSongListBinding(recyclerView, recyclerView);
    }
}
