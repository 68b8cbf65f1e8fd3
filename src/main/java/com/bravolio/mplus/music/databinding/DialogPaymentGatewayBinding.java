/*
 * Wraps the dialog_payment_gateway layout so callers reach its root LinearLayout, radio group,
 * purchase button and title text through typed final fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves each child once and hands the results to the
 * private constructor. As a result, a returned binding always holds all four views. A layout that
 * lacks any required id fails at bind time, not later at first use.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPaymentGatewayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup containerRadioGroup;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private DialogPaymentGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup containerRadioGroup, @NonNull Button purchaseButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.containerRadioGroup = containerRadioGroup;
    this.purchaseButton = purchaseButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // still return the layout root itself; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_payment_gateway, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentGatewayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed; if
    // containerRadioGroup is found but purchaseButton is not, the exception names purchaseButton
    // and titleTextView is never searched.
    missingId: {
      id = R.id.containerRadioGroup;
      RadioGroup containerRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerRadioGroup == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogPaymentGatewayBinding((LinearLayout) rootView, containerRadioGroup,
          purchaseButton, titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
