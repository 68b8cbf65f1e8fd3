/*
 * Binds the _category_slider layout, a LinearLayout root with a title, a subtitle and a
 * RecyclerView, exposing each as a typed final field. The inflate overloads create the tree and
 * pass it to bind. bind resolves the three children in order and builds the binding only when none
 * is null; otherwise it throws, naming the first view that is absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

// Class: com.bravolio.mplus.music.databinding.CategorySliderBinding
public final class CategorySliderBinding {
    /**
     * Private root, reached through getRoot, that a caller adds to its container or list item.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView componentSubTitle;

    @NonNull
    public final TextView componentTitle;

    @NonNull
    public final RecyclerView mRecyclerView;

    private CategorySliderBinding(@NonNull LinearLayout rootView, @NonNull TextView componentSubTitle, @NonNull TextView componentTitle, @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
        this.mRecyclerView = mRecyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategorySliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and free of parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategorySliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the slider's root instead of
        // parent. Attachment then goes through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout._category_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategorySliderBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup out of the labeled block for the error path.
        int id;
        missingId: {
            // The first null ends the search. If componentTitle is missing, id still holds
            // R.id.componentTitle, and mRecyclerView is never looked up.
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

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // All three children were found at this point; the root must be a LinearLayout, or the
            // cast throws.
            return new CategorySliderBinding((LinearLayout) rootView, componentSubTitle, componentTitle, mRecyclerView);
        }
        // The reported name is the resource name of the ID left in id, in "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
