/*
 * Holds the views of one inflated adapter_radio_show row: the ConstraintLayout root, exposed again
 * as mConstraintLayout, plus time and title texts. inflate loads the layout and passes the root to
 * bind. bind checks the two texts by id and returns a complete holder or throws a
 * NullPointerException naming the first missing one.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterRadioShowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mConstraintLayout;

    @NonNull
    public final TextView mTextViewTime;

    @NonNull
    public final TextView mTextViewTitle;

    /**
     * Receives the same ConstraintLayout twice, once as the root and once as mConstraintLayout, so
     * getRoot() and the field return one object.
     */
    private AdapterRadioShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mConstraintLayout, @NonNull TextView mTextViewTime,
            @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mConstraintLayout = mConstraintLayout;
        this.mTextViewTime = mTextViewTime;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRadioShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRadioShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. The attach step below runs only when
        // attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_radio_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRadioShowBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any lookup. A root that is not a ConstraintLayout therefore
        // throws ClassCastException before the missing-id checks get a chance to run.
        missingId: {
            // The root view itself is the container layout.
            ConstraintLayout mConstraintLayout = (ConstraintLayout) rootView;

            // Time is checked before title. If both are missing, the message names mTextViewTime,
            // because the block exits at the first null.
            id = R.id.mTextViewTime;
            TextView mTextViewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTime == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // No id lookup covers the container itself, so only the two texts can cause the
            // missing-view exception.
            return new AdapterRadioShowBinding((ConstraintLayout) rootView, mConstraintLayout, mTextViewTime,
                    mTextViewTitle);
        }
        // The resource name lets the message identify the absent view instead of showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
