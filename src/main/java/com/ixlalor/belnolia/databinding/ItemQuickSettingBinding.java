/*
 * Binds a layout whose only element is a COUIDefaultTopTips: bind performs no id lookups and
 * returns a binding whose root and topTips field are the same view.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.tips.def.COUIDefaultTopTips;
import com.ixlalor.belnolia.R;

public final class ItemQuickSettingBinding implements ViewBinding {
  @NonNull
  private final COUIDefaultTopTips rootView;

  @NonNull
  public final COUIDefaultTopTips topTips;

  private ItemQuickSettingBinding(@NonNull COUIDefaultTopTips rootView,
      @NonNull COUIDefaultTopTips topTips) {
    this.rootView = rootView;
    this.topTips = topTips;
  }

  @Override
  @NonNull
  public COUIDefaultTopTips getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSettingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so the only check is this explicit
    // null test on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is some other view type.
    COUIDefaultTopTips topTips = (COUIDefaultTopTips) rootView;

    return new ItemQuickSettingBinding((COUIDefaultTopTips) rootView, topTips);
  }
}
