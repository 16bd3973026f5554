/*
 * Wraps the padding-settings preference layout, whose root FrameLayout is itself the preference
 * header. bind therefore performs no lookups, and both fields refer to one view.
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

public final class PreferencePaddingSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout preferenceHeader;

  private PreferencePaddingSettingsBinding(@NonNull FrameLayout rootView,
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
  public static PreferencePaddingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencePaddingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_padding_settings, parent, false);
    // Throws if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencePaddingSettingsBinding bind(@NonNull View rootView) {
    // Since nothing is looked up, this check is the only guard that gives a null root a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout preferenceHeader = (FrameLayout) rootView;

    return new PreferencePaddingSettingsBinding((FrameLayout) rootView, preferenceHeader);
  }
}
