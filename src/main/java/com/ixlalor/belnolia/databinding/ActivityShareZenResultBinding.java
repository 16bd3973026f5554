/*
 * Builds a binding for the share-zen-result activity layout. inflate creates the tree and passes
 * it to bind, which resolves each required child by id and stores it in a final field alongside
 * the root. The root layout is exposed twice, through getRoot and through the shareZenResult
 * field. bind either returns a fully populated binding or throws, naming the first absent view.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.BlurImageView;

public final class ActivityShareZenResultBinding implements ViewBinding {
  /**
   * Same object as shareZenResult, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurImageView blurBackground;

  /**
   * Held as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View delayBtn;

  @NonNull
  public final View delayBtnAnchor;

  @NonNull
  public final TextView delayTwentyMinutes;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BlurImageView medalMask;

  @NonNull
  public final COUIButton share;

  @NonNull
  public final ConstraintLayout shareZenResult;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityShareZenResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurImageView blurBackground, @NonNull View delayBtn, @NonNull View delayBtnAnchor,
      @NonNull TextView delayTwentyMinutes, @NonNull FrameLayout flContent,
      @NonNull FrameLayout fragmentContainer, @NonNull BlurImageView medalMask,
      @NonNull COUIButton share, @NonNull ConstraintLayout shareZenResult,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.blurBackground = blurBackground;
    this.delayBtn = delayBtn;
    this.delayBtnAnchor = delayBtnAnchor;
    this.delayTwentyMinutes = delayTwentyMinutes;
    this.flContent = flContent;
    this.fragmentContainer = fragmentContainer;
    this.medalMask = medalMask;
    this.share = share;
    this.shareZenResult = shareZenResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareZenResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareZenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_share_zen_result, parent, false);
    // Attaching by hand keeps the inflated root as the value passed to bind. Passing true with a
    // null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareZenResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and the first null breaks out with id set to that lookup's id, so
    // the error names exactly one view even if several are absent.
    missingId: {
      id = R.id.blur_background;
      BlurImageView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.delay_btn;
      View delayBtn = ViewBindings.findChildViewById(rootView, id);
      if (delayBtn == null) {
        break missingId;
      }

      id = R.id.delay_btn_anchor;
      View delayBtnAnchor = ViewBindings.findChildViewById(rootView, id);
      if (delayBtnAnchor == null) {
        break missingId;
      }

      id = R.id.delay_twenty_minutes;
      TextView delayTwentyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (delayTwentyMinutes == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.medal_mask;
      BlurImageView medalMask = ViewBindings.findChildViewById(rootView, id);
      if (medalMask == null) {
        break missingId;
      }

      id = R.id.share;
      COUIButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // This cast sits between lookups and does not touch id. If the root is not a
      // ConstraintLayout, ClassCastException is thrown only when the eight earlier lookups have
      // all succeeded, since an earlier miss throws the missing-view error first.
      ConstraintLayout shareZenResult = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // If toolbar is missing, id still holds R.id.toolbar because the cast above did not change
      // it, so the report names the right view.
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityShareZenResultBinding((ConstraintLayout) rootView, blurBackground,
          delayBtn, delayBtnAnchor, delayTwentyMinutes, flContent, fragmentContainer, medalMask,
          share, shareZenResult, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
