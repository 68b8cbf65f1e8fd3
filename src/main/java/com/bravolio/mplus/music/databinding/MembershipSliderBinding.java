/*
 * Binds a membership section layout whose root is a FrameLayout, exposing a cover image, three
 * text views and a RecyclerView as final fields. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the five children by id in a fixed order. It builds the
 * binding only when every one is present and otherwise throws a NullPointerException naming the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

public final class MembershipSliderBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView componentCover;

    @NonNull
    public final TextView componentDesc;

    @NonNull
    public final RecyclerView componentRecycler;

    @NonNull
    public final TextView componentSubTitle;

    @NonNull
    public final TextView componentTitle;

    /**
     * Three parameters are TextView (componentDesc, componentSubTitle, componentTitle). The
     * argument order in bind must match this parameter order, or views land in the wrong fields
     * without any compile error.
     */
    private MembershipSliderBinding(@NonNull FrameLayout rootView,
                                    @NonNull ImageView componentCover, @NonNull TextView componentDesc,
                                    @NonNull RecyclerView componentRecycler,
                                    @NonNull TextView componentSubTitle, @NonNull TextView componentTitle) {
        this.rootView = rootView;
        this.componentCover = componentCover;
        this.componentDesc = componentDesc;
        this.componentRecycler = componentRecycler;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MembershipSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembershipSliderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root receives layout params from it; the inflater never
        // attaches. addView below does the attaching, so attachToParent of true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout._membership_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembershipSliderBinding bind(@NonNull View rootView) {
        int id;
        // id holds whichever lookup ran last, so the failure path can report it. For example, if
        // componentCover and componentDesc are found but componentRecycler is absent, the message
        // names componentRecycler. componentSubTitle and componentTitle are not checked in that
        // case.
        missingId: {
            id = R.id.componentCover;
            ImageView componentCover = rootView.findViewById(id);
            if (componentCover == null) {
                break missingId;
            }

            id = R.id.componentDesc;
            TextView componentDesc = rootView.findViewById(id);
            if (componentDesc == null) {
                break missingId;
            }

            id = R.id.componentRecycler;
            RecyclerView componentRecycler = rootView.findViewById(id);
            if (componentRecycler == null) {
                break missingId;
            }

            id = R.id.componentSubTitle;
            TextView componentSubTitle = rootView.findViewById(id);
            if (componentSubTitle == null) {
                break missingId;
            }

            id = R.id.componentTitle;
            TextView componentTitle = rootView.findViewById(id);
            if (componentTitle == null) {
                break missingId;
            }

            // The FrameLayout cast assumes the layout root type. Any other root throws
            // ClassCastException here, after all lookups have passed.
            return new MembershipSliderBinding((FrameLayout) rootView, componentCover, componentDesc,
                    componentRecycler, componentSubTitle, componentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
