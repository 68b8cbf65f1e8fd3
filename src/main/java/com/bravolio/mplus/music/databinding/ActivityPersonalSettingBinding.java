/*
 * Turns the activity_personal_setting layout into typed references for four text views, exposed as
 * aboutUs, documentation, help and rate. inflate builds the tree and hands its root to bind, which
 * finds each id beneath the root in that order and constructs the binding only when all four are
 * present.
 */
package com.bravolio.mplus.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bravolio.mplus.music.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPersonalSettingBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView aboutUs;

  public final TextView documentation;

  public final TextView help;

  public final TextView rate;

  private ActivityPersonalSettingBinding(CoordinatorLayout rootView, TextView aboutUs,
      TextView documentation, TextView help, TextView rate) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.documentation = documentation;
    this.help = help;
    this.rate = rate;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonalSettingBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalSettingBinding bind(View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups go in the order aboutUs, documentation, help, rate; id always holds the one being
      // searched so the failure path can name it.
      id = R.id.aboutUs;
      TextView aboutUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }
      id = R.id.documentation;
      TextView documentation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (documentation == null) {
        break missingId;
      }
      id = R.id.help;
      TextView help = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      id = R.id.rate;
      TextView rate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; anything else fails this cast with
      // ClassCastException even when all four text views exist.
      return new ActivityPersonalSettingBinding((CoordinatorLayout) rootView, aboutUs, documentation,
          help, rate);
    }
    // For a layout missing help, the message ends in id/help and rate is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
