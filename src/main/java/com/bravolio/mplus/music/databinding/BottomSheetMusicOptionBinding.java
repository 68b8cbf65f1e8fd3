/*
 * Wraps the bottom_sheet_music_option layout and exposes two child LinearLayouts under a
 * LinearLayout root. The inflate overloads produce the root and pass it to bind. bind resolves the
 * album child and then the artist child by id, and throws naming whichever is missing first.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetMusicOptionBinding {
    private final LinearLayout rootView;

    public final LinearLayout mLinearLayoutAlbum;

    public final LinearLayout mLinearLayoutArtist;

    private BottomSheetMusicOptionBinding(LinearLayout rootView, LinearLayout mLinearLayoutAlbum,
            LinearLayout mLinearLayoutArtist) {
        this.rootView = rootView;
        this.mLinearLayoutAlbum = mLinearLayoutAlbum;
        this.mLinearLayoutArtist = mLinearLayoutArtist;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetMusicOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetMusicOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is given to the inflater only for layout parameters. Attachment, if requested, is
        // done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_music_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetMusicOptionBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break jumps out it names the view that
        // was not found. If both are missing, only mLinearLayoutAlbum is reported.
        missingId: {
            id = R.id.mLinearLayoutAlbum;
            LinearLayout mLinearLayoutAlbum = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutAlbum == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutArtist;
            LinearLayout mLinearLayoutArtist = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutArtist == null) {
                break missingId;
            }

            return new BottomSheetMusicOptionBinding((LinearLayout) rootView,
                    mLinearLayoutAlbum, mLinearLayoutArtist);
        }
        // The message carries the id's resource name, not the integer, and is thrown as an
        // unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
