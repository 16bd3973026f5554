/*
 * Binds activity_rule to a holder with a ConstraintLayout root and three required children: a
 * container frame, a background image and a toolbar from the garberex appcompat library. inflate
 * always inflates detached, attaches only when asked, then delegates to bind. bind looks the
 * children up in a fixed order and constructs the holder only when all three are found. A missing
 * child ends in a NullPointerException naming the first absent id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView themeBg;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityRuleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView themeBg, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.themeBg = themeBg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.container;
      // The casts assume the layout declares these types, so a view of another class under the
      // same id throws ClassCastException here rather than reaching the missing-id exception.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.theme_bg;
      ImageView themeBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = (COUIToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with ClassCastException even after all three lookups succeed.
      return new ActivityRuleBinding((ConstraintLayout) rootView, container, themeBg, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
