/*
 * Binds a list-item layout whose root is itself a single TextView. bind performs no id lookups and
 * so never throws the missing-view exception used in the other bindings; it only casts the root.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

public final class ListViewItemBinding {
    /**
     * rootView and mTextViewListItem always hold the same TextView, since bind passes the root for
     * both.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView mTextViewListItem;

    @SuppressWarnings("NullableProblems")
    private ListViewItemBinding(@NonNull TextView rootView, @NonNull TextView mTextViewListItem) {
        this.rootView = rootView;
        this.mTextViewListItem = mTextViewListItem;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewItemBinding bind(@NonNull View rootView) {
        // A null root is rejected up front with a NullPointerException whose message is
        // "rootView". A non-null root that isn't a TextView instead fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView mTextViewListItem = (TextView) rootView;

        return new ListViewItemBinding((TextView) rootView, mTextViewListItem);
    }
}
