/*
 * Binds the _blog_card layout, a FrameLayout root carrying a cover image and description, subtitle
 * and title texts. Both inflate overloads end in bind, which looks the four children up by id in
 * order. The constructed holder keeps them as final fields.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BlogCardBinding {
    /**
     * The root is a FrameLayout, so bind casts the given view to FrameLayout, and a layout with
     * another root type fails there.
     */
    private final FrameLayout rootView;

    public final ImageView componentCover;

    public final TextView componentDesc;

    public final TextView componentSubTitle;

    public final TextView componentTitle;

    private BlogCardBinding(FrameLayout rootView, ImageView componentCover,
            TextView componentDesc, TextView componentSubTitle, TextView componentTitle) {
        this.rootView = rootView;
        this.componentCover = componentCover;
        this.componentDesc = componentDesc;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static BlogCardBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment: layout parameters declared on the root are not resolved
        // against a container, and the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    public static BlogCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout._blog_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlogCardBinding bind(View rootView) {
        int id;
        // Every missing view breaks out here. Since lookups go cover, description, subtitle,
        // title, the first absent one in that order is the one reported.
        missingId: {
            id = R.id.componentCover;
            ImageView componentCover = ViewBindings.findChildViewById(rootView, id);
            if (componentCover == null) {
                break missingId;
            }

            id = R.id.componentDesc;
            TextView componentDesc = ViewBindings.findChildViewById(rootView, id);
            if (componentDesc == null) {
                break missingId;
            }

            id = R.id.componentSubTitle;
            TextView componentSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (componentSubTitle == null) {
                break missingId;
            }

            id = R.id.componentTitle;
            TextView componentTitle = ViewBindings.findChildViewById(rootView, id);
            if (componentTitle == null) {
                break missingId;
            }

            return new BlogCardBinding((FrameLayout) rootView, componentCover, componentDesc,
                    componentSubTitle, componentTitle);
        }
        // Converts the failing id to its resource name and reports it as an unchecked
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
