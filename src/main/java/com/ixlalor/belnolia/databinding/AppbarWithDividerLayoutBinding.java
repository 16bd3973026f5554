/*
 * Wraps an app bar layout whose root is itself an AppBarLayout and exposes it with its divider
 * view and toolbar. inflate produces the root and passes it to bind. bind casts the root and then
 * looks up the two children by id, throwing with the missing id's resource name if either is
 * absent. root and appbarLayout are the same object.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;

public final class AppbarWithDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout root;

  /**
   * Set from the root by cast in bind, so it always equals root.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final COUIToolbar toolbar;

  private AppbarWithDividerLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View dividerLine, @NonNull COUIToolbar toolbar) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.dividerLine = dividerLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppbarWithDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarWithDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attach is false. Attaching is done separately below.
    View root = inflater.inflate(R.layout.appbar_with_divider_layout, parent, false);
    // A true flag needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarWithDividerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // A cast, not a lookup: a root that is not an AppBarLayout fails with ClassCastException
      // before any child is searched.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // id is set before each search so that a break reports exactly this view. The divider is
      // checked before the toolbar.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppbarWithDividerLayoutBinding((AppBarLayout) rootView, appbarLayout, dividerLine,
          toolbar);
    }
    // Only reached through a break; it converts the failed id into its package:id/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
