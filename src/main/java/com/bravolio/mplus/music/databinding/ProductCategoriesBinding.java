/*
 * Resolves the _product_categories layout into its LinearLayout root, a RecyclerView and two text
 * views. inflate builds the tree and hands the root to bind. bind either returns an instance whose
 * three child fields are all non-null or throws, naming the first absent id.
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

public final class ProductCategoriesBinding {
    /**
     * The layout's root, cast in bind only after every lookup has passed.
     */
    private final LinearLayout rootView;

    public final RecyclerView mRecyclerViewComponent;

    public final TextView mTextViewSubTitle;

    public final TextView mTextViewTitle;

    private ProductCategoriesBinding(LinearLayout rootView, RecyclerView mRecyclerViewComponent,
            TextView mTextViewSubTitle, TextView mTextViewTitle) {
        this.rootView = rootView;
        this.mRecyclerViewComponent = mRecyclerViewComponent;
        this.mTextViewSubTitle = mTextViewSubTitle;
        this.mTextViewTitle = mTextViewTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are created for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds layout params while keeping the returned
        // view the layout's root. A true attachToParent then requires a non-null parent for the
        // addView call.
        View root = inflater.inflate(R.layout._product_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductCategoriesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Each failed lookup breaks out with id still set to the view it was searching for, so the
        // error below names the first gap.
        missingId: {
            id = R.id.mRecyclerViewComponent;
            // The search covers the views beneath rootView only; a rootView that is not a
            // ViewGroup yields null, and bind reports this id.
            RecyclerView mRecyclerViewComponent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewComponent == null) {
                break missingId;
            }

            id = R.id.mTextViewSubTitle;
            TextView mTextViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewSubTitle == null) {
                break missingId;
            }

            id = R.id.mTextViewTitle;
            // Example: with mTextViewTitle alone absent, the first two lookups succeed and id is
            // R.id.mTextViewTitle when the break happens.
            TextView mTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTitle == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a wrong root type that has all three ids ends
            // in ClassCastException.
            return new ProductCategoriesBinding((LinearLayout) rootView, mRecyclerViewComponent,
                    mTextViewSubTitle, mTextViewTitle);
        }
        // Produces the package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
