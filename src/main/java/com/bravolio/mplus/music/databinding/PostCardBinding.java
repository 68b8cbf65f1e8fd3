/*
 * Resolves the _post_card layout into its LinearLayout root and six child views: two images and
 * four text views. inflate creates the tree and passes the root to bind. bind looks each child up
 * by id, in the order the fields are declared, and stops at the first one that is absent. Unlike
 * several sibling bindings, no field here refers to the root itself. Every reference is either
 * found beneath the root or the call throws.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class PostCardBinding {
    /**
     * The card's root, which getRoot returns. bind casts it to LinearLayout only after all six
     * lookups.
     */
    private final LinearLayout rootView;

    public final ImageView componentCover;

    public final ImageView componentPublisherImage;

    public final TextView componentPublisherTitle;

    public final TextView componentSubTitle;

    public final TextView componentTitle;

    public final TextView componentType;

    /**
     * Called only by bind after each argument has been checked for null.
     */
    private PostCardBinding(LinearLayout rootView, ImageView componentCover,
            ImageView componentPublisherImage, TextView componentPublisherTitle,
            TextView componentSubTitle, TextView componentTitle, TextView componentType) {
        this.rootView = rootView;
        this.componentCover = componentCover;
        this.componentPublisherImage = componentPublisherImage;
        this.componentPublisherTitle = componentPublisherTitle;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
        this.componentType = componentType;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's declared size has no container to become layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the card's root rather than parent, which is
        // the view bind needs to search.
        View root = inflater.inflate(R.layout._post_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // The return inside this block means the code after it runs only when some lookup broke
        // out. id then holds the id of the first missing view.
        missingId: {
            id = R.id.componentCover;
            // findChildViewById looks below rootView, not at it, and yields null for a root that
            // is not a ViewGroup. That makes this first lookup fail for such a root.
            ImageView componentCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (componentCover == null) {
                break missingId;
            }

            id = R.id.componentPublisherImage;
            ImageView componentPublisherImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (componentPublisherImage == null) {
                break missingId;
            }

            id = R.id.componentPublisherTitle;
            TextView componentPublisherTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (componentPublisherTitle == null) {
                break missingId;
            }

            id = R.id.componentSubTitle;
            TextView componentSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (componentSubTitle == null) {
                break missingId;
            }

            id = R.id.componentTitle;
            TextView componentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (componentTitle == null) {
                break missingId;
            }

            // Example: if componentType is the only missing view, the five lookups before it
            // succeed, id ends as R.id.componentType, and the message names that entry.
            id = R.id.componentType;
            TextView componentType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (componentType == null) {
                break missingId;
            }

            // A root of another type that holds all six ids fails here with ClassCastException,
            // not with the missing-view error.
            return new PostCardBinding((LinearLayout) rootView, componentCover,
                    componentPublisherImage, componentPublisherTitle, componentSubTitle,
                    componentTitle, componentType);
        }
        // The resource name, rather than the numeric id, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding never yields a partly filled instance; any absent view aborts it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
