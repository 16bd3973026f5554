/*
 * Wraps the home screen layout so callers get its views as typed fields instead of repeated id
 * lookups. The inflate overloads inflate the layout, attach it to a parent if asked, and pass the
 * root to bind. bind looks up each required child by id and builds the binding only when every one
 * is found; otherwise it throws and names the first missing id. The root must itself be a
 * CoordinatorLayout, and it is held twice: privately for getRoot and publicly as clRoot. The
 * fields are final, so a binding never changes after it is built.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.BounceLayout2;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as clRoot; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BounceLayout2 blRefresh;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final COUIRecyclerView rvContent;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * looked-up view is non-null.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BounceLayout2 blRefresh,
      @NonNull CoordinatorLayout clRoot, @NonNull LinearLayout content, @NonNull View dividerLine,
      @NonNull COUIRecyclerView rvContent, @NonNull COUIToolbar toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blRefresh = blRefresh;
    this.clRoot = clRoot;
    this.content = content;
    this.dividerLine = dividerLine;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind needs.
    // The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true flag needs a non-null parent; with a null parent the next line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed. Lookups run in
    // a fixed order and stop at the first miss: if blRefresh is absent, the views after it are
    // never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blRefresh;
      BounceLayout2 blRefresh = ViewBindings.findChildViewById(rootView, id);
      if (blRefresh == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a CoordinatorLayout throws ClassCastException
      // here, not the missing-view error below.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.rvContent;
      COUIRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, appBarLayout, blRefresh, clRoot,
          content, dividerLine, rvContent, toolbar, toolbarSubtitle, toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing toolbar is reported with the entry toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
