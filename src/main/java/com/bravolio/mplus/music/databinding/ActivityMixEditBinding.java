/*
 * Gives typed access to the ten views of the activity_mix_edit layout below its CoordinatorLayout
 * root. Either inflate creates the tree and passes its root on, or a caller passes an existing
 * root straight to bind; in both cases the private constructor is reached only through bind. bind
 * checks the ten ids one after another and throws as soon as one is missing, naming it by resource
 * name.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each view field is final and public and is read directly by callers.
 */
public final class ActivityMixEditBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button mButtonSave;

    /**
     * EditText extends TextView, but bind's cast still requires an EditText or a subclass with
     * this id.
     */
    @NonNull
    public final EditText mEditTextName;

    @NonNull
    public final FrameLayout mFragmentLayoutTheme;

    @NonNull
    public final ImageView mImageViewCover;

    @NonNull
    public final SwitchMaterial mRMSwitchVisibilityType;

    @NonNull
    public final TextView mTextViewAddSong;

    @NonNull
    public final TextView mTextViewDesc;

    @NonNull
    public final TextView mTextViewPrivacy;

    @NonNull
    public final TextView mTextViewSongCount;

    /**
     * Held as a RecyclerView; bind casts the view with this id to RecyclerView, so the layout must
     * declare one.
     */
    @NonNull
    public final RecyclerView mViewPager;

    /**
     * Only bind calls this, after confirming that every argument is non-null.
     */
    private ActivityMixEditBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button mButtonSave, @NonNull EditText mEditTextName,
            @NonNull FrameLayout mFragmentLayoutTheme, @NonNull ImageView mImageViewCover,
            @NonNull SwitchMaterial mRMSwitchVisibilityType, @NonNull TextView mTextViewAddSong,
            @NonNull TextView mTextViewDesc, @NonNull TextView mTextViewPrivacy,
            @NonNull TextView mTextViewSongCount, @NonNull RecyclerView mViewPager) {
        this.rootView = rootView;
        this.mButtonSave = mButtonSave;
        this.mEditTextName = mEditTextName;
        this.mFragmentLayoutTheme = mFragmentLayoutTheme;
        this.mImageViewCover = mImageViewCover;
        this.mRMSwitchVisibilityType = mRMSwitchVisibilityType;
        this.mTextViewAddSong = mTextViewAddSong;
        this.mTextViewDesc = mTextViewDesc;
        this.mTextViewPrivacy = mTextViewPrivacy;
        this.mTextViewSongCount = mTextViewSongCount;
        this.mViewPager = mViewPager;
    }

    /**
     * rootView as a plain View; getRootLayout returns the same object.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is detached and the root lacks parent layout
     * params.
     */
    @NonNull
    public static ActivityMixEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller asking to attach must pass a non-null parent, because addView is called on it
     * without a check.
     */
    @NonNull
    public static ActivityMixEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent given to the inflater only supplies layout params; attaching is left to the
        // addView below.
        View root = inflater.inflate(R.layout.activity_mix_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to CoordinatorLayout only in the final constructor call, after all ten
     * lookups.
     */
    @NonNull
    public static ActivityMixEditBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The label lets any failed lookup jump past the return to the error path with id still
        // set.
        missingId: {
            // The order of lookups decides which missing id is reported: with both mButtonSave and
            // mViewPager absent, only mButtonSave is named.
            id = R.id.mButtonSave;
            Button mButtonSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (mButtonSave == null) {
                break missingId;
            }

            id = R.id.mEditTextName;
            EditText mEditTextName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mEditTextName == null) {
                break missingId;
            }

            id = R.id.mFragmentLayoutTheme;
            FrameLayout mFragmentLayoutTheme = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mFragmentLayoutTheme == null) {
                break missingId;
            }

            id = R.id.mImageViewCover;
            ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mImageViewCover == null) {
                break missingId;
            }

            id = R.id.mRMSwitchVisibilityType;
            // SwitchMaterial is the Material library class, so a plain Switch with this id would
            // fail the cast.
            SwitchMaterial mRMSwitchVisibilityType = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (mRMSwitchVisibilityType == null) {
                break missingId;
            }

            id = R.id.mTextViewAddSong;
            TextView mTextViewAddSong = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewAddSong == null) {
                break missingId;
            }

            id = R.id.mTextViewDesc;
            TextView mTextViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewDesc == null) {
                break missingId;
            }

            id = R.id.mTextViewPrivacy;
            TextView mTextViewPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewPrivacy == null) {
                break missingId;
            }

            id = R.id.mTextViewSongCount;
            TextView mTextViewSongCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTextViewSongCount == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            RecyclerView mViewPager = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            return new ActivityMixEditBinding((CoordinatorLayout) rootView, mButtonSave, mEditTextName,
                    mFragmentLayoutTheme, mImageViewCover, mRMSwitchVisibilityType, mTextViewAddSong,
                    mTextViewDesc, mTextViewPrivacy, mTextViewSongCount, mViewPager);
        }
        // getResourceName maps the id to package:type/entry, for example a name ending in
        // ":id/mEditTextName" for that view.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the resource name; it is the exception this method
        // raises for any missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
