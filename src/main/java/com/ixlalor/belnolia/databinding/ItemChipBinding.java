/*
 * Wraps the item chip layout, whose whole tree is one chip view, so the binding holds only that
 * root and does no child lookups.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.chip.COUIChip;
import com.ixlalor.belnolia.R;

public final class ItemChipBinding implements ViewBinding {
  @NonNull
  private final COUIChip rootView;

  private ItemChipBinding(@NonNull COUIChip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public COUIChip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the chip itself as the return value. The parent,
    // when given, supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view passed in is not a COUIChip.
    return new ItemChipBinding((COUIChip) rootView);
  }
}
