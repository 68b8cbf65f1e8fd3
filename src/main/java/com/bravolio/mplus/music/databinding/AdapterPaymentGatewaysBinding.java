/*
 * Binds an adapter_payment_gateways item, a FrameLayout root holding a single required ImageView,
 * mImageViewBank. Inflation returns through bind, which either finds that image or throws naming
 * its ID.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterPaymentGatewaysBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageViewBank;

  private AdapterPaymentGatewaysBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mImageViewBank) {
    this.rootView = rootView;
    this.mImageViewBank = mImageViewBank;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentGatewaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentGatewaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the FrameLayout receives LayoutParams from it. Attaching happens
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_payment_gateways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentGatewaysBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There is only one lookup, so a break always reports mImageViewBank.
    missingId: {
      id = R.id.mImageViewBank;
      ImageView mImageViewBank = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewBank == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the image lookup
      // has passed.
      return new AdapterPaymentGatewaysBinding((FrameLayout) rootView, mImageViewBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
