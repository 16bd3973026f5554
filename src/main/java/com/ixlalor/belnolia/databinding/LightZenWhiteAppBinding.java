/*
 * Wraps the activity_light_zen_white_app screen layout. It holds the toolbar, app bar, search
 * view, chip row, content and loading views, the mask views, the list, and a nested binding for
 * the included search result panel. inflate builds the tree and hands it to bind, which checks the
 * children in a fixed order and stops at the first one missing, naming its id. The included panel
 * is bound through its own bind, so its required children are checked as part of this call.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.garberex.appcompat.progressbar.COUILoadingView;
import com.garberex.appcompat.searchview.COUISearchViewAnimate;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.ixlalor.belnolia.R;

public final class LightZenWhiteAppBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View and looked up without a cast, so any view type with this id is accepted.
   */
  @NonNull
  public final View backgroundMask;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final COUILoadingView flLoading;

  /**
   * A nested binding, not a view; the included view itself is includedLayout.getRoot().
   */
  @NonNull
  public final SearchAllowUserAppResultPanelBinding includedLayout;

  @NonNull
  public final FrameLayout maskContainer;

  @NonNull
  public final COUIRecyclerView recyclerView;

  @NonNull
  public final COUISearchViewAnimate searchView;

  @NonNull
  public final COUIToolbar toolbar;

  /**
   * Parameter names differ from several fields: appbarLayout becomes appBarLayout,
   * chipHorizontalScrollView becomes chipScrollView and include becomes includedLayout.
   */
  private LightZenWhiteAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View backgroundMask,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipHorizontalScrollView,
      @NonNull LinearLayout flContent, @NonNull COUILoadingView flLoading,
      @NonNull SearchAllowUserAppResultPanelBinding include, @NonNull FrameLayout maskContainer,
      @NonNull COUIRecyclerView recyclerView, @NonNull COUISearchViewAnimate searchView,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appbarLayout;
    this.backgroundMask = backgroundMask;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipHorizontalScrollView;
    this.flContent = flContent;
    this.flLoading = flLoading;
    this.includedLayout = include;
    this.maskContainer = maskContainer;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightZenWhiteAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightZenWhiteAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_light_zen_white_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightZenWhiteAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: with both
      // appbar_layout and toolbar absent, the message names appbar_layout.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.background_mask;
      View backgroundMask = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_horizontal_scroll_view;
      HorizontalScrollView chipHorizontalScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chipHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      LinearLayout flContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      COUILoadingView flLoading = (COUILoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the include's own root is checked here, and its children are left to
      // SearchAllowUserAppResultPanelBinding.bind. Anything that call throws propagates, and the lookups after it
      // do not run.
      View include = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If the panel lacks one of its own required children, the exception raised here names that
      // inner id, not include.
      SearchAllowUserAppResultPanelBinding binding_include = SearchAllowUserAppResultPanelBinding.bind(include);

      id = R.id.mask_container;
      FrameLayout maskContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      COUIRecyclerView recyclerView = (COUIRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      COUISearchViewAnimate searchView = (COUISearchViewAnimate) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = (COUIToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException only after all
      // ten lookups and the nested bind have succeeded.
      return new LightZenWhiteAppBinding((ConstraintLayout) rootView, appbarLayout, backgroundMask,
          chipGroup, chipHorizontalScrollView, flContent, flLoading, binding_include, maskContainer,
          recyclerView, searchView, toolbar);
    }
    // The message uses the full resource name of the failed id, for example the searchView id when
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
