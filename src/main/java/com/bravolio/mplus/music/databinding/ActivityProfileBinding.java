/*
 * Binds the activity_profile layout, a NestedScrollView root, to fifteen typed fields. They cover
 * email and phone warning views, a profile image button, a frame and a set of text views for user
 * details. inflate creates the layout and passes its root to bind, and bind may also be given a
 * root inflated elsewhere. bind looks up each child by id in the order the fields are declared,
 * and all fifteen must be present. The first one not found stops the search with a
 * NullPointerException naming its id, so bind never returns a partly filled binding.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravolio.mplus.music.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it with its NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout mConstraintLayoutEmail;

  @NonNull
  public final FrameLayout mFragmentLayout;

  @NonNull
  public final ImageButton mImageButtonProfile;

  @NonNull
  public final ImageView mImageViewEmailWarning;

  @NonNull
  public final ImageView mImageViewPhoneWarning;

  @NonNull
  public final LinearLayout mLinearLayoutEmailWaring;

  @NonNull
  public final TextView mTextViewBirthday;

  @NonNull
  public final TextView mTextViewDialCode;

  @NonNull
  public final TextView mTextViewEmail;

  @NonNull
  public final TextView mTextViewGender;

  @NonNull
  public final TextView mTextViewName;

  @NonNull
  public final TextView mTextViewPassword;

  @NonNull
  public final TextView mTextViewPhone;

  @NonNull
  public final TextView mTextViewUserID;

  @NonNull
  public final TextView mTextViewVerify;

  /**
   * Nine of the sixteen parameters are TextView, so the compiler cannot catch two of them being
   * swapped; the call in bind must pass them in exactly this order.
   */
  private ActivityProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout mConstraintLayoutEmail, @NonNull FrameLayout mFragmentLayout,
      @NonNull ImageButton mImageButtonProfile, @NonNull ImageView mImageViewEmailWarning,
      @NonNull ImageView mImageViewPhoneWarning, @NonNull LinearLayout mLinearLayoutEmailWaring,
      @NonNull TextView mTextViewBirthday, @NonNull TextView mTextViewDialCode,
      @NonNull TextView mTextViewEmail, @NonNull TextView mTextViewGender,
      @NonNull TextView mTextViewName, @NonNull TextView mTextViewPassword,
      @NonNull TextView mTextViewPhone, @NonNull TextView mTextViewUserID,
      @NonNull TextView mTextViewVerify) {
    this.rootView = rootView;
    this.mConstraintLayoutEmail = mConstraintLayoutEmail;
    this.mFragmentLayout = mFragmentLayout;
    this.mImageButtonProfile = mImageButtonProfile;
    this.mImageViewEmailWarning = mImageViewEmailWarning;
    this.mImageViewPhoneWarning = mImageViewPhoneWarning;
    this.mLinearLayoutEmailWaring = mLinearLayoutEmailWaring;
    this.mTextViewBirthday = mTextViewBirthday;
    this.mTextViewDialCode = mTextViewDialCode;
    this.mTextViewEmail = mTextViewEmail;
    this.mTextViewGender = mTextViewGender;
    this.mTextViewName = mTextViewName;
    this.mTextViewPassword = mTextViewPassword;
    this.mTextViewPhone = mTextViewPhone;
    this.mTextViewUserID = mTextViewUserID;
    this.mTextViewVerify = mTextViewVerify;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root for the caller to place, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view, which bind needs, while a
    // given parent still shapes its layout params. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves this block for the shared throw after it. Since id is set just
    // before each lookup, it holds the id that failed.
    missingId: {
      id = R.id.mConstraintLayoutEmail;
      // ViewBindings.findChildViewById returns null rather than throwing when no child has the id,
      // which is why each result is checked against null.
      ConstraintLayout mConstraintLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintLayoutEmail == null) {
        break missingId;
      }

      id = R.id.mFragmentLayout;
      FrameLayout mFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFragmentLayout == null) {
        break missingId;
      }

      id = R.id.mImageButtonProfile;
      ImageButton mImageButtonProfile = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonProfile == null) {
        break missingId;
      }

      id = R.id.mImageViewEmailWarning;
      ImageView mImageViewEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewEmailWarning == null) {
        break missingId;
      }

      id = R.id.mImageViewPhoneWarning;
      ImageView mImageViewPhoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPhoneWarning == null) {
        break missingId;
      }

      id = R.id.mLinearLayoutEmailWaring;
      LinearLayout mLinearLayoutEmailWaring = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayoutEmailWaring == null) {
        break missingId;
      }

      id = R.id.mTextViewBirthday;
      TextView mTextViewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBirthday == null) {
        break missingId;
      }

      id = R.id.mTextViewDialCode;
      TextView mTextViewDialCode = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDialCode == null) {
        break missingId;
      }

      id = R.id.mTextViewEmail;
      TextView mTextViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEmail == null) {
        break missingId;
      }

      id = R.id.mTextViewGender;
      TextView mTextViewGender = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewGender == null) {
        break missingId;
      }

      id = R.id.mTextViewName;
      TextView mTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewName == null) {
        break missingId;
      }

      id = R.id.mTextViewPassword;
      TextView mTextViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPassword == null) {
        break missingId;
      }

      id = R.id.mTextViewPhone;
      TextView mTextViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPhone == null) {
        break missingId;
      }

      id = R.id.mTextViewUserID;
      TextView mTextViewUserID = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewUserID == null) {
        break missingId;
      }

      // This is the last of the fifteen lookups; reaching the return below means every required
      // view was found.
      id = R.id.mTextViewVerify;
      TextView mTextViewVerify = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ActivityProfileBinding((NestedScrollView) rootView, mConstraintLayoutEmail,
          mFragmentLayout, mImageButtonProfile, mImageViewEmailWarning, mImageViewPhoneWarning,
          mLinearLayoutEmailWaring, mTextViewBirthday, mTextViewDialCode, mTextViewEmail,
          mTextViewGender, mTextViewName, mTextViewPassword, mTextViewPhone, mTextViewUserID,
          mTextViewVerify);
    }
    // Worked case: if the first eight views are present and mTextViewEmail is missing, the ninth
    // break jumps here with id equal to R.id.mTextViewEmail. The message then reads "Missing
    // required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
