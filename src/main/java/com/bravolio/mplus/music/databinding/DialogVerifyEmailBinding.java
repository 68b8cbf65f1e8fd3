/*
 * Binds the verify-email dialog layout to typed references for its check button, close image and
 * sent-message text. Both inflate overloads inflate the layout and then hand the root to bind, and
 * callers with a root that is already inflated can call bind directly. bind looks up the three
 * children in a fixed order and returns a binding only when all of them exist under a FrameLayout
 * root. If any child is absent, it throws a NullPointerException that names that child.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogVerifyEmailBinding {
    private final FrameLayout rootView;
    public final Button checkButton;
    public final ImageView closeImageView;
    public final TextView verifySentTextView;

    /**
     * Private, so every instance comes from bind, which has already checked that each view
     * argument is non-null.
     */
    private DialogVerifyEmailBinding(FrameLayout rootView, Button checkButton, ImageView closeImageView, TextView verifySentTextView) {
        this.rootView = rootView;
        this.checkButton = checkButton;
        this.closeImageView = closeImageView;
        this.verifySentTextView = verifySentTextView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }

    public static DialogVerifyEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets layout params from it; attaching
     * happens separately through addView, so parent may be null only when attachToParent is false.
     */
    public static DialogVerifyEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVerifyEmailBinding bind(View rootView) {
        // id always names the view about to be searched. If a lookup returns null, control falls
        // out of the nested checks with id still naming that view; for example, a layout lacking
        // only closeImageView reports closeImageView, and verifySentTextView is never searched.
        int id = R.id.checkButton;
        Button checkButton = (Button) ViewBindings.findChildViewById(rootView, R.id.checkButton);
        if (checkButton != null) {
            id = R.id.closeImageView;
            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeImageView);
            if (closeImageView != null) {
                id = R.id.verifySentTextView;
                TextView verifySentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.verifySentTextView);
                if (verifySentTextView != null) {
                    return new DialogVerifyEmailBinding((FrameLayout) rootView, checkButton, closeImageView, verifySentTextView);
                }
            }
        }
        // The numeric id is turned into its full resource name so the exception message says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
