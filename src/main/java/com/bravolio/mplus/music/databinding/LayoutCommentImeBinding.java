/*
 * Wraps the layout_comment_ime layout, an input row with an EditText and a send ImageView under a
 * LinearLayout root that also serves as commentLayout. inflate creates the tree and passes it to
 * bind, which finds the two children by ID and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCommentImeBinding {
    private final LinearLayout rootView;

    public final LinearLayout commentLayout;

    public final EditText editText;

    public final ImageView sendImageView;

    private LayoutCommentImeBinding(LinearLayout rootView,
            LinearLayout commentLayout,
            EditText editText,
            ImageView sendImageView) {
        this.rootView = rootView;
        this.commentLayout = commentLayout;
        this.editText = editText;
        this.sendImageView = sendImageView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCommentImeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCommentImeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_comment_ime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCommentImeBinding bind(View rootView) {
        int id;
        missingId: {
            // Nothing before the first lookup can break out of the block, so id is assigned
            // whenever the error path reads it, as Java's definite-assignment rule also demands.
            LinearLayout commentLayout = (LinearLayout) rootView;

            id = R.id.editText;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.sendImageView;
            // sendImageView is a plain ImageView, not a button; any click handling must be
            // attached to it by whoever uses the binding.
            ImageView sendImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sendImageView == null) {
                break missingId;
            }

            return new LayoutCommentImeBinding((LinearLayout) rootView, commentLayout, editText, sendImageView);
        }
        // The message carries the entry name, so a tree lacking the EditText reports editText, not
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
