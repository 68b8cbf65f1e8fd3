/*
 * Binds the warning dialog layout to its button and description text. Inflation goes through one
 * of two inflate overloads that both end in bind, or a ready root can be passed to bind directly.
 * bind searches for mButton and then mTextViewDesc, and it casts the root to FrameLayout. If
 * either child is missing, it throws a NullPointerException that names it.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWarningBinding {
    private final FrameLayout rootView;
    public final Button mButton;
    public final TextView mTextViewDesc;

    /**
     * Private, so only bind creates instances, after both lookups have succeeded.
     */
    private DialogWarningBinding(FrameLayout rootView, Button mButton, TextView mTextViewDesc) {
        this.rootView = rootView;
        this.mButton = mButton;
        this.mTextViewDesc = mTextViewDesc;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static DialogWarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but without attaching lets the root take layout params from the
     * parent; a null parent combined with attachToParent true would fail at addView.
     */
    public static DialogWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWarningBinding bind(View rootView) {
        // The else branch records mButton when it is missing, and the inner branch records
        // mTextViewDesc before its own lookup, so whichever view is missing first is the one
        // reported.
        int id;
        Button mButton = (Button) ViewBindings.findChildViewById(rootView, R.id.mButton);
        if (mButton != null) {
            id = R.id.mTextViewDesc;
            TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTextViewDesc);
            if (mTextViewDesc != null) {
                return new DialogWarningBinding((FrameLayout) rootView, mButton, mTextViewDesc);
            }
        } else {
            id = R.id.mButton;
        }
        // getResourceName gives the full resource name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
