/*
 * Wraps the inflated activity_medal_share layout. The static inflate methods build the view tree
 * and pass it to bind, which finds sixteen views by id below the root, casts the root to
 * ConstraintLayout and returns one object whose final fields hold those views. Callers reach each
 * view through a public field and the tree itself through getRoot. The binding keeps only these
 * references and never searches the tree again, so views added, removed or replaced later are not
 * reflected. A missing id stops binding with a NullPointerException naming the resource.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class ActivityMedalShareBinding implements ViewBinding {
  /**
   * The layout's outer view, kept private and exposed through getRoot; bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id btn_share; the field name differs from the id, so search for
   * btn_share when changing the layout.
   */
  @NonNull
  public final COUIButton shareButton;

  @NonNull
  public final TextView enjoyLife;

  @NonNull
  public final ImageView medal21daysIcon;

  @NonNull
  public final ImageView medalBackground;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final RelativeLayout medalShareDetail;

  @NonNull
  public final TextView medalText;

  @NonNull
  public final FrameLayout medalTextContainer;

  @NonNull
  public final TextView medalTime;

  @NonNull
  public final TextView medalTitle;

  @NonNull
  public final TextView medalZen21daysBeatAndRinking;

  @NonNull
  public final TextView medalZen21daysTitle;

  @NonNull
  public final RelativeLayout medals;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView zenMode;

  private ActivityMedalShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnShare, @NonNull TextView enjoyLife,
      @NonNull ImageView medal21daysIcon, @NonNull ImageView medalBackground,
      @NonNull ImageView medalIcon, @NonNull RelativeLayout medalShareDetail,
      @NonNull TextView medalText, @NonNull FrameLayout medalTextContainer,
      @NonNull TextView medalTime, @NonNull TextView medalTitle,
      @NonNull TextView medalZen21daysBeatAndRinking, @NonNull TextView medalZen21daysTitle,
      @NonNull RelativeLayout medals, @NonNull COUIToolbar toolbar, @NonNull RelativeLayout top,
      @NonNull TextView zenMode) {
    this.rootView = rootView;
    this.shareButton = btnShare;
    this.enjoyLife = enjoyLife;
    this.medal21daysIcon = medal21daysIcon;
    this.medalBackground = medalBackground;
    this.medalIcon = medalIcon;
    this.medalShareDetail = medalShareDetail;
    this.medalText = medalText;
    this.medalTextContainer = medalTextContainer;
    this.medalTime = medalTime;
    this.medalTitle = medalTitle;
    this.medalZen21daysBeatAndRinking = medalZen21daysBeatAndRinking;
    this.medalZen21daysTitle = medalZen21daysTitle;
    this.medals = medals;
    this.toolbar = toolbar;
    this.top = top;
    this.zenMode = zenMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, so callers can use the layout's own methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when the view goes into a
    // known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the addView below
    // does the attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_medal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was attached, because it searches only below the
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityMedalShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in id-name order from btn_share to zen_mode, and id is reassigned before each
    // one. When several views are missing, only the first in this order is named; for example,
    // with enjoy_life and top both absent, the message names enjoy_life.
    missingId: {
      id = R.id.btn_share;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast by this assignment, so a view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      COUIButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.enjoy_life;
      TextView enjoyLife = ViewBindings.findChildViewById(rootView, id);
      if (enjoyLife == null) {
        break missingId;
      }

      id = R.id.medal_21days_icon;
      ImageView medal21daysIcon = ViewBindings.findChildViewById(rootView, id);
      if (medal21daysIcon == null) {
        break missingId;
      }

      id = R.id.medal_background;
      ImageView medalBackground = ViewBindings.findChildViewById(rootView, id);
      if (medalBackground == null) {
        break missingId;
      }

      id = R.id.medal_icon;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.medal_share_detail;
      RelativeLayout medalShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (medalShareDetail == null) {
        break missingId;
      }

      id = R.id.medal_text;
      TextView medalText = ViewBindings.findChildViewById(rootView, id);
      if (medalText == null) {
        break missingId;
      }

      id = R.id.medal_text_container;
      FrameLayout medalTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalTextContainer == null) {
        break missingId;
      }

      id = R.id.medal_time;
      TextView medalTime = ViewBindings.findChildViewById(rootView, id);
      if (medalTime == null) {
        break missingId;
      }

      id = R.id.medal_title;
      TextView medalTitle = ViewBindings.findChildViewById(rootView, id);
      if (medalTitle == null) {
        break missingId;
      }

      id = R.id.medal_zen21days_beat_and_rinking;
      TextView medalZen21daysBeatAndRinking = ViewBindings.findChildViewById(rootView, id);
      if (medalZen21daysBeatAndRinking == null) {
        break missingId;
      }

      id = R.id.medal_zen21days_title;
      TextView medalZen21daysTitle = ViewBindings.findChildViewById(rootView, id);
      if (medalZen21daysTitle == null) {
        break missingId;
      }

      id = R.id.medals;
      RelativeLayout medals = ViewBindings.findChildViewById(rootView, id);
      if (medals == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.zen_mode;
      TextView zenMode = ViewBindings.findChildViewById(rootView, id);
      if (zenMode == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityMedalShareBinding((ConstraintLayout) rootView, shareButton, enjoyLife,
          medal21daysIcon, medalBackground, medalIcon, medalShareDetail, medalText,
          medalTextContainer, medalTime, medalTitle, medalZen21daysBeatAndRinking,
          medalZen21daysTitle, medals, toolbar, top, zenMode);
    }
    // getResourceName returns the full package:type/entry name of the failing id, and that name
    // follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
