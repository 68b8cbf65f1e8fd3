/*
 * Gives typed access to the views of R.layout.activity_library: a CoordinatorLayout root with a
 * FrameLayout and three TextViews. The inflate overloads build the tree and pass its root to bind.
 * bind looks up the four children by ID in a fixed order and creates an instance only once every
 * one is found. If any is absent, it throws a NullPointerException that names the first missing
 * ID, so the public fields are never null.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLibraryBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout mFrameLayoutFragment;

    @NonNull
    public final TextView mTextViewAlbum;

    @NonNull
    public final TextView mTextViewArtist;

    @NonNull
    public final TextView mTextViewSong;

    private ActivityLibraryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout mFrameLayoutFragment, @NonNull TextView mTextViewAlbum,
            @NonNull TextView mTextViewArtist, @NonNull TextView mTextViewSong) {
        this.rootView = rootView;
        this.mFrameLayoutFragment = mFrameLayoutFragment;
        this.mTextViewAlbum = mTextViewAlbum;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewSong = mTextViewSong;
    }

    /**
     * Returns the same root that bind was given, cast to CoordinatorLayout.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root is detached and has no parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent;
        // attaching, if asked for, is done on the next lines.
        View root = inflater.inflate(R.layout.activity_library, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLibraryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID to id first, so breaking out leaves id naming the first child
        // not found; lookups after it are skipped.
        missingId: {
            id = R.id.mFrameLayoutFragment;
            // A view with this ID that is not a FrameLayout throws ClassCastException here, not
            // the missing-view error.
            FrameLayout mFrameLayoutFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mFrameLayoutFragment == null) {
                break missingId;
            }

            id = R.id.mTextViewAlbum;
            TextView mTextViewAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewAlbum == null) {
                break missingId;
            }

            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewSong;
            TextView mTextViewSong = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewSong == null) {
                break missingId;
            }

            // Runs only after all four lookups succeeded; the root cast fails with
            // ClassCastException if the bound view is not a CoordinatorLayout.
            return new ActivityLibraryBinding((CoordinatorLayout) rootView, mFrameLayoutFragment,
                    mTextViewAlbum, mTextViewArtist, mTextViewSong);
        }
        // If only the album label is absent, the message is "Missing required view with ID:
        // <package>:id/mTextViewAlbum".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
