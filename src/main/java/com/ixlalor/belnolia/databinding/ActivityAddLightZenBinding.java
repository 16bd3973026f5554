/*
 * Inflates or wraps the add-light-zen activity layout and exposes its root and named child views
 * as final fields. Callers use inflate, which creates the view tree and hands it to bind, or they
 * call bind directly on a tree that is already inflated. bind resolves every field once, so the
 * fields never change after construction. The search-state child is wrapped in its own nested
 * binding object instead of being exposed as a plain view. If a required view is absent, bind
 * throws rather than returning a partial binding.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.grid.COUIPercentWidthConstraintLayout;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class ActivityAddLightZenBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as addLightZenView, because the layout root doubles as
   * that view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLightZenView;

  @NonNull
  public final AppLimitWhiteListSearchStateBinding appLimitWhiteListSearchState;

  @NonNull
  public final COUIButton btnSingle;

  @NonNull
  public final LinearLayout btnWrapper;

  @NonNull
  public final TextView lineOne;

  @NonNull
  public final TextView lineTwo;

  @NonNull
  public final COUIPercentWidthConstraintLayout stepLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ActivityAddLightZenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addLightZenView,
      @NonNull AppLimitWhiteListSearchStateBinding appLimitWhiteListSearchState,
      @NonNull COUIButton btnSingle, @NonNull LinearLayout btnWrapper, @NonNull TextView lineOne,
      @NonNull TextView lineTwo, @NonNull COUIPercentWidthConstraintLayout stepLayout,
      @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo,
      @NonNull COUIToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addLightZenView = addLightZenView;
    this.appLimitWhiteListSearchState = appLimitWhiteListSearchState;
    this.btnSingle = btnSingle;
    this.btnWrapper = btnWrapper;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.stepLayout = stepLayout;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLightZenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLightZenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_light_zen, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLightZenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, and the
    // code after the block turns it into a resource name. For example, if both btn_single and
    // toolbar are absent, the block stops at btn_single, so only that one is reported.
    missingId: {
      // The root itself is cast rather than looked up. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException before any id is checked.
      ConstraintLayout addLightZenView = (ConstraintLayout) rootView;

      id = R.id.app_limit_white_list_search_state;
      View appLimitWhiteListSearchState = ViewBindings.findChildViewById(rootView, id);
      if (appLimitWhiteListSearchState == null) {
        break missingId;
      }
      // Resolves the child's own views through that class's bind, and any exception thrown there
      // propagates out of this method.
      AppLimitWhiteListSearchStateBinding binding_appLimitWhiteListSearchState = AppLimitWhiteListSearchStateBinding.bind(appLimitWhiteListSearchState);

      id = R.id.btn_single;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // but of another class throws ClassCastException instead of breaking out.
      COUIButton btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.btn_wrapper;
      LinearLayout btnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnWrapper == null) {
        break missingId;
      }

      id = R.id.line_one;
      TextView lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      TextView lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.step_layout;
      COUIPercentWidthConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAddLightZenBinding((ConstraintLayout) rootView, addLightZenView,
          binding_appLimitWhiteListSearchState, btnSingle, btnWrapper, lineOne, lineTwo, stepLayout,
          textOne, textThree, textTwo, toolbar, viewPager);
    }
    // Reached only through a break, so id is the first required id, in lookup order, that had no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
