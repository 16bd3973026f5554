/*
 * Gives typed, non-null access to seven views of R.layout.fragment_whitelist_guide: a recycler
 * list, a chip group, a horizontal scroll container, two text views and two constraint containers.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with this layout id, and each casts the result to this abstract type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so every path
 * uses that default unless a caller supplies its own component.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.garberex.appcompat.textview.COUITextView;
import com.google.android.material.chip.ChipGroup;
import com.ixlalor.belnolia.R;

public abstract class FragmentWhitelistGuideBinding extends ViewDataBinding {
  @NonNull
  public final COUIPercentWidthRecyclerView applicationList;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout classificationList;

  @NonNull
  public final HorizontalScrollView content;

  @NonNull
  public final COUITextView textIntroduce;

  @NonNull
  public final COUITextView textTitle;

  @NonNull
  public final ConstraintLayout whiteListIntroduce;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each view as
   * given; the constructor does no lookups or null checks of its own.
   */
  protected FragmentWhitelistGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, COUIPercentWidthRecyclerView applicationList, ChipGroup chipGroup,
      ConstraintLayout classificationList, HorizontalScrollView content, COUITextView textIntroduce,
      COUITextView textTitle, ConstraintLayout whiteListIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationList = applicationList;
    this.chipGroup = chipGroup;
    this.classificationList = classificationList;
    this.content = content;
    this.textIntroduce = textIntroduce;
    this.textTitle = textTitle;
    this.whiteListIntroduce = whiteListIntroduce;
  }

  @NonNull
  public static FragmentWhitelistGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWhitelistGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhitelistGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWhitelistGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_whitelist_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWhitelistGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree comes back unattached and the caller must add it
    // somewhere itself, for example as a fragment's view.
    return (FragmentWhitelistGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_whitelist_guide, null, false, component);
  }

  public static FragmentWhitelistGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhitelistGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here tells the library which binding to build, so view must be the root
    // of a fragment_whitelist_guide tree for the cast to succeed.
    return (FragmentWhitelistGuideBinding)ViewDataBinding.bind(component, view, R.layout.fragment_whitelist_guide);
  }
}
