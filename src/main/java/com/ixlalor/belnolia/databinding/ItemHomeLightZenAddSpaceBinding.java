/*
 * Wraps a FrameLayout-rooted layout that has no bound children, so the binding carries only its
 * root. inflate builds the view detached, optionally adds it to parent, and passes it to bind,
 * which only checks for null and casts.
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

public final class ItemHomeLightZenAddSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHomeLightZenAddSpaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLightZenAddSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLightZenAddSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the inflated FrameLayout itself is returned; attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_home_light_zen_add_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLightZenAddSpaceBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and casting null succeeds, so without this check a
    // null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails this cast with ClassCastException.
    return new ItemHomeLightZenAddSpaceBinding((FrameLayout) rootView);
  }
}
