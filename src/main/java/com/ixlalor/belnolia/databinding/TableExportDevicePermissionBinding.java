/*
 * Wraps the table_export_device_permission layout, whose root is a TableLayout, and exposes no
 * child views. inflate builds the layout, and bind only checks and casts the root.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalor.belnolia.R;

public final class TableExportDevicePermissionBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  private TableExportDevicePermissionBinding(@NonNull TableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableExportDevicePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableExportDevicePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TableLayout root, not parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.table_export_device_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableExportDevicePermissionBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure reported, and its message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TableLayout throws ClassCastException here.
    return new TableExportDevicePermissionBinding((TableLayout) rootView);
  }
}
