/*
 * Binds a list screen with an app bar. inflate builds R.layout.list_with_appbar_fragment under a
 * CoordinatorLayout root. bind then resolves the app bar, the divider line, the toolbar, an
 * empty-state text view and a list container. Two of those IDs come from the platform's
 * android.R.id rather than the app's R, so the layout must declare them in the android namespace.
 * bind throws a NullPointerException naming the first missing ID and never returns a partial
 * binding.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;

public final class ListWithAppbarFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * The divider is typed as a plain View, so a view of any class may carry the divider_line ID.
   */
  @NonNull
  public final View dividerLine;

  /**
   * This view is found under android.R.id.empty, and the constructor parameter empty fills it.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final COUIToolbar toolbar;

  private ListWithAppbarFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View dividerLine, @NonNull TextView empty,
      @NonNull FrameLayout listContainer, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.dividerLine = dividerLine;
    this.emptyView = empty;
    this.listContainer = listContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithAppbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithAppbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CoordinatorLayout root as the result. addView then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_with_appbar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithAppbarFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // The lookups run in a fixed order, and each stores its ID first, so a break reports exactly
    // the first absent view. findChildViewById searches only descendants of the root.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // This is a framework ID, so in the error message getResourceName gives it the android
      // package prefix instead of the app's.
      id = android.R.id.empty;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = android.R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ListWithAppbarFragmentBinding((CoordinatorLayout) rootView, appbarLayout,
          dividerLine, emptyView, listContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
