/*
 * Wraps a layout whose LinearLayout root has no children referenced by id, so getRoot is its only
 * accessor. Both inflate overloads end in bind, which checks the view for null and casts it.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.ixlalor.belnolia.R;

public final class TableDomesticDevicePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TableDomesticDevicePermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableDomesticDevicePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableDomesticDevicePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.table_domestic_device_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableDomesticDevicePermissionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and it throws with the
    // parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new TableDomesticDevicePermissionBinding((LinearLayout) rootView);
  }
}
