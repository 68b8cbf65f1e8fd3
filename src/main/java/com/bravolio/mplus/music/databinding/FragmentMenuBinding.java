/*
 * Binds the fragment_menu layout to typed fields for twelve looked-up child views plus the root.
 * The inflate overloads create the layout and pass its root to bind. bind checks the children one
 * at a time in a fixed order, stops at the first ID that resolves to null and reports it by name;
 * otherwise it builds the binding through the private constructor. The root and mCoordinatorLayout
 * are the same CoordinatorLayout object. Callers read the public final fields directly, and
 * nothing is mutable after construction.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not a separate child: bind passes the cast root both here and as rootView.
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
     * Held as a FrameLayout because the lookup assigns the found view to this type. The view with
     * ID mLinearLayoutProfile must therefore be a FrameLayout or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout mLinearLayoutProfile;

    /**
     * The same typing rule holds here: the view at R.id.mRMSwitchTheme must be a SwitchMaterial or
     * a subclass of it.
     */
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
    public final TextView mTextViewUserID;

    @NonNull
    public final TextView mTextViewUsername;

    /**
     * Called only from bind, with views that bind has already checked for null, so every field is
     * non-null for the life of the binding. Several parameters share the TextView type, so
     * swapping two arguments would still compile and would bind the wrong views; the argument
     * order in bind must match this parameter list.
     */
    private FragmentMenuBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull CoordinatorLayout mCoordinatorLayout,
                                @NonNull FrameLayout mFragmentLayoutTheme,
                                @NonNull FrameLayout mFrameLayoutSubscribe,
                                @NonNull ImageView mImageViewUserProfile,
                                @NonNull ImageView mImageViewWarning,
                                @NonNull FrameLayout mLinearLayoutProfile,
                                @NonNull SwitchMaterial mRMSwitchTheme,
                                @NonNull TextView mTextViewHelp,
                                @NonNull TextView mTextViewMembershipDays,
                                @NonNull TextView mTextViewPromo,
                                @NonNull TextView mTextViewSettings,
                                @NonNull TextView mTextViewUserID,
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
        this.mTextViewUserID = mTextViewUserID;
        this.mTextViewUsername = mTextViewUsername;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, leaving the root detached and without layout parameters from a
     * parent.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root rather than the parent,
        // which is what bind must receive. The parent still supplies layout parameters, and it is
        // attached by hand afterwards. The parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        missingId: {
            // A root that is not a CoordinatorLayout makes this cast throw ClassCastException
            // before any lookup.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // Lookups run in this order, so when several views are absent only the first one is
            // named, here mFragmentLayoutTheme; the later IDs are never searched.
            id = R.id.mFragmentLayoutTheme;
            FrameLayout mFragmentLayoutTheme = ViewBindings.findChildViewById(rootView, id);
            if (mFragmentLayoutTheme == null) {
                break missingId;
            }

            id = R.id.mFrameLayoutSubscribe;
            FrameLayout mFrameLayoutSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (mFrameLayoutSubscribe == null) {
                break missingId;
            }

            id = R.id.mImageViewUserProfile;
            ImageView mImageViewUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewUserProfile == null) {
                break missingId;
            }

            id = R.id.mImageViewWarning;
            ImageView mImageViewWarning = ViewBindings.findChildViewById(rootView, id);
            if (mImageViewWarning == null) {
                break missingId;
            }

            id = R.id.mLinearLayoutProfile;
            FrameLayout mLinearLayoutProfile = ViewBindings.findChildViewById(rootView, id);
            if (mLinearLayoutProfile == null) {
                break missingId;
            }

            id = R.id.mRMSwitchTheme;
            SwitchMaterial mRMSwitchTheme = ViewBindings.findChildViewById(rootView, id);
            if (mRMSwitchTheme == null) {
                break missingId;
            }

            id = R.id.mTextViewHelp;
            TextView mTextViewHelp = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewHelp == null) {
                break missingId;
            }

            id = R.id.mTextViewMembershipDays;
            TextView mTextViewMembershipDays = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewMembershipDays == null) {
                break missingId;
            }

            id = R.id.mTextViewPromo;
            TextView mTextViewPromo = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewPromo == null) {
                break missingId;
            }

            id = R.id.mTextViewSettings;
            TextView mTextViewSettings = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewSettings == null) {
                break missingId;
            }

            id = R.id.mTextViewUserID;
            TextView mTextViewUserID = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewUserID == null) {
                break missingId;
            }

            id = R.id.mTextViewUsername;
            TextView mTextViewUsername = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewUsername == null) {
                break missingId;
            }

            return new FragmentMenuBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    mFragmentLayoutTheme, mFrameLayoutSubscribe, mImageViewUserProfile,
                    mImageViewWarning, mLinearLayoutProfile, mRMSwitchTheme, mTextViewHelp,
                    mTextViewMembershipDays, mTextViewPromo, mTextViewSettings, mTextViewUserID,
                    mTextViewUsername);
        }
        // Only a break reaches this line, so id still holds the ID that failed. getResourceName
        // turns it into a qualified package:id/name string, for example one ending in
        // id/mTextViewPromo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
