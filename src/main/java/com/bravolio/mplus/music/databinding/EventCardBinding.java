/*
 * Binds the event card layout to its cover image and its description, subtitle and title text
 * views. The inflate overloads inflate the layout into an optional parent and then call bind. bind
 * searches for the four children in the order the fields are declared and casts the root to
 * FrameLayout. The first child it cannot find is named in a NullPointerException, and no binding
 * is returned.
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

public final class EventCardBinding {
    private final FrameLayout rootView;
    public final ImageView mImageViewCover;
    public final TextView mTextViewDesc;
    public final TextView mTextViewSubtitle;
    public final TextView mTextViewTitle;

    /**
     * Private, so instances exist only after bind has found all four children.
     */
    private EventCardBinding(FrameLayout rootView, ImageView mImageViewCover, TextView mTextViewDesc, TextView mTextViewSubtitle, TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewCover = mImageViewCover;
        this.mTextViewDesc = mTextViewDesc;
        this.mTextViewSubtitle = mTextViewSubtitle;
        this.mTextViewTitle = mTextViewTitle;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static EventCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the inflated root its layout params even when the root is not attached;
     * attaching through addView requires a non-null parent.
     */
    public static EventCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout._event_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventCardBinding bind(View rootView) {
        // id is set just before each later lookup and by the else branch for the first, so the
        // reported view is always the first missing one; for example, a card missing only
        // mTextViewSubtitle reports mTextViewSubtitle, and mTextViewTitle is not searched.
        int id;
        ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mImageViewCover);
        if (mImageViewCover != null) {
            id = R.id.mTextViewDesc;
            TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewDesc);
            if (mTextViewDesc != null) {
                id = R.id.mTextViewSubtitle;
                TextView mTextViewSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewSubtitle);
                if (mTextViewSubtitle != null) {
                    id = R.id.mTextViewTitle;
                    TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewTitle);
                    if (mTextViewTitle != null) {
                        return new EventCardBinding((FrameLayout) rootView, mImageViewCover, mTextViewDesc, mTextViewSubtitle, mTextViewTitle);
                    }
                }
            }
        } else {
            // Only the first lookup needs an else branch, because every deeper lookup has already
            // stored its id before it runs.
            id = R.id.mImageViewCover;
        }
        // The message carries the full resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
