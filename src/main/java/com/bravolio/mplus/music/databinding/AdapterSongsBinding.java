/*
 * Wraps the adapter_songs layout and exposes its two progress bars, option image, order and title
 * texts, and a plain view as typed final fields. Inflation goes through the three-argument
 * overload into bind, which finds each child by id. bind stops at the first absent child and
 * throws with that id's resource name. Otherwise it wraps the root, cast to LinearLayout, together
 * with the found children.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterSongsBinding {
    private final LinearLayout rootView;

    public final ProgressBar mProgressBar;

    public final View mView;

    public final ImageView optionMenuImageView;

    public final TextView order;

    public final ProgressBar pendingProgress;

    public final TextView titleTextView;

    private AdapterSongsBinding(LinearLayout rootView, ProgressBar mProgressBar, View mView,
            ImageView optionMenuImageView, TextView order, ProgressBar pendingProgress,
            TextView titleTextView) {
        this.rootView = rootView;
        this.mProgressBar = mProgressBar;
        this.mView = mView;
        this.optionMenuImageView = optionMenuImageView;
        this.order = order;
        this.pendingProgress = pendingProgress;
        this.titleTextView = titleTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterSongsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    public static AdapterSongsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView after inflation instead of through the inflater, so
        // the value handed to bind is always the inflated root. A true flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.adapter_songs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterSongsBinding bind(View rootView) {
        int id;
        // Each failed check breaks here with id still set to the view being sought, and the lines
        // after the block use it for the error.
        missingId: {
            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mView;
            View mView = ViewBindings.findChildViewById(rootView, id);
            if (mView == null) {
                break missingId;
            }

            id = R.id.optionMenuImageView;
            ImageView optionMenuImageView = ViewBindings.findChildViewById(rootView, id);
            if (optionMenuImageView == null) {
                break missingId;
            }

            id = R.id.order;
            TextView order = ViewBindings.findChildViewById(rootView, id);
            if (order == null) {
                break missingId;
            }

            id = R.id.pendingProgress;
            ProgressBar pendingProgress = ViewBindings.findChildViewById(rootView, id);
            if (pendingProgress == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here.
            return new AdapterSongsBinding((LinearLayout) rootView, mProgressBar, mView,
                    optionMenuImageView, order, pendingProgress, titleTextView);
        }
        // For example, if order is absent while mProgressBar, mView and optionMenuImageView were
        // found, id holds R.id.order and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
