/*
 * Binds the bottomsheet_rent_items layout, a LinearLayout root holding a RecyclerView and a title
 * TextView, to two typed final fields. The inflate overloads create the tree and hand it to bind.
 * bind finds both children by ID and returns the binding, or throws NullPointerException naming
 * whichever one it could not find first.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BottomsheetRentItemsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView planTitle;

    private BottomsheetRentItemsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecyclerView,
                                        @NonNull TextView planTitle) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.planTitle = planTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetRentItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetRentItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is told not to attach so that its return value is this layout's root rather
        // than parent. Attachment, when requested, happens through addView and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.bottomsheet_rent_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetRentItemsBinding bind(@NonNull View rootView) {
        // Records the current lookup's ID so the code after the labeled block can name a missing
        // view.
        int id;
        missingId: {
            // If mRecyclerView is absent the method fails here without looking for planTitle. If
            // only planTitle is absent, the RecyclerView already found is simply dropped.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.planTitle;
            TextView planTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (planTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException during
            // this cast.
            return new BottomsheetRentItemsBinding((LinearLayout) rootView, mRecyclerView, planTitle);
        }
        // The resource name is built from the ID stored at the break, in "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
