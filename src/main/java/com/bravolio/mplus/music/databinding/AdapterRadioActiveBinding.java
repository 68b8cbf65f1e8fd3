/*
 * Holds the artist and name TextViews of an inflated adapter_radio_active row under a LinearLayout
 * root. Both inflate overloads load the layout and defer to bind. bind finds each text by id in
 * order and returns a complete holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterRadioActiveBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mTextViewArtist;

    @NonNull
    public final TextView mTextViewName;

    private AdapterRadioActiveBinding(@NonNull LinearLayout rootView, @NonNull TextView mTextViewArtist,
            @NonNull TextView mTextViewName) {
        this.rootView = rootView;
        this.mTextViewArtist = mTextViewArtist;
        this.mTextViewName = mTextViewName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRadioActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRadioActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done separately below.
        // attachToParent true with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.adapter_radio_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRadioActiveBinding bind(@NonNull View rootView) {
        int id;
        // Artist is looked up before name, so if both are missing the message names
        // mTextViewArtist. If only the name is missing, id has already moved on and the message
        // names mTextViewName.
        missingId: {
            id = R.id.mTextViewArtist;
            TextView mTextViewArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewArtist == null) {
                break missingId;
            }

            id = R.id.mTextViewName;
            TextView mTextViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewName == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast. Otherwise a
            // ClassCastException is thrown even though both texts were found.
            return new AdapterRadioActiveBinding((LinearLayout) rootView, mTextViewArtist, mTextViewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
