/*
 * Binds a horizontal-list component layout whose root is a LinearLayout, exposing a RecyclerView
 * with title and subtitle text views. inflate creates the view tree and passes it to bind. bind
 * resolves the three children by id in order and either constructs the binding or throws, naming
 * the first absent id.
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

public final class ListSliderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView componentRecycler;

    @NonNull
    public final TextView componentSubTitle;

    @NonNull
    public final TextView componentTitle;

    private ListSliderBinding(@NonNull LinearLayout rootView,
                              @NonNull RecyclerView componentRecycler,
                              @NonNull TextView componentSubTitle, @NonNull TextView componentTitle) {
        this.rootView = rootView;
        this.componentRecycler = componentRecycler;
        this.componentSubTitle = componentSubTitle;
        this.componentTitle = componentTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSliderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout params and never attaches. When attachToParent
        // is true, the root is added below, so parent must then be non-null.
        View root = inflater.inflate(R.layout._list_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSliderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and is still set when a break exits the block. For example,
        // a layout missing only componentSubTitle breaks with id equal to R.id.componentSubTitle,
        // and componentTitle is never checked.
        missingId: {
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

            // The LinearLayout cast happens only after all three lookups succeed. A different root
            // type throws ClassCastException here.
            return new ListSliderBinding((LinearLayout) rootView, componentRecycler,
                    componentSubTitle, componentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
