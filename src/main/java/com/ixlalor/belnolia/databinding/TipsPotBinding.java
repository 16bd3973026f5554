/*
 * Binds R.layout.view_tips_pot, whose root view is itself the tips icon, so bind does no child
 * lookups and both fields refer to one view.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalor.belnolia.R;

public final class TipsPotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tipsIcon;

  private TipsPotBinding(@NonNull View rootView, @NonNull View tideMedalTipsIcon) {
    this.rootView = rootView;
    this.tipsIcon = tideMedalTipsIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsPotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsPotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false here, the returned view is the tips view itself and not the parent. A non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tips_pot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsPotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The icon is the root, and there is no findChildViewById call, so the only failure bind can
    // raise is the null check above.
    View tips_icon = rootView;

    // rootView and tipsIcon hold the same object, so a change made through either field shows in
    // both.
    return new TipsPotBinding((View) rootView, tips_icon);
  }
}
