/*
 * Gives typed access to a week statistics layout under a LinearLayout root: previous and next
 * arrows, a week label and its container, a hint icon and text, a nested scroll view, a recycler
 * view and a ViewPager2. Both inflate overloads end in bind, which resolves the nine children in a
 * fixed order and builds the binding only if all are present. Callers get every view as a non-null
 * final field and the root from getRoot.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.scrollview.COUINestedScrollView;
import com.ixlalor.belnolia.R;

public final class FragmentWeekStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goNext;

  @NonNull
  public final ImageView goPrevious;

  @NonNull
  public final TextView noBreathHint;

  @NonNull
  public final ImageView noBreathIcon;

  @NonNull
  public final COUINestedScrollView weekScrollView;

  @NonNull
  public final COUIRecyclerView weekStatRecyclerview;

  @NonNull
  public final ViewPager2 weekStatViewpager;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final ConstraintLayout weekTextLayout;

  private FragmentWeekStatBinding(@NonNull LinearLayout rootView, @NonNull ImageView goNext,
      @NonNull ImageView goPrevious, @NonNull TextView noBreathHint,
      @NonNull ImageView noBreathIcon, @NonNull COUINestedScrollView weekScrollView,
      @NonNull COUIRecyclerView weekStatRecyclerview, @NonNull ViewPager2 weekStatViewpager,
      @NonNull TextView weekText, @NonNull ConstraintLayout weekTextLayout) {
    this.rootView = rootView;
    this.goNext = goNext;
    this.goPrevious = goPrevious;
    this.noBreathHint = noBreathHint;
    this.noBreathIcon = noBreathIcon;
    this.weekScrollView = weekScrollView;
    this.weekStatRecyclerview = weekStatRecyclerview;
    this.weekStatViewpager = weekStatViewpager;
    this.weekText = weekText;
    this.weekTextLayout = weekTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false still gives the root layout params
    // from that parent; attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_week_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekStatBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id at the first view that was
    // not found; with go_next and go_previous present but no_breath_hint absent, the exception
    // names no_breath_hint.
    missingId: {
      id = R.id.go_next;
      ImageView goNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.go_previous;
      ImageView goPrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goPrevious == null) {
        break missingId;
      }

      id = R.id.no_breath_hint;
      TextView noBreathHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noBreathHint == null) {
        break missingId;
      }

      id = R.id.no_breath_icon;
      ImageView noBreathIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noBreathIcon == null) {
        break missingId;
      }

      // These ids must match the layout exactly; some are camel case, such as weekScrollView and
      // weekTextLayout, and others are snake case.
      id = R.id.weekScrollView;
      COUINestedScrollView weekScrollView = (COUINestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (weekScrollView == null) {
        break missingId;
      }

      id = R.id.week_stat_recyclerview;
      // Each cast assumes the layout declares that exact class for the id; a view of another type
      // fails here with a ClassCastException, not the missing-view exception.
      COUIRecyclerView weekStatRecyclerview = (COUIRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (weekStatRecyclerview == null) {
        break missingId;
      }

      id = R.id.week_stat_viewpager;
      ViewPager2 weekStatViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (weekStatViewpager == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextView weekText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.weekTextLayout;
      ConstraintLayout weekTextLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (weekTextLayout == null) {
        break missingId;
      }

      // All nine children are found at this point, so the constructor never gets a null argument.
      return new FragmentWeekStatBinding((LinearLayout) rootView, goNext, goPrevious, noBreathHint,
          noBreathIcon, weekScrollView, weekStatRecyclerview, weekStatViewpager, weekText,
          weekTextLayout);
    }
    // getResourceName gives the id's package-qualified type/entry name, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
