/*
 * Wraps preference_header, whose root FrameLayout is also its only exposed view, so bind does no
 * child lookups and cannot fail on a missing id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.ixlalor.belnolia.R;

public final class PreferenceHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout preferenceHeader;

  private PreferenceHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout preferenceHeader) {
    this.rootView = rootView;
    this.preferenceHeader = preferenceHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceHeaderBinding bind(@NonNull View rootView) {
    // The explicit null check is the only guard, so a null root yields a NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One object fills both the field and the root, so preferenceHeader and getRoot return the
    // same FrameLayout. A root of any other type throws ClassCastException.
    FrameLayout preferenceHeader = (FrameLayout) rootView;

    return new PreferenceHeaderBinding((FrameLayout) rootView, preferenceHeader);
  }
}
