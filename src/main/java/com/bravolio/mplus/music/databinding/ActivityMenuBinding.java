/*
 * Binds the views of the activity_menu layout to typed final fields so callers reach them without
 * repeated lookups. Callers either call inflate, which builds the view tree from
 * R.layout.activity_menu and hands its root to bind, or call bind directly on an existing tree.
 * bind looks up eleven child ids in a fixed order, stops at the first missing one and throws, and
 * builds an instance only when every view is found. The root view itself fills both rootView and
 * mCoordinatorLayout, so the two always refer to the same object.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances never change once built, and the private constructor makes bind the only way to get
 * one.
 */
public final class ActivityMenuBinding {
    /**
     * Top of the inflated tree, returned by both getRoot and getRootLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final CoordinatorLayout mCoordinatorLayout;

    @NonNull
    public final FrameLayout mFragmentLayoutTheme;

    @NonNull
    public final FrameLayout mFrameLayoutSubscribe;

    @NonNull
    public final ImageView mImageViewUserProfile;

    @NonNull
    public final ImageView mImageViewWarning;

    /**
     * Typed as FrameLayout, so bind's cast requires the view with this id to be a FrameLayout or a
     * subclass.
     */
    @NonNull
    public final FrameLayout mLinearLayoutProfile;

    @NonNull
    public final SwitchMaterial mRMSwitchTheme;

    @NonNull
    public final TextView mTextViewHelp;

    @NonNull
    public final TextView mTextViewMembershipDays;

    @NonNull
    public final TextView mTextViewPromo;

    @NonNull
    public final TextView mTextViewSettings;

    @NonNull
    public final TextView mTextViewUsername;

    /**
     * Only stores the references; every null check has already happened in bind before this runs.
     */
    private ActivityMenuBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout mCoordinatorLayout,
            @NonNull FrameLayout mFragmentLayoutTheme,
            @NonNull FrameLayout mFrameLayoutSubscribe,
            @NonNull ImageView mImageViewUserProfile, @NonNull ImageView mImageViewWarning,
            @NonNull FrameLayout mLinearLayoutProfile, @NonNull SwitchMaterial mRMSwitchTheme,
            @NonNull TextView mTextViewHelp, @NonNull TextView mTextViewMembershipDays,
            @NonNull TextView mTextViewPromo, @NonNull TextView mTextViewSettings,
            @NonNull TextView mTextViewUsername) {
        this.rootView = rootView;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.mFragmentLayoutTheme = mFragmentLayoutTheme;
        this.mFrameLayoutSubscribe = mFrameLayoutSubscribe;
        this.mImageViewUserProfile = mImageViewUserProfile;
        this.mImageViewWarning = mImageViewWarning;
        this.mLinearLayoutProfile = mLinearLayoutProfile;
        this.mRMSwitchTheme = mRMSwitchTheme;
        this.mTextViewHelp = mTextViewHelp;
        this.mTextViewMembershipDays = mTextViewMembershipDays;
        this.mTextViewPromo = mTextViewPromo;
        this.mTextViewSettings = mTextViewSettings;
        this.mTextViewUsername = mTextViewUsername;
    }

    /**
     * Returns rootView typed as a plain View.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same rootView with its CoordinatorLayout type, saving callers a cast.
     */
    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the tree stays detached and its root gets no
     * parent-derived layout params.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, since parent.addView is then
     * called on it.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent is passed only so the inflater can
        // generate layout params for the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so missing views are reported the same way however the
        // tree was built.
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout, or the cast in the first statement throws
     * ClassCastException before any lookup.
     */
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id it just tried,
        // and the code after the block turns that id into the message; the block itself ends in
        // return.
        missingId: {
            CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

            // Each id is assigned before its lookup so that on a miss id names that view; lookups
            // run in this order and the first absent one is the one reported.
            id = R.id.mFragmentLayoutTheme;
            // A view found with this id but of the wrong class makes the cast throw
            // ClassCastException rather than being reported as missing.
            FrameLayout mFragmentLayoutTheme = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mFragmentLayoutTheme == null) {
                break missingId;
            }

            id = R.id.mFrameLayoutSubscribe;
            FrameLayout mFrameLayoutSubscribe = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mFrameLayoutSubscribe == null) {
                break missingId;
            }

            id = R.id.mImageViewUserProfile;
            ImageView mImageViewUserProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewUserProfile == null) {
                break missingId;
            }

            id = R.id.mImageViewWarning;
            ImageView mImageViewWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewWarning == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutProfile;
            FrameLayout mLinearLayoutProfile = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutProfile == null) {
                break missingId;
            }

            id = R.id.mRMSwitchTheme;
            SwitchMaterial mRMSwitchTheme = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (mRMSwitchTheme == null) {
                break missingId;
            }

            id = R.id.mTextViewHelp;
            TextView mTextViewHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewHelp == null) {
                break missingId;
            }

            id = R.id.mTextViewMembershipDays;
            TextView mTextViewMembershipDays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewMembershipDays == null) {
                break missingId;
            }

            id = R.id.mTextViewPromo;
            TextView mTextViewPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewPromo == null) {
                break missingId;
            }

            id = R.id.mTextViewSettings;
            TextView mTextViewSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewSettings == null) {
                break missingId;
            }

            id = R.id.mTextViewUsername;
            TextView mTextViewUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewUsername == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as mCoordinatorLayout.
            return new ActivityMenuBinding((CoordinatorLayout) rootView, mCoordinatorLayout,
                    mFragmentLayoutTheme, mFrameLayoutSubscribe, mImageViewUserProfile,
                    mImageViewWarning, mLinearLayoutProfile, mRMSwitchTheme, mTextViewHelp,
                    mTextViewMembershipDays, mTextViewPromo, mTextViewSettings, mTextViewUsername);
        }
        // getResourceName gives the package:type/entry form, so a missing mTextViewHelp yields a
        // message ending in ":id/mTextViewHelp"; the local may share the label's name because Java
        // keeps labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException even though nothing was dereferenced, so
        // that is the type a caller must catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
