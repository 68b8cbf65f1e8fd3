/*
 * Binds the user-profile layout, a NestedScrollView root with twelve child views, to final fields.
 * These are two images, five LinearLayout rows, one RecyclerView and four TextViews. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up the twelve
 * children in a fixed order and stops at the first that is absent. The constructor runs only when
 * all twelve were found, so no public field can be null.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserProfileBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView mImageViewLoginOTP;

  @NonNull
  public final ImageView mImageViewProfile;

  @NonNull
  public final LinearLayout mLinearLayoutDownloads;

  @NonNull
  public final LinearLayout mLinearLayoutFavorites;

  @NonNull
  public final LinearLayout mLinearLayoutPhone;

  @NonNull
  public final LinearLayout mLinearLayoutSongGroup;

  @NonNull
  public final LinearLayout mLinearLayoutSubscribe;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTextViewActive;

  @NonNull
  public final TextView mTextViewDate;

  @NonNull
  public final TextView mTextViewProfileId;

  @NonNull
  public final TextView mTextViewTitle;

  /**
   * Private; only bind calls it, after each of its twelve lookups has succeeded.
   */
  private FragmentUserProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView mImageViewLoginOTP, @NonNull ImageView mImageViewProfile,
      @NonNull LinearLayout mLinearLayoutDownloads, @NonNull LinearLayout mLinearLayoutFavorites,
      @NonNull LinearLayout mLinearLayoutPhone, @NonNull LinearLayout mLinearLayoutSongGroup,
      @NonNull LinearLayout mLinearLayoutSubscribe, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTextViewActive, @NonNull TextView mTextViewDate,
      @NonNull TextView mTextViewProfileId, @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewLoginOTP = mImageViewLoginOTP;
    this.mImageViewProfile = mImageViewProfile;
    this.mLinearLayoutDownloads = mLinearLayoutDownloads;
    this.mLinearLayoutFavorites = mLinearLayoutFavorites;
    this.mLinearLayoutPhone = mLinearLayoutPhone;
    this.mLinearLayoutSongGroup = mLinearLayoutSongGroup;
    this.mLinearLayoutSubscribe = mLinearLayoutSubscribe;
    this.mRecyclerView = mRecyclerView;
    this.mTextViewActive = mTextViewActive;
    this.mTextViewDate = mTextViewDate;
    this.mTextViewProfileId = mTextViewProfileId;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): not attached, and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the NestedScrollView root itself. A
    // non-null parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    // The lookups stop at the first null. For example, a layout lacking both mLinearLayoutPhone
    // and mTextViewDate reports only mLinearLayoutPhone, since that is looked up earlier.
    missingId: {
      id = R.id.mImageViewLoginOTP;
      ImageView mImageViewLoginOTP = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewLoginOTP == null) {
        break missingId;
      }

      id = R.id.mImageViewProfile;
      ImageView mImageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewProfile == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutDownloads;
      LinearLayout mLinearLayoutDownloads = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutDownloads == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutFavorites;
      LinearLayout mLinearLayoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutFavorites == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutPhone;
      LinearLayout mLinearLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutPhone == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutSongGroup;
      LinearLayout mLinearLayoutSongGroup = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutSongGroup == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutSubscribe;
      LinearLayout mLinearLayoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutSubscribe == null) {
        break missingId;
      }

      // The same id name appears in the keyword-search binding; each bind searches only below its
      // own root, so the two do not clash.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextViewActive;
      TextView mTextViewActive = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewActive == null) {
        break missingId;
      }

      id = R.id.mTextViewDate;
      TextView mTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDate == null) {
        break missingId;
      }

      id = R.id.mTextViewProfileId;
      TextView mTextViewProfileId = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewProfileId == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a NestedScrollView, or a ClassCastException is
      // thrown here.
      return new FragmentUserProfileBinding((NestedScrollView) rootView, mImageViewLoginOTP,
          mImageViewProfile, mLinearLayoutDownloads, mLinearLayoutFavorites, mLinearLayoutPhone,
          mLinearLayoutSongGroup, mLinearLayoutSubscribe, mRecyclerView, mTextViewActive,
          mTextViewDate, mTextViewProfileId, mTextViewTitle);
    }
    // id holds the failed lookup at this point, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
