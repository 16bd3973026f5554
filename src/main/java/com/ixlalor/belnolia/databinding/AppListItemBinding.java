/*
 * Holds typed references to the views of the app_list_item layout (a round icon, a switch and the
 * layout around it, a title and the main card layout) on top of the data-binding base class. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and every bind
 * overload ends in ViewDataBinding.bind with it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, any instance these
 * factories return is of some subclass.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.couiswitch.COUISwitch;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;

public abstract class AppListItemBinding extends ViewDataBinding {
  @NonNull
  public final COUIRoundImageView icon;

  @NonNull
  public final COUISwitch itemSwitch;

  @NonNull
  public final COUICardListSelectedItemLayout mainLayout;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView title;

  /**
   * Each view is stored once in a final field and cannot be replaced afterwards; _localFieldCount
   * is passed straight to the base class.
   */
  protected AppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      COUIRoundImageView icon, COUISwitch itemSwitch, COUICardListSelectedItemLayout mainLayout,
      LinearLayout switchLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemSwitch = itemSwitch;
    this.mainLayout = mainLayout;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_list_item, null, false, component);
  }

  public static AppListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class returns for app_list_item is of this type.
    return (AppListItemBinding)ViewDataBinding.bind(component, view, R.layout.app_list_item);
  }
}
