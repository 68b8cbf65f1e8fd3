/*
 * Binds the dialog_activate_code layout, a FrameLayout root holding two image views and two text
 * views, and exposes each as a typed final field. Callers inflate it through the overloads or pass
 * an existing root to bind. bind resolves the four children by ID in a fixed order and returns a
 * complete binding, or throws naming the first absent view.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

// Class: com.bravolio.mplus.music.databinding.DialogActivateCodeBinding
public final class DialogActivateCodeBinding {
    /**
     * Private root, returned by getRoot for placing the layout in a dialog or other container.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mImageViewClose;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final TextView mTextViewMessage;

    @NonNull
    public final TextView mTextViewTitle;

    /**
     * Copies the references without checks; its only caller, bind, guarantees that none of them is
     * null.
     */
    private DialogActivateCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImageViewClose, @NonNull ImageView mImageViewCover, @NonNull TextView mTextViewMessage, @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mImageViewClose = mImageViewClose;
        this.mImageViewCover = mImageViewCover;
        this.mTextViewMessage = mTextViewMessage;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; attaching the root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root, not parent. The
        // manual addView attaches it on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_activate_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivateCodeBinding bind(@NonNull View rootView) {
        // Stores the ID of each lookup in turn, so the failure path can report the one that came
        // back null.
        int id;
        missingId: {
            // Any null lookup breaks out at once. If mImageViewCover is absent, id stays
            // R.id.mImageViewCover, and the two text views are not searched.
            id = R.id.mImageViewClose;
            ImageView mImageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewClose == null) {
                break missingId;
            }

            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mTextViewMessage;
            TextView mTextViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewMessage == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // Reached only when all four children exist. The root has to be a FrameLayout, or the
            // cast throws ClassCastException.
            return new DialogActivateCodeBinding((FrameLayout) rootView, mImageViewClose, mImageViewCover, mTextViewMessage, mTextViewTitle);
        }
        // Converts the ID recorded at the break into its "package:id/name" form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
