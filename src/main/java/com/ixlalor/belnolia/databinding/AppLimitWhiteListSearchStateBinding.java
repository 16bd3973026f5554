/*
 * Binds the search-state layout. inflate builds the tree under a FrameLayout root, and bind
 * resolves a background mask, an animation view, a LinearLayout and a percent-width recycler by
 * id, keeping them as final fields. The fifth field, flSearchState, is the root itself, so it and
 * getRoot return the same object. bind checks the four child ids in turn and throws a
 * NullPointerException naming the first absent one, so a built binding never holds a null view.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.ixlalor.belnolia.R;
import com.oplus.anim.EffectiveAnimationView;

public final class AppLimitWhiteListSearchStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundMask;

  @NonNull
  public final EffectiveAnimationView eavEmpty;

  @NonNull
  public final FrameLayout flSearchState;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final COUIPercentWidthRecyclerView searchResult;

  private AppLimitWhiteListSearchStateBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundMask, @NonNull EffectiveAnimationView eavEmpty,
      @NonNull FrameLayout flSearchState, @NonNull LinearLayout llEmpty,
      @NonNull COUIPercentWidthRecyclerView searchResult) {
    this.rootView = rootView;
    this.backgroundMask = backgroundMask;
    this.eavEmpty = eavEmpty;
    this.flSearchState = flSearchState;
    this.llEmpty = llEmpty;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLimitWhiteListSearchStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLimitWhiteListSearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_limit_white_list_search_state, parent, false);
    // A true attachToParent with a null parent throws from addView, so callers must pass a parent
    // whenever they attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLimitWhiteListSearchStateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.background_mask;
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.eavEmpty;
      EffectiveAnimationView eavEmpty = (EffectiveAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (eavEmpty == null) {
        break missingId;
      }

      // No lookup here: the root view doubles as flSearchState, so id is not changed and this line
      // cannot fail for a missing view; it throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout flSearchState = (FrameLayout) rootView;

      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.search_result;
      COUIPercentWidthRecyclerView searchResult =
          (COUIPercentWidthRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      return new AppLimitWhiteListSearchStateBinding((FrameLayout) rootView, backgroundMask,
          eavEmpty, flSearchState, llEmpty, searchResult);
    }
    // If searchResult is the only missing child, the three prior checks pass and id equals
    // R.id.search_result when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
