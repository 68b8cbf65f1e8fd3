/*
 * Binds the activity_profile_test layout, a ConstraintLayout root with a user image, a user name
 * text and a ViewPager2, to typed fields. inflate creates the layout and calls bind, which finds
 * the three children by id and throws a NullPointerException naming the first one missing.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravolio.mplus.music.R;

public final class ActivityProfileTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageButtonUser;

  @NonNull
  public final TextView mTextViewUserName;

  @NonNull
  public final ViewPager2 pager;

  private ActivityProfileTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageButtonUser, @NonNull TextView mTextViewUserName,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.mImageButtonUser = mImageButtonUser;
    this.mTextViewUserName = mTextViewUserName;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileTestBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.mImageButtonUser;
      ImageView mImageButtonUser = ViewBindings.findChildViewById(rootView, id);
      if (mImageButtonUser == null) {
        break missingId;
      }

      id = R.id.mTextViewUserName;
      TextView mTextViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewUserName == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityProfileTestBinding((ConstraintLayout) rootView, mImageButtonUser,
          mTextViewUserName, pager);
    }
    // For example, a layout with no view of id pager ends here after the first two lookups
    // succeed, with id equal to R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
