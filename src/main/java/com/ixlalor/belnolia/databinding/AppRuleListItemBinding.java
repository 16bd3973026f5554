/*
 * Declares typed, non-null references to three views of R.layout.app_rule_list_item for a
 * data-binding item: an icon, a container and a title. The static methods only forward to
 * ViewDataBinding with that layout id and cast the result to this abstract type. The concrete
 * instance therefore comes from the data binding library's mapping for the layout.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;

public abstract class AppRuleListItemBinding extends ViewDataBinding {
  @NonNull
  public final COUIRoundImageView iconRule;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  /**
   * Protected, so only subclasses construct it. The first three arguments go straight to
   * ViewDataBinding, and the views are stored unchanged.
   */
  protected AppRuleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      COUIRoundImageView iconRule, ConstraintLayout mainLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconRule = iconRule;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @NonNull
  public static AppRuleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppRuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppRuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AppRuleListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_rule_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppRuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppRuleListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_rule_list_item, null, false, component);
  }

  public static AppRuleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppRuleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding the library builds, so view must come from
    // app_rule_list_item for the result to be of this type.
    return (AppRuleListItemBinding)ViewDataBinding.bind(component, view, R.layout.app_rule_list_item);
  }
}
