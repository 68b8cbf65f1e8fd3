/*
 * Wraps one inflated item_mix_slider layout and exposes its views as typed, non-null fields, so
 * callers need no repeated lookups. Both inflate overloads end in bind. bind casts the root,
 * resolves eleven child views by id and hands them all to the private constructor, so a binding
 * exists only when every required view was found. An instance holds nothing but these view
 * references, and getRoot returns the top view for placing in a hierarchy.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMixSliderBinding implements ViewBinding {
  /**
   * The inflated top view after the cast in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it by casting the root rather than by a child
   * lookup. Changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ImageView mImageViewBorder;

  @NonNull
  public final ImageView mImageViewCover;

  @NonNull
  public final ImageView mImageViewPlay;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTextViewFirst;

  @NonNull
  public final TextView mTextViewForth;

  @NonNull
  public final TextView mTextViewOrder;

  @NonNull
  public final TextView mTextViewSecond;

  @NonNull
  public final TextView mTextViewThird;

  @NonNull
  public final TextView mTextViewTotal;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemMixSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mConstraintLayout, @NonNull FrameLayout mFrameLayout,
      @NonNull ImageView mImageViewBorder, @NonNull ImageView mImageViewCover,
      @NonNull ImageView mImageViewPlay, @NonNull LinearLayout mLinearLayout,
      @NonNull TextView mTextViewFirst, @NonNull TextView mTextViewForth,
      @NonNull TextView mTextViewOrder, @NonNull TextView mTextViewSecond,
      @NonNull TextView mTextViewThird, @NonNull TextView mTextViewTotal) {
    this.rootView = rootView;
    this.mConstraintLayout = mConstraintLayout;
    this.mFrameLayout = mFrameLayout;
    this.mImageViewBorder = mImageViewBorder;
    this.mImageViewCover = mImageViewCover;
    this.mImageViewPlay = mImageViewPlay;
    this.mLinearLayout = mLinearLayout;
    this.mTextViewFirst = mTextViewFirst;
    this.mTextViewForth = mTextViewForth;
    this.mTextViewOrder = mTextViewOrder;
    this.mTextViewSecond = mTextViewSecond;
    this.mTextViewThird = mTextViewThird;
    this.mTextViewTotal = mTextViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout attributes have no
   * container to build layout params from.
   */
  @NonNull
  public static ItemMixSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from the parent's type,
   * while the false argument keeps it detached. attachToParent true with a null parent fails at
   * addView, so callers passing true must supply a parent.
   */
  @NonNull
  public static ItemMixSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mix_slider, parent, false);
    // Attaching here rather than through the inflater keeps root as the inflated view; inflating
    // with attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at once if rootView is not a ConstraintLayout. Otherwise it throws
   * NullPointerException naming only the first absent id in the order checked below; later absent
   * ids go unreported.
   */
  @NonNull
  public static ItemMixSliderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The root fills this field itself, so it needs neither a lookup nor a null check;
      // ViewBindings.findChildViewById searches the root's children, not the root.
      ConstraintLayout mConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.mFrameLayout;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-id exception.
      FrameLayout mFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mImageViewBorder;
      ImageView mImageViewBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBorder == null) {
        break missingId;
      }

      id = R.id.mImageViewCover;
      ImageView mImageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewCover == null) {
        break missingId;
      }

      id = R.id.mImageViewPlay;
      ImageView mImageViewPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImageViewPlay == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mTextViewFirst;
      TextView mTextViewFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewFirst == null) {
        break missingId;
      }

      id = R.id.mTextViewForth;
      TextView mTextViewForth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewForth == null) {
        break missingId;
      }

      id = R.id.mTextViewOrder;
      TextView mTextViewOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewOrder == null) {
        break missingId;
      }

      id = R.id.mTextViewSecond;
      TextView mTextViewSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSecond == null) {
        break missingId;
      }

      id = R.id.mTextViewThird;
      TextView mTextViewThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewThird == null) {
        break missingId;
      }

      id = R.id.mTextViewTotal;
      TextView mTextViewTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemMixSliderBinding((ConstraintLayout) rootView, mConstraintLayout, mFrameLayout,
          mImageViewBorder, mImageViewCover, mImageViewPlay, mLinearLayout, mTextViewFirst,
          mTextViewForth, mTextViewOrder, mTextViewSecond, mTextViewThird, mTextViewTotal);
    }
    // id still holds the value set just before the failing lookup. For example, if mTextViewOrder
    // is absent, the first seven lookups succeed, id is R.id.mTextViewOrder, and the message ends
    // with that name in the form package:id/mTextViewOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
