/*
 * Resolves the _publisher_card layout into a FrameLayout root, which is also mFrameLayout, plus an
 * image, a RecyclerView and two text views looked up by id. inflate builds the tree and calls
 * bind; bind can also bind an existing tree. Only the four children go through id lookup, and the
 * first one absent aborts binding with an exception.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class PublisherCardBinding {
    /**
     * Holds the same reference as mFrameLayout.
     */
    private final FrameLayout rootView;

    public final ImageView componentBackground;

    public final RecyclerView componentRecycler;

    public final TextView componentSubTitle;

    public final TextView componentTitle;

    /**
     * Comes from the root cast at the end of bind, so it exists whenever the four lookups succeed
     * and the root is a FrameLayout.
     */
    public final FrameLayout mFrameLayout;

    private PublisherCardBinding(FrameLayout rootView, ImageView componentBackground,
            RecyclerView componentRecycler, TextView componentSubTitle, TextView componentTitle,
            FrameLayout mFrameLayout) {
        this.rootView = rootView;
        this.componentBackground = componentBackground;
        this.componentRecycler = componentRecycler;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
        this.mFrameLayout = mFrameLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublisherCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublisherCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done separately so the method
        // still returns the card's root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout._publisher_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublisherCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Falling out of this block happens only through a break, with id set to the first child
        // that was not found.
        missingId: {
            id = R.id.componentBackground;
            // findChildViewById skips rootView itself and returns null when rootView has no
            // children to search.
            ImageView componentBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (componentBackground == null) {
                break missingId;
            }

            id = R.id.componentRecycler;
            RecyclerView componentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (componentRecycler == null) {
                break missingId;
            }

            id = R.id.componentSubTitle;
            TextView componentSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (componentSubTitle == null) {
                break missingId;
            }

            id = R.id.componentTitle;
            // Example: if only componentTitle is absent, three lookups pass, id is
            // R.id.componentTitle, and the message names it.
            TextView componentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (componentTitle == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a wrong root type holding all four ids
            // fails here with ClassCastException.
            FrameLayout mFrameLayout = (FrameLayout) rootView;

            return new PublisherCardBinding((FrameLayout) rootView, componentBackground,
                    componentRecycler, componentSubTitle, componentTitle, mFrameLayout);
        }
        // Converts the failing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
