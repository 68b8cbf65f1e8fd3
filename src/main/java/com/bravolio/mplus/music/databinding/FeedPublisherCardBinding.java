/*
 * Binds the feed publisher card layout, a LinearLayout root holding two image views and four text
 * views. Inflation runs through the inflate overloads into bind, or callers pass an existing root
 * to bind. bind checks the six children in declaration order and builds the binding only if every
 * one is present. Otherwise it throws a NullPointerException naming the first missing child, so
 * the returned public fields are always non-null.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FeedPublisherCardBinding {
    private final LinearLayout rootView;
    public final ImageView componentCover;
    public final ImageView componentPublisherImage;
    public final TextView componentPublisherTitle;
    public final TextView componentSubTitle;
    public final TextView componentTitle;
    public final TextView componentType;

    /**
     * Private, so every instance comes from bind with all six views already confirmed non-null.
     */
    private FeedPublisherCardBinding(LinearLayout rootView, ImageView componentCover, ImageView componentPublisherImage, TextView componentPublisherTitle, TextView componentSubTitle, TextView componentTitle, TextView componentType) {
        this.rootView = rootView;
        this.componentCover = componentCover;
        this.componentPublisherImage = componentPublisherImage;
        this.componentPublisherTitle = componentPublisherTitle;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
        this.componentType = componentType;
    }

    /**
     * Returns the same root as getRoot_2, widened to View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }

    public static FeedPublisherCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout params; attaching happens through
     * addView afterwards, so attachToParent true needs a non-null parent.
     */
    public static FeedPublisherCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._feed_publisher_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedPublisherCardBinding bind(View rootView) {
        // The else branch covers a missing componentCover, and each inner step stores its id
        // before searching. If the cover, publisher image and publisher title are present but
        // componentSubTitle is not, id names componentSubTitle, and componentTitle and
        // componentType are never searched.
        int id;
        ImageView componentCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.componentCover);
        if (componentCover != null) {
            id = R.id.componentPublisherImage;
            ImageView componentPublisherImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.componentPublisherImage);
            if (componentPublisherImage != null) {
                id = R.id.componentPublisherTitle;
                TextView componentPublisherTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.componentPublisherTitle);
                if (componentPublisherTitle != null) {
                    id = R.id.componentSubTitle;
                    TextView componentSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.componentSubTitle);
                    if (componentSubTitle != null) {
                        id = R.id.componentTitle;
                        TextView componentTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.componentTitle);
                        if (componentTitle != null) {
                            id = R.id.componentType;
                            TextView componentType = (TextView) ViewBindings.findChildViewById(rootView, R.id.componentType);
                            if (componentType != null) {
                                // Unlike most of the neighboring bindings, the root is cast to
                                // LinearLayout, so binding a root of any other type fails with
                                // ClassCastException.
                                return new FeedPublisherCardBinding((LinearLayout) rootView, componentCover, componentPublisherImage, componentPublisherTitle, componentSubTitle, componentTitle, componentType);
                            }
                        }
                    }
                }
            }
        } else {
            id = R.id.componentCover;
        }
        // The numeric id becomes its resource name so the message says which view the card layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
