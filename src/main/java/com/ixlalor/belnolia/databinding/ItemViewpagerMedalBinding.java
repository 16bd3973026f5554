/*
 * Wraps a layout that is a single AppCompatImageView with no children. bind checks for null and
 * casts the root, then stores that view both as the root and as the public medal field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixlalor.belnolia.R;

public final class ItemViewpagerMedalBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView root;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final AppCompatImageView medal;

  /**
   * The constructor parameter acivMedal is stored in medal. bind passes the root for both
   * arguments.
   */
  private ItemViewpagerMedalBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView acivMedal) {
    this.root = rootView;
    this.medal = acivMedal;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewpagerMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the image view itself; attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.item_viewpager_medal, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerMedalBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this explicit check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView throws ClassCastException.
    AppCompatImageView acivMedal = (AppCompatImageView) rootView;

    return new ItemViewpagerMedalBinding((AppCompatImageView) rootView, acivMedal);
  }
}
