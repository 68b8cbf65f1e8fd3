/*
 * Turns the activity_one_time_password layout into typed references for its resend and verify
 * buttons, the OtpTextView and two phone text views. inflate builds the tree and passes its root
 * to bind, which resolves the five ids in order and builds the binding only if all exist; the
 * first absent one is reported by name through a NullPointerException. The root is a
 * ConstraintLayout kept privately and returned by getRoot.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import in.aabhasjindal.otptextview.OtpTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityOneTimePasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button mButtonReSend;

  public final Button mButtonVerify;

  public final OtpTextView mOtpTextView;

  public final TextView mTextViewPhone;

  public final TextView mTextViewPhoneLabel;

  private ActivityOneTimePasswordBinding(ConstraintLayout rootView, Button mButtonReSend,
      Button mButtonVerify, OtpTextView mOtpTextView, TextView mTextViewPhone,
      TextView mTextViewPhoneLabel) {
    this.rootView = rootView;
    this.mButtonReSend = mButtonReSend;
    this.mButtonVerify = mButtonVerify;
    this.mOtpTextView = mOtpTextView;
    this.mTextViewPhone = mTextViewPhone;
    this.mTextViewPhoneLabel = mTextViewPhoneLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOneTimePasswordBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ActivityOneTimePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only attachment; with
    // attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.activity_one_time_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOneTimePasswordBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mButtonReSend;
      Button mButtonReSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonReSend == null) {
        break missingId;
      }
      id = R.id.mButtonVerify;
      Button mButtonVerify = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mButtonVerify == null) {
        break missingId;
      }
      id = R.id.mOtpTextView;
      // The library OtpTextView is resolved like any platform view; a view of another class under
      // this id throws ClassCastException.
      OtpTextView mOtpTextView = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
      if (mOtpTextView == null) {
        break missingId;
      }
      id = R.id.mTextViewPhone;
      TextView mTextViewPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPhone == null) {
        break missingId;
      }
      id = R.id.mTextViewPhoneLabel;
      TextView mTextViewPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPhoneLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; it runs only after
      // all five lookups succeed.
      return new ActivityOneTimePasswordBinding((ConstraintLayout) rootView, mButtonReSend,
          mButtonVerify, mOtpTextView, mTextViewPhone, mTextViewPhoneLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
