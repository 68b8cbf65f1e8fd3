/*
 * Gives typed access to the views of R.layout.activity_main: a CoordinatorLayout root with a
 * FrameLayout, an ImageView, a TextView and a nested view bound through LayoutBottomPlayerBinding.
 * The inflate overloads create the tree and pass its root to bind. bind finds the nested view's
 * root by ID, binds it with LayoutBottomPlayerBinding.bind, takes the outer root as
 * mCoordinatorLayout and then looks up the other three children. It returns an instance only when
 * every lookup succeeds; the first missing ID is reported through a NullPointerException.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds a nested binding object rather than a View, so the bottom player's own views are
     * reached through its fields.
     */
    @NonNull
    public final LayoutBottomPlayerBinding mBottomPlayer;

    /**
     * The same object as the private rootView, exposed as a public field.
     */
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;

    @NonNull
    public final FrameLayout mFragmentLayout;

    @NonNull
    public final ImageView mImageViewLogo;

    @NonNull
    public final TextView mTextViewVersion;

    private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LayoutBottomPlayerBinding mBottomPlayer,
            @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull FrameLayout mFragmentLayout,
            @NonNull ImageView mImageViewLogo, @NonNull TextView mTextViewVersion) {
        this.rootView = rootView;
        this.mBottomPlayer = mBottomPlayer;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.mFragmentLayout = mFragmentLayout;
        this.mImageViewLogo = mImageViewLogo;
        this.mTextViewVersion = mTextViewVersion;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root stays detached and gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate never attaches, so it returns the main layout's root, which bind must receive; a
        // given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the first child that is missing,
        // and the children after it are not checked.
        missingId: {
            id = R.id.mBottomPlayer;
            // Looked up as a plain View because only its presence is checked here; its children
            // are resolved by the nested bind on the next step.
            View mBottomPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mBottomPlayer == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind passes straight out of this method, since it
            // is not inside the missing-ID check.
            LayoutBottomPlayerBinding binding_mBottomPlayer = LayoutBottomPlayerBinding.bind(mBottomPlayer);

            // The outer root is cast instead of looked up, because findChildViewById searches only
            // the root's children; a root of another type throws ClassCastException here.
            CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.mFragmentLayout;
            FrameLayout mFragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mFragmentLayout == null) {
                break missingId;
            }

            id = R.id.mImageViewLogo;
            ImageView mImageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewLogo == null) {
                break missingId;
            }

            id = R.id.mTextViewVersion;
            TextView mTextViewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewVersion == null) {
                break missingId;
            }

            return new ActivityMainBinding((CoordinatorLayout) rootView, binding_mBottomPlayer,
                    mCoordinatorLayout, mFragmentLayout, mImageViewLogo, mTextViewVersion);
        }
        // A missing version label, for example, gives "Missing required view with ID:
        // <package>:id/mTextViewVersion".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
