/*
 * Ties the activity_privacy layout to a typed holder whose root is a LinearLayout and whose one
 * required child is a FrameLayout. Both inflate overloads end in bind, and bind is the only place
 * the private constructor is called, so every instance has passed the child lookup.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout privacyPreference;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout privacyPreference) {
    this.rootView = rootView;
    this.privacyPreference = privacyPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater size the root from the
    // parent's layout params without adding it. Attachment happens only below, and a true flag
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.privacy_preference;
      FrameLayout privacyPreference = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPreference == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((LinearLayout) rootView, privacyPreference);
    }
    // getResourceName turns the int id of the absent child into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
