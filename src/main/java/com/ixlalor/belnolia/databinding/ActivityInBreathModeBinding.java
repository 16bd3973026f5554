/*
 * Wraps the layout for the in-breath-mode screen and exposes its animation views, video surface,
 * pager, page indicator, buttons and text views as typed fields. inflate creates the layout and
 * hands the root to bind. bind searches for twelve children by id in a fixed order and throws at
 * the first one it cannot find. The root must be a ConstraintLayout, because it is stored both as
 * the private root and as the public themeLayout field. After construction the binding only hands
 * out these final references.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.ixlalor.belnolia.R;
import com.oplus.anim.EffectiveAnimationView;

public final class ActivityInBreathModeBinding implements ViewBinding {
  /**
   * Same object as themeLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationBreath;

  @NonNull
  public final EffectiveAnimationView animationScroll;

  @NonNull
  public final COUIButton cancel;

  @NonNull
  public final ConstraintLayout countDownView;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final COUIPageIndicator pageIndicator;

  @NonNull
  public final TextView readyEnter;

  /**
   * Not found by id: bind casts the root into this field, so it is the same object as root, not a
   * nested layout.
   */
  @NonNull
  public final ConstraintLayout themeLayout;

  @NonNull
  public final ImageView themeThumb;

  /**
   * A TextureView, the surface that video output is rendered onto.
   */
  @NonNull
  public final TextureView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView zenName;

  @NonNull
  public final TextView zenTime;

  /**
   * Private, so only bind constructs instances, and it does so once all twelve lookups have
   * returned non-null views.
   */
  private ActivityInBreathModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationBreath,
      @NonNull EffectiveAnimationView animationScroll, @NonNull COUIButton cancel,
      @NonNull ConstraintLayout countDownView, @NonNull ImageView exitButton,
      @NonNull COUIPageIndicator pageIndicator, @NonNull TextView readyEnter,
      @NonNull ConstraintLayout themeLayout, @NonNull ImageView themeThumb,
      @NonNull TextureView videoView, @NonNull ViewPager2 viewPager, @NonNull TextView zenName,
      @NonNull TextView zenTime) {
    this.root = rootView;
    this.animationBreath = animationBreath;
    this.animationScroll = animationScroll;
    this.cancel = cancel;
    this.countDownView = countDownView;
    this.exitButton = exitButton;
    this.pageIndicator = pageIndicator;
    this.readyEnter = readyEnter;
    this.themeLayout = themeLayout;
    this.themeThumb = themeThumb;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.zenName = zenName;
    this.zenTime = zenTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInBreathModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInBreathModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root itself, which bind needs. The
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_in_breath_mode, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInBreathModeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // child. If cancel is missing, id holds R.id.cancel and the remaining lookups are skipped.
    missingId: {
      id = R.id.animation_breath;
      LottieAnimationView animationBreath = ViewBindings.findChildViewById(rootView, id);
      if (animationBreath == null) {
        break missingId;
      }

      id = R.id.animation_scroll;
      EffectiveAnimationView animationScroll = ViewBindings.findChildViewById(rootView, id);
      if (animationScroll == null) {
        break missingId;
      }

      id = R.id.cancel;
      COUIButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      ConstraintLayout countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      COUIPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.ready_enter;
      TextView readyEnter = ViewBindings.findChildViewById(rootView, id);
      if (readyEnter == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of any other type throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout themeLayout = (ConstraintLayout) rootView;

      // Searching resumes after the cast. Children after this point are only checked once the
      // earlier ones and the root type have passed.
      id = R.id.theme_thumb;
      ImageView themeThumb = ViewBindings.findChildViewById(rootView, id);
      if (themeThumb == null) {
        break missingId;
      }

      id = R.id.video_view;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zen_name;
      TextView zenName = ViewBindings.findChildViewById(rootView, id);
      if (zenName == null) {
        break missingId;
      }

      id = R.id.zen_time;
      TextView zenTime = ViewBindings.findChildViewById(rootView, id);
      if (zenTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. themeLayout and the first argument are the same
      // object.
      return new ActivityInBreathModeBinding((ConstraintLayout) rootView, animationBreath,
          animationScroll, cancel, countDownView, exitButton, pageIndicator, readyEnter,
          themeLayout, themeThumb, videoView, viewPager, zenName, zenTime);
    }
    // Reached only through a break. The numeric id becomes a readable package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing in bind keeps a layout that lacks a required view from producing a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
