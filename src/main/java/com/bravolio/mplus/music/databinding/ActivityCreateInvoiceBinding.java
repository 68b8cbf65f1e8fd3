/*
 * Gives typed access to the invoice creation layout: a set of text views, a container layout, a
 * user image and a continue button. inflate builds the view tree from the layout resource and
 * forwards it to bind. bind resolves every view in a fixed order and throws a NullPointerException
 * naming the first missing ID. Because the constructor is private and only bind calls it, every
 * public field of a returned binding is set.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCreateInvoiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView abilityTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView invoiceIdTextView;

  /**
   * bind requires both this container and mementoTextView, so a layout without the memento section
   * fails to bind instead of leaving these fields null.
   */
  @NonNull
  public final LinearLayout mementoLayout;

  @NonNull
  public final TextView mementoTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView userCover;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Private; arguments arrive only from bind, in the same order as the lookups there.
   */
  private ActivityCreateInvoiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView abilityTextView, @NonNull Button continueButton,
      @NonNull TextView dateTextView, @NonNull TextView invoiceIdTextView,
      @NonNull LinearLayout mementoLayout, @NonNull TextView mementoTextView,
      @NonNull TextView priceTextView, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView, @NonNull ImageView userCover,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.abilityTextView = abilityTextView;
    this.continueButton = continueButton;
    this.dateTextView = dateTextView;
    this.invoiceIdTextView = invoiceIdTextView;
    this.mementoLayout = mementoLayout;
    this.mementoTextView = mementoTextView;
    this.priceTextView = priceTextView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.userCover = userCover;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows the parent's layout parameters, and addView
    // attaches the root when asked. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInvoiceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Each assignment to id comes just before its lookup, so a break always leaves id naming the
    // view that failed. For example, if dateTextView is absent, abilityTextView and continueButton
    // pass, the break fires at dateTextView, and the message ends in id/dateTextView; the
    // remaining views are not looked up.
    missingId: {
      id = R.id.abilityTextView;
      TextView abilityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abilityTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.invoiceIdTextView;
      TextView invoiceIdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdTextView == null) {
        break missingId;
      }

      id = R.id.mementoLayout;
      LinearLayout mementoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mementoLayout == null) {
        break missingId;
      }

      id = R.id.mementoTextView;
      TextView mementoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mementoTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userCover;
      ImageView userCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userCover == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another root type throws a ClassCastException here
      // even though every child view was found.
      return new ActivityCreateInvoiceBinding((CoordinatorLayout) rootView, abilityTextView,
          continueButton, dateTextView, invoiceIdTextView, mementoLayout, mementoTextView,
          priceTextView, subTitleTextView, titleTextView, userCover, usernameTextView);
    }
    // Reached only through a break; getResourceName turns the failing integer ID into a
    // package:type/entry name, so the message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
