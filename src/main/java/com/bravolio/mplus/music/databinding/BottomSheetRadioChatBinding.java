/*
 * Binds the bottom_sheet_radio_chat layout, whose ConstraintLayout root holds a text field, a send
 * button, a frame container and a RecyclerView, and exposes each of them as a typed final field.
 * The inflate overloads build the view hierarchy and delegate to bind. bind resolves the four
 * children by ID in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first missing view's resource.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetRadioChatBinding {
    /**
     * Private root, returned by getRoot; its type follows from the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText mEditTextChat;

    @NonNull
    public final ImageButton mImageButtonSend;

    /**
     * The cast in bind sets this field's type, so the view with this ID must be a FrameLayout in
     * the layout; any other class fails during bind with ClassCastException.
     */
    @NonNull
    public final FrameLayout mLinearLayoutChat;

    @NonNull
    public final RecyclerView mRecyclerViewChat;

    /**
     * Private and unchecked; only bind calls it, and only after every argument has been found
     * non-null.
     */
    private BottomSheetRadioChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText mEditTextChat, @NonNull ImageButton mImageButtonSend, @NonNull FrameLayout mLinearLayoutChat, @NonNull RecyclerView mRecyclerViewChat) {
        this.rootView = rootView;
        this.mEditTextChat = mEditTextChat;
        this.mImageButtonSend = mImageButtonSend;
        this.mLinearLayoutChat = mLinearLayoutChat;
        this.mRecyclerViewChat = mRecyclerViewChat;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRadioChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRadioChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so that root is the inflated layout itself rather than
        // parent. The manual addView then performs the attachment when asked, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_radio_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRadioChatBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the failure path after the labeled block knows
        // what to report.
        int id;
        missingId: {
            // The first lookup to return null breaks out. For example, with mImageButtonSend
            // absent, id remains R.id.mImageButtonSend, and the two later lookups are skipped.
            id = R.id.mEditTextChat;
            EditText mEditTextChat = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mEditTextChat == null) {
                break missingId;
            }

            id = R.id.mImageButtonSend;
            ImageButton mImageButtonSend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mImageButtonSend == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutChat;
            FrameLayout mLinearLayoutChat = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutChat == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewChat;
            RecyclerView mRecyclerViewChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewChat == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root must be a ConstraintLayout,
            // or the cast throws.
            return new BottomSheetRadioChatBinding((ConstraintLayout) rootView, mEditTextChat, mImageButtonSend,
                    mLinearLayoutChat, mRecyclerViewChat);
        }
        // The name comes from the ID left in id at the break, in "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
