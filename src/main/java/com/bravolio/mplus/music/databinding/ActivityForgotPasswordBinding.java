/*
 * Gives typed access to the views of R.layout.activity_forgot_password: a CoordinatorLayout root,
 * a Button, an EditText and a TextView. The inflate overloads create the tree and pass its root to
 * bind. bind finds the three children by ID and also takes the root as mCoordinatorLayout. It
 * builds an instance only when all three lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityForgotPasswordBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button mButtonSend;

    /**
     * The same object as the private rootView, reached through a public field.
     */
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;

    @NonNull
    public final EditText mEditTextEmail;

    @NonNull
    public final TextView mTextView;

    private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button mButtonSend, @NonNull CoordinatorLayout mCoordinatorLayout,
            @NonNull EditText mEditTextEmail, @NonNull TextView mTextView) {
        this.rootView = rootView;
        this.mButtonSend = mButtonSend;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.mEditTextEmail = mEditTextEmail;
        this.mTextView = mTextView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so after a break id names the first child that could
        // not be found.
        missingId: {
            id = R.id.mButtonSend;
            Button mButtonSend = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonSend == null) {
                break missingId;
            }

            // The root is cast instead of looked up, because findChildViewById searches only the
            // root's children; a root of another type throws ClassCastException here, before the
            // email field is checked.
            CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.mEditTextEmail;
            EditText mEditTextEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mEditTextEmail == null) {
                break missingId;
            }

            id = R.id.mTextView;
            TextView mTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextView == null) {
                break missingId;
            }

            return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, mButtonSend,
                    mCoordinatorLayout, mEditTextEmail, mTextView);
        }
        // A missing email field, for example, gives "Missing required view with ID:
        // <package>:id/mEditTextEmail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
