/*
 * Wraps the bottom_sheet_qr_image layout, whose LinearLayout root holds two buttons and an image
 * view, so callers reach those views through typed final fields instead of repeated lookups.
 * Callers either inflate the layout through one of the inflate overloads, which end in bind, or
 * pass an already inflated root straight to bind. bind looks up each required child by ID and
 * either returns a fully populated binding or throws. A returned instance therefore never holds a
 * null view.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetQrImageBinding {
    /**
     * Kept private and exposed only through getRoot; this is the view to hand to whatever
     * container shows the sheet.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button mButtonCheck;

    @NonNull
    public final Button mButtonDownload;

    @NonNull
    public final ImageView mImageViewQR;

    private BottomSheetQrImageBinding(@NonNull LinearLayout rootView, @NonNull Button mButtonCheck, @NonNull Button mButtonDownload, @NonNull ImageView mImageViewQR) {
        this.rootView = rootView;
        this.mButtonCheck = mButtonCheck;
        this.mButtonDownload = mButtonDownload;
        this.mImageViewQR = mImageViewQR;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetQrImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetQrImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself. With
        // true, the inflater would return parent, and bind would then search and cast the wrong
        // view. Attaching by hand afterwards still keeps the layout params derived from parent. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_qr_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetQrImageBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so that after a break the code below can
        // report which view was absent.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. If mButtonDownload is missing,
            // id still equals R.id.mButtonDownload when control leaves the block, and mImageViewQR
            // is never searched.
            id = R.id.mButtonCheck;
            Button mButtonCheck = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonCheck == null) {
                break missingId;
            }

            id = R.id.mButtonDownload;
            Button mButtonDownload = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonDownload == null) {
                break missingId;
            }

            id = R.id.mImageViewQR;
            ImageView mImageViewQR = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewQR == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BottomSheetQrImageBinding((LinearLayout) rootView, mButtonCheck, mButtonDownload, mImageViewQR);
        }
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
