/*
 * Turns the fragment_main layout into a holder of typed references to its views. Either inflate
 * overload builds the layout and hands the new root to bind. bind looks up each required child by
 * ID in a fixed order and throws at the first one that is absent; if all are present, the private
 * constructor stores them in final fields. The root must be a CoordinatorLayout, and that one
 * object is exposed both through getRoot and as mCoordinatorLayout. Instances keep no other state
 * and nothing changes after construction.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not a separate child view: bind passes the cast root for both this field and rootView, so
     * the two always refer to the same object.
     */
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;

    @NonNull
    public final FrameLayout mFrameLayoutContainer;

    @NonNull
    public final FrameLayout mFrameLayoutContent;

    @NonNull
    public final ImageView mImageViewHome;

    @NonNull
    public final ImageView mImageViewProfile;

    @NonNull
    public final ImageView mImageViewRadio;

    @NonNull
    public final LinearLayout mLinearLayoutNavigation;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so each field stays
     * non-null for the life of the binding.
     */
    private FragmentMainBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout mCoordinatorLayout,
                                @NonNull FrameLayout mFrameLayoutContainer,
                                @NonNull FrameLayout mFrameLayoutContent, @NonNull ImageView mImageViewHome,
                                @NonNull ImageView mImageViewProfile, @NonNull ImageView mImageViewRadio,
                                @NonNull LinearLayout mLinearLayoutNavigation) {
        this.rootView = rootView;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.mFrameLayoutContainer = mFrameLayoutContainer;
        this.mFrameLayoutContent = mFrameLayoutContent;
        this.mImageViewHome = mImageViewHome;
        this.mImageViewProfile = mImageViewProfile;
        this.mImageViewRadio = mImageViewRadio;
        this.mLinearLayoutNavigation = mLinearLayoutNavigation;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout parameters from a parent and is left
     * detached.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching with false lets the inflater build the root's layout
        // parameters from the parent while still returning the inflated view itself, which bind
        // needs. Attaching through inflate would return the parent instead. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        missingId: {
            // The root doubles as mCoordinatorLayout; a root of any other type makes this cast
            // throw ClassCastException before any child is searched.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.mFrameLayoutContainer;
            FrameLayout mFrameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (mFrameLayoutContainer == null) {
                break missingId;
            }

            id = R.id.mFrameLayoutContent;
            FrameLayout mFrameLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (mFrameLayoutContent == null) {
                break missingId;
            }

            id = R.id.mImageViewHome;
            ImageView mImageViewHome = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewHome == null) {
                break missingId;
            }

            id = R.id.mImageViewProfile;
            ImageView mImageViewProfile = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewProfile == null) {
                break missingId;
            }

            id = R.id.mImageViewRadio;
            ImageView mImageViewRadio = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewRadio == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutNavigation;
            LinearLayout mLinearLayoutNavigation = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutNavigation == null) {
                break missingId;
            }

            return new FragmentMainBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    mFrameLayoutContainer, mFrameLayoutContent, mImageViewHome, mImageViewProfile,
                    mImageViewRadio, mLinearLayoutNavigation);
        }
        // Reached only through a break, so id holds the first ID whose lookup returned null;
        // getResourceName turns it into a qualified name of the form package:id/mImageViewHome for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
