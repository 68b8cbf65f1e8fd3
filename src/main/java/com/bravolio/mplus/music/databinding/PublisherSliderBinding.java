/*
 * Resolves the _publisher_slider layout: a LinearLayout root, also exposed as mWrapperLayout, plus
 * an image, a nested LinearLayout, a text view and a ViewPager found by id. inflate creates the
 * tree and passes its root to bind. bind looks up the four children in order and either returns an
 * instance with every field set or throws, naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class PublisherSliderBinding {
    /**
     * Holds the same object as mWrapperLayout.
     */
    private final LinearLayout rootView;

    public final ImageView componentPublisherImage;

    /**
     * Found by id beneath the root; findChildViewById never returns the root itself, so this is a
     * different LinearLayout from mWrapperLayout.
     */
    public final LinearLayout componentPublisherLayout;

    public final TextView componentPublisherTitle;

    public final ViewPager componentViewPager;

    /**
     * Assigned by casting the root, so it is never the subject of the missing-view error.
     */
    public final LinearLayout mWrapperLayout;

    private PublisherSliderBinding(LinearLayout rootView, ImageView componentPublisherImage,
            LinearLayout componentPublisherLayout, TextView componentPublisherTitle,
            ViewPager componentViewPager, LinearLayout mWrapperLayout) {
        this.rootView = rootView;
        this.componentPublisherImage = componentPublisherImage;
        this.componentPublisherLayout = componentPublisherLayout;
        this.componentPublisherTitle = componentPublisherTitle;
        this.componentViewPager = componentViewPager;
        this.mWrapperLayout = mWrapperLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublisherSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublisherSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the slider's root rather than parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout._publisher_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublisherSliderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // A break is the only way out of this block other than the return, and id then names the
        // lookup that failed.
        missingId: {
            id = R.id.componentPublisherImage;
            ImageView componentPublisherImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (componentPublisherImage == null) {
                break missingId;
            }

            id = R.id.componentPublisherLayout;
            // If the layout lacks this nested layout, id is R.id.componentPublisherLayout at the
            // break, and the title and pager lookups are skipped.
            LinearLayout componentPublisherLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (componentPublisherLayout == null) {
                break missingId;
            }

            id = R.id.componentPublisherTitle;
            TextView componentPublisherTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (componentPublisherTitle == null) {
                break missingId;
            }

            id = R.id.componentViewPager;
            // Example: with the pager as the only missing view, three lookups succeed and the
            // error names R.id.componentViewPager.
            ViewPager componentViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (componentViewPager == null) {
                break missingId;
            }

            // The root is cast only after all four lookups, so a root that is not a LinearLayout
            // but holds every id fails here with ClassCastException.
            LinearLayout mWrapperLayout = (LinearLayout) rootView;

            return new PublisherSliderBinding((LinearLayout) rootView, componentPublisherImage,
                    componentPublisherLayout, componentPublisherTitle, componentViewPager,
                    mWrapperLayout);
        }
        // getResourceName supplies the package:type/entry form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
