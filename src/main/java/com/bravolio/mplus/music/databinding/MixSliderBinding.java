/*
 * Binds a section layout whose root is a FrameLayout, exposing a progress bar, a RecyclerView and
 * title and subtitle text views. inflate builds the view tree and hands it to bind. bind finds the
 * four children by id in order and returns a binding only when all exist. Otherwise it throws,
 * naming the first id that has no view.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

public final class MixSliderBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView mTextViewSubTitle;

    @NonNull
    public final TextView mTextViewTitle;

    private MixSliderBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar mProgressBar,
                             @NonNull RecyclerView mRecyclerView, @NonNull TextView mTextViewSubTitle,
                             @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mProgressBar = mProgressBar;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewSubTitle = mTextViewSubTitle;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MixSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MixSliderBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but is told not to attach. Attachment is done
        // by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout._mix_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MixSliderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so a break leaves the failing id in it. For example, a
        // missing mRecyclerView stops the lookups there, and the message names
        // R.id.mRecyclerView's resource name.
        missingId: {
            id = R.id.mProgressBar;
            ProgressBar mProgressBar = rootView.findViewById(id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // The id is spelled mTextViewSubTitle with a capital T. The layout must use that exact
            // spelling; a view with the id mTextViewSubtitle would not be found here.
            id = R.id.mTextViewSubTitle;
            TextView mTextViewSubTitle = rootView.findViewById(id);
            if (mTextViewSubTitle == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            TextView mTextViewTitle = rootView.findViewById(id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all four lookups succeed. A root of another
            // type throws ClassCastException rather than the missing-view exception.
            return new MixSliderBinding((FrameLayout) rootView, mProgressBar, mRecyclerView,
                    mTextViewSubTitle, mTextViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
