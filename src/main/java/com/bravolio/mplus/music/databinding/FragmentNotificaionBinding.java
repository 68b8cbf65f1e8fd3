/*
 * Wraps the fragment_notificaion layout, whose root is a ConstraintLayout, and exposes its
 * progress bar, recycler view and toolbar. The inflate overloads build the layout and delegate to
 * bind. bind resolves the three IDs in order and throws at the first missing one, naming it;
 * otherwise it constructs the binding. The root is cast only after all three lookups succeed.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotificaionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Typed as the AndroidX Toolbar, so the view at R.id.mToolbar must be that class or a
     * subclass. A framework android.widget.Toolbar would make bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar mToolbar;

    private FragmentNotificaionBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ProgressBar mProgressBar,
                                       @NonNull RecyclerView mRecyclerView, @NonNull Toolbar mToolbar) {
        this.rootView = rootView;
        this.mProgressBar = mProgressBar;
        this.mRecyclerView = mRecyclerView;
        this.mToolbar = mToolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificaionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificaionBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate returns the new view itself because attach is false; it is added to parent
        // afterwards. Callers passing attachToParent as true must therefore supply a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_notificaion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificaionBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            return new FragmentNotificaionBinding((ConstraintLayout) rootView, mProgressBar,
                    mRecyclerView, mToolbar);
        }
        // id is the ID that returned null, since nothing else leaves the block without returning.
        // getResourceName turns it into a readable package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
