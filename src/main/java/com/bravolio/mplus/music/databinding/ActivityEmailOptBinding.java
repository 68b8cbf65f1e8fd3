/*
 * Gives typed access to the views of R.layout.activity_email_opt: a ConstraintLayout root with two
 * Buttons, an OtpTextView and two TextViews. The inflate overloads create the tree and hand its
 * root to bind. bind resolves the five children in a fixed order and builds the object only when
 * each one is present. If any is absent, the labelled block ends early and the first missing ID is
 * reported through a NullPointerException, so the public fields are never null.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolio.mplus.music.R;

import in.aabhasjindal.otptextview.OtpTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityEmailOptBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button mButtonReSend;

    @NonNull
    public final Button mButtonVerify;

    @NonNull
    public final OtpTextView mOtpTextView;

    @NonNull
    public final TextView mTextViewEmail;

    @NonNull
    public final TextView mTextViewEmailLabel;

    private ActivityEmailOptBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button mButtonReSend, @NonNull Button mButtonVerify,
            @NonNull OtpTextView mOtpTextView, @NonNull TextView mTextViewEmail,
            @NonNull TextView mTextViewEmailLabel) {
        this.rootView = rootView;
        this.mButtonReSend = mButtonReSend;
        this.mButtonVerify = mButtonVerify;
        this.mOtpTextView = mOtpTextView;
        this.mTextViewEmail = mTextViewEmail;
        this.mTextViewEmailLabel = mTextViewEmailLabel;
    }

    /**
     * Gives back the root passed to bind, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailOptBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout parameters and stays detached, so the
        // caller must place it, for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailOptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the inflated root and not the parent,
        // which bind needs; attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_email_opt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailOptBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being searched at the moment a break happens, which lets the code
        // after the block name exactly the child that failed.
        missingId: {
            id = R.id.mButtonReSend;
            Button mButtonReSend = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonReSend == null) {
                break missingId;
            }

            id = R.id.mButtonVerify;
            Button mButtonVerify = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonVerify == null) {
                break missingId;
            }

            id = R.id.mOtpTextView;
            // A view that has this ID but is not an OtpTextView causes a ClassCastException here
            // instead of the missing-view error.
            OtpTextView mOtpTextView = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
            if (mOtpTextView == null) {
                break missingId;
            }

            id = R.id.mTextViewEmail;
            TextView mTextViewEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewEmail == null) {
                break missingId;
            }

            id = R.id.mTextViewEmailLabel;
            TextView mTextViewEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewEmailLabel == null) {
                break missingId;
            }

            // All five lookups succeeded; the cast needs the root to be a ConstraintLayout.
            return new ActivityEmailOptBinding((ConstraintLayout) rootView, mButtonReSend, mButtonVerify, mOtpTextView, mTextViewEmail, mTextViewEmailLabel);
        }
        // getResourceName turns the numeric ID into text of the form package:type/entry, so a
        // missing verify button is reported as "Missing required view with ID:
        // <package>:id/mButtonVerify".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
