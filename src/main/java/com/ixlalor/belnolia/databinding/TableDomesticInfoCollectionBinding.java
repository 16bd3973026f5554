/*
 * Abstract data-binding type for a table layout that exposes two text views. Each static factory
 * sends the layout resource to ViewDataBinding, which creates the concrete binding. Overloads
 * without a component argument fill it in with DataBindingUtil's default component, and the
 * deprecated overloads let a caller pass one explicitly. Subclasses supply the two views through
 * the protected constructor.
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

public abstract class TableDomesticInfoCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView domesticInfoTable54;

  @NonNull
  public final TextView domesticInfoTable64;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two text views
   * are supplied already resolved.
   */
  protected TableDomesticInfoCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView domesticInfoTable54, TextView domesticInfoTable64) {
    super(_bindingComponent, _root, _localFieldCount);
    this.domesticInfoTable54 = domesticInfoTable54;
    this.domesticInfoTable64 = domesticInfoTable64;
  }

  @NonNull
  public static TableDomesticInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null if none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableDomesticInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableDomesticInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the table layout and returns the binding created for that layout
    // id, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.table_domestic_info_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TableDomesticInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.table_domestic_info_collection, null, false, component);
  }

  public static TableDomesticInfoCollectionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableDomesticInfoCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this abstract type.
    return (TableDomesticInfoCollectionBinding) ViewDataBinding.bind(component, view, R.layout.table_domestic_info_collection);
  }
}
