/*
 * Wraps the fragment_light_zen_rule layout, rooted in a COUIPercentWidthFrameLayout, in typed
 * fields for its headline, subtitle, introduction area, rule list and start button. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds five children by id in order
 * and takes rootLayout from the root itself. When a lookup returns null, the labeled block ends
 * and that id is thrown as a NullPointerException with its resource name.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.grid.COUIPercentWidthFrameLayout;
import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.ixlalor.belnolia.R;

public final class LightZenRuleBinding implements ViewBinding {
  @NonNull
  private final COUIPercentWidthFrameLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ConstraintLayout introduceContent;

  @NonNull
  public final COUIPercentWidthRecyclerView recyclerviewRule;

  /**
   * Same object as the private rootView; bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final COUIPercentWidthFrameLayout rootLayout;

  @NonNull
  public final COUIButton startBtn;

  @NonNull
  public final TextView subtitle;

  private LightZenRuleBinding(@NonNull COUIPercentWidthFrameLayout rootView,
      @NonNull TextView headline, @NonNull ConstraintLayout introduceContent,
      @NonNull COUIPercentWidthRecyclerView recyclerviewRule,
      @NonNull COUIPercentWidthFrameLayout rootLayout, @NonNull COUIButton startBtn,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.headline = headline;
    this.introduceContent = introduceContent;
    this.recyclerviewRule = recyclerviewRule;
    this.rootLayout = rootLayout;
    this.startBtn = startBtn;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public COUIPercentWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightZenRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightZenRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_light_zen_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightZenRuleBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so that after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.introduce_content;
      ConstraintLayout introduceContent = ViewBindings.findChildViewById(rootView, id);
      if (introduceContent == null) {
        break missingId;
      }

      id = R.id.recyclerview_rule;
      COUIPercentWidthRecyclerView recyclerviewRule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRule == null) {
        break missingId;
      }

      // The root is cast, not searched for, so no null check follows. A root of another type
      // throws ClassCastException here, in the middle of the lookups.
      COUIPercentWidthFrameLayout rootLayout = (COUIPercentWidthFrameLayout) rootView;

      id = R.id.startBtn;
      COUIButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Every field is non-null by this point, because each lookup above would have broken out
      // first.
      return new LightZenRuleBinding((COUIPercentWidthFrameLayout) rootView, headline,
          introduceContent, recyclerviewRule, rootLayout, startBtn, subtitle);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
