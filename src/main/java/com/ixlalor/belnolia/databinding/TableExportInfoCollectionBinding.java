/*
 * Declares the data-binding class for table_export_info_collection, holding seven TextViews as
 * final fields. Because the class is abstract, instances come from a concrete subclass. The static
 * inflate and bind methods route through ViewDataBinding.inflateInternal and ViewDataBinding.bind,
 * which create the binding for this layout id. Overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent().
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.belnolia.R;

public abstract class TableExportInfoCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView exportInfoTable21;

  @NonNull
  public final TextView exportInfoTable31;

  @NonNull
  public final TextView exportInfoTable41;

  @NonNull
  public final TextView exportInfoTable51;

  @NonNull
  public final TextView exportInfoTable61;

  @NonNull
  public final TextView exportInfoTable71;

  @NonNull
  public final TextView exportInfoTable81;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; only the seven
   * TextViews are stored here.
   */
  protected TableExportInfoCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exportInfoTable21, TextView exportInfoTable31,
      TextView exportInfoTable41, TextView exportInfoTable51, TextView exportInfoTable61,
      TextView exportInfoTable71, TextView exportInfoTable81) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportInfoTable21 = exportInfoTable21;
    this.exportInfoTable31 = exportInfoTable31;
    this.exportInfoTable41 = exportInfoTable41;
    this.exportInfoTable51 = exportInfoTable51;
    this.exportInfoTable61 = exportInfoTable61;
    this.exportInfoTable71 = exportInfoTable71;
    this.exportInfoTable81 = exportInfoTable81;
  }

  @NonNull
  public static TableExportInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and delegates to the two-argument deprecated
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableExportInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with the default component. Unlike the view-binding classes,
    // attaching is left to inflateInternal through attachToParent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableExportInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.table_export_info_collection and returns the matching
    // binding, typed as this class by the type argument.
    return ViewDataBinding.<TableExportInfoCollectionBinding>inflateInternal(inflater, R.layout.table_export_info_collection, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TableExportInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attach to false, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<TableExportInfoCollectionBinding>inflateInternal(inflater, R.layout.table_export_info_collection, null, false, component);
  }

  public static TableExportInfoCollectionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableExportInfoCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding.bind can create the binding for this layout; the
    // result is cast down to this abstract type.
    return (TableExportInfoCollectionBinding)bind(component, view, R.layout.table_export_info_collection);
  }
}
