/*
 * Binds the search result panel layout. inflate builds it under a RelativeLayout root, and bind
 * fetches a divider View, a LinearLayout, an animation view, a percent-width recycler and a
 * FrameLayout by id. resultContainer is not looked up but is the root itself, so it and getRoot
 * return one object. The five lookups run in field order, and the first absent id ends binding
 * with a NullPointerException naming it, so a returned binding holds no null view.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.ixlalor.belnolia.R;
import com.oplus.anim.EffectiveAnimationView;

public final class SearchAllowUserAppResultPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final EffectiveAnimationView img;

  /**
   * Holds the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout resultContainer;

  @NonNull
  public final COUIPercentWidthRecyclerView resultList;

  @NonNull
  public final FrameLayout resultRootView;

  private SearchAllowUserAppResultPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull LinearLayout emptyContainer,
      @NonNull EffectiveAnimationView img, @NonNull RelativeLayout resultContainer,
      @NonNull COUIPercentWidthRecyclerView resultList, @NonNull FrameLayout resultRootView) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.img = img;
    this.resultContainer = resultContainer;
    this.resultList = resultList;
    this.resultRootView = resultRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAllowUserAppResultPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached panel.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAllowUserAppResultPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the panel root; the parent, if given,
    // supplies layout params only until addView below.
    View root = inflater.inflate(R.layout.search_allow_user_app_result_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAllowUserAppResultPanelBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider stays an uncast View since its field type is View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.img;
      EffectiveAnimationView img = (EffectiveAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps R.id.img here; only a root that is not a
      // RelativeLayout can fail this step, with ClassCastException.
      RelativeLayout resultContainer = (RelativeLayout) rootView;

      id = R.id.resultList;
      COUIPercentWidthRecyclerView resultList = (COUIPercentWidthRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.result_root_view;
      FrameLayout resultRootView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultRootView == null) {
        break missingId;
      }

      return new SearchAllowUserAppResultPanelBinding((RelativeLayout) rootView, divider,
          emptyContainer, img, resultContainer, resultList, resultRootView);
    }
    // For example, a layout missing result_root_view passes the first four lookups and reports
    // result_root_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
