/*
 * Gives typed access to the views of R.layout.activity_create_playlist: a LinearLayout root that
 * holds a FrameLayout, a second LinearLayout and a RecyclerView. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up the three children by ID, one after another,
 * and creates an instance only when all three exist. Otherwise it throws a NullPointerException
 * that names the first ID it could not find, so a caller never gets a partly filled object.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCreatePlaylistBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout mFrameLayoutCreate;

    @NonNull
    public final LinearLayout mLinearLayoutCreate;

    @NonNull
    public final RecyclerView mRecyclerView;

    private ActivityCreatePlaylistBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout mFrameLayoutCreate, @NonNull LinearLayout mLinearLayoutCreate,
            @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mFrameLayoutCreate = mFrameLayoutCreate;
        this.mLinearLayoutCreate = mLinearLayoutCreate;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Returns the same view that bind received, cast to LinearLayout, which is the view a caller
     * installs or attaches.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when a parent is given, so the parent only supplies
        // layout parameters and inflate returns the new root instead of the parent; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_create_playlist, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreatePlaylistBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before it searches, so breaking out of this block leaves
        // id naming the first view that is absent; if only mRecyclerView is missing, the message
        // ends with "<package>:id/mRecyclerView".
        missingId: {
            id = R.id.mFrameLayoutCreate;
            FrameLayout mFrameLayoutCreate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mFrameLayoutCreate == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutCreate;
            LinearLayout mLinearLayoutCreate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutCreate == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // The cast needs the bound view to be a LinearLayout; any other root fails here with
            // ClassCastException even after all children were found.
            return new ActivityCreatePlaylistBinding((LinearLayout) rootView, mFrameLayoutCreate,
                    mLinearLayoutCreate, mRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
