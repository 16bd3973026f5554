/*
 * Binds the activity_medal_detail layout to typed fields: a FrameLayout root with a button, an
 * image ConstraintLayout, a FrameLayout icon container, a MedalProgressView, three text views, a
 * RelativeLayout and a toolbar. The inflate overloads create the view tree and hand its root to
 * bind. bind resolves all ten children by id and either returns a fully filled holder or throws a
 * NullPointerException naming the first id it could not find. Callers reach the views through the
 * public final fields and use getRoot for the top-level view, for example to pass to
 * setContentView.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ixlalor.belnolia.widget.MedalProgressView;

public final class ActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final COUIButton button;

  @NonNull
  public final ConstraintLayout constImg;

  @NonNull
  public final TextView medalDescription;

  @NonNull
  public final FrameLayout medalIconContainer;

  @NonNull
  public final MedalProgressView medalIconProgress;

  @NonNull
  public final TextView medalText;

  @NonNull
  public final TextView medalTime;

  @NonNull
  public final TextView medalTitle;

  /**
   * Found by id under the root rather than taken from the root, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout themeLayout;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityMedalDetailBinding(@NonNull FrameLayout rootView, @NonNull COUIButton button,
      @NonNull ConstraintLayout constImg, @NonNull TextView medalDescription,
      @NonNull FrameLayout medalIconContainer, @NonNull MedalProgressView medalIconProgress,
      @NonNull TextView medalText, @NonNull TextView medalTime, @NonNull TextView medalTitle,
      @NonNull RelativeLayout themeLayout, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.constImg = constImg;
    this.medalDescription = medalDescription;
    this.medalIconContainer = medalIconContainer;
    this.medalIconProgress = medalIconProgress;
    this.medalText = medalText;
    this.medalTime = medalTime;
    this.medalTitle = medalTitle;
    this.themeLayout = themeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build the root's layout params, since attachToRoot is forced
    // false. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // Ten ids are checked in the order written. Each null result breaks out of the block with id
    // still holding that view's id, so the exception names the first absent view, not all of them.
    missingId: {
      id = R.id.button;
      COUIButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constImg;
      ConstraintLayout constImg = ViewBindings.findChildViewById(rootView, id);
      if (constImg == null) {
        break missingId;
      }

      id = R.id.medal_description;
      TextView medalDescription = ViewBindings.findChildViewById(rootView, id);
      if (medalDescription == null) {
        break missingId;
      }

      id = R.id.medal_icon_container;
      FrameLayout medalIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalIconContainer == null) {
        break missingId;
      }

      id = R.id.medal_icon_progress;
      MedalProgressView medalIconProgress = ViewBindings.findChildViewById(rootView, id);
      if (medalIconProgress == null) {
        break missingId;
      }

      id = R.id.medal_text;
      TextView medalText = ViewBindings.findChildViewById(rootView, id);
      if (medalText == null) {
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

      id = R.id.theme_layout;
      RelativeLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A root that is not a
      // FrameLayout therefore gives ClassCastException, not the missing-id NullPointerException.
      return new ActivityMedalDetailBinding((FrameLayout) rootView, button, constImg,
          medalDescription, medalIconContainer, medalIconProgress, medalText, medalTime,
          medalTitle, themeLayout, toolbar);
    }
    // getResourceName turns the numeric id into its readable package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
