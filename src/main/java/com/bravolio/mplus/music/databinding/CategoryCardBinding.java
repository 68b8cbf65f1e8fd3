/*
 * Binds the _category_card layout: a LinearLayout root with a title and subtitle plus three
 * matching top, large and bottom groups. Each group is a LinearLayout, an ImageView and a
 * TextView. The inflate overloads build the hierarchy and delegate to bind, which looks up all
 * eleven children and stores them in public final fields. A binding is built only if every lookup
 * succeeds. Otherwise a NullPointerException names the first absent view, so callers never see a
 * partially filled binding.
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

// Class: com.bravolio.mplus.music.databinding.CategoryCardBinding
public final class CategoryCardBinding {
    /**
     * Private root returned by getRoot; the eleven public fields all point into this tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView componentSubTitle;

    @NonNull
    public final TextView componentTitle;

    @NonNull
    public final ImageView largeImage;

    @NonNull
    public final LinearLayout largeLayout;

    @NonNull
    public final TextView largeText;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView topText;

    /**
     * Private constructor that only copies references; bind is its sole caller and has already
     * rejected nulls.
     */
    private CategoryCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomImage, @NonNull LinearLayout bottomLayout, @NonNull TextView bottomText, @NonNull TextView componentSubTitle, @NonNull TextView componentTitle, @NonNull ImageView largeImage, @NonNull LinearLayout largeLayout, @NonNull TextView largeText, @NonNull ImageView topImage, @NonNull LinearLayout topLayout, @NonNull TextView topText) {
        this.rootView = rootView;
        this.bottomImage = bottomImage;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
        this.largeImage = largeImage;
        this.largeLayout = largeLayout;
        this.largeText = largeText;
        this.topImage = topImage;
        this.topLayout = topLayout;
        this.topText = topText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller owns attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the card's own root, which bind then searches
        // and casts. The following addView attaches it on request and requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout._category_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup under way, so a break leaves behind the ID of the missing
        // view.
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the ID names, bottomImage through topText,
            // and stop at the first null. With largeText and topImage both missing, only largeText
            // is reported.
            id = R.id.bottomImage;
            ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            // The casts fix each field's type. A view with this ID must be a LinearLayout, or bind
            // throws ClassCastException instead of the missing-view error.
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomText;
            TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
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

            id = R.id.largeImage;
            ImageView largeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (largeImage == null) {
                break missingId;
            }

            id = R.id.largeLayout;
            LinearLayout largeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (largeLayout == null) {
                break missingId;
            }

            id = R.id.largeText;
            TextView largeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (largeText == null) {
                break missingId;
            }

            id = R.id.topImage;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.topText;
            TextView topText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups found their views. The root itself must also
            // be a LinearLayout for this cast to succeed.
            return new CategoryCardBinding((LinearLayout) rootView, bottomImage, bottomLayout, bottomText, componentSubTitle, componentTitle, largeImage, largeLayout, largeText, topImage, topLayout, topText);
        }
        // Turns the ID recorded at the break into its "package:id/name" form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
