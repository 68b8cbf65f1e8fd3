/*
 * Binds the verify-success dialog layout, exposing its body text and done button. The inflate
 * overloads inflate the layout and pass it to bind, which needs a FrameLayout root with both
 * children present. If either child is missing, bind throws a NullPointerException that names the
 * first one it could not find.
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

public final class DialogVerifySuccessBinding {
    private final FrameLayout rootView;
    public final TextView bodyText;
    public final Button doneButton;

    /**
     * Private, so instances come only from bind, with both views already confirmed non-null.
     */
    private DialogVerifySuccessBinding(FrameLayout rootView, TextView bodyText, Button doneButton) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.doneButton = doneButton;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static DialogVerifySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation but is attached only through addView, so
     * a null parent works only when attachToParent is false.
     */
    public static DialogVerifySuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verify_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVerifySuccessBinding bind(View rootView) {
        // id stays unassigned until a branch chooses it: the else branch names bodyText when the
        // first lookup fails, and the inner branch sets doneButton just before its lookup, so the
        // thrown message always names the first missing view.
        int id;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bodyText);
        if (bodyText != null) {
            id = R.id.doneButton;
            Button doneButton = (Button) ViewBindings.findChildViewById(rootView, R.id.doneButton);
            if (doneButton != null) {
                return new DialogVerifySuccessBinding((FrameLayout) rootView, bodyText, doneButton);
            }
        } else {
            id = R.id.bodyText;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
