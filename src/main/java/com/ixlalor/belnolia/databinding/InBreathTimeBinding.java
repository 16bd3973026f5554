/*
 * Wraps the fragment_in_breath layout, whose root is a KeyguardBottomAreaView, in typed fields for
 * twelve views and the root. Both inflate overloads inflate the layout and hand it to bind. bind
 * looks up eleven children by id in a fixed order and takes the twelfth, keyguardBottomArea, from
 * the root itself. The first id that finds nothing ends the lookups and is thrown as a
 * NullPointerException naming that resource, so a returned binding has no null fields.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.progressbar.COUICircleProgressBar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.keyguardbottom.KeyguardAffordanceView;
import com.ixlalor.belnolia.widget.keyguardbottom.KeyguardBottomAreaView;
import com.oplus.anim.EffectiveAnimationView;

/**
 * rootView and keyguardBottomArea hold the same object: the first is reached through getRoot, the
 * second is a public field.
 */
public final class InBreathTimeBinding implements ViewBinding {
  @NonNull
  private final KeyguardBottomAreaView rootView;

  @NonNull
  public final KeyguardAffordanceView cameraButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView emergencyCall;

  @NonNull
  public final ConstraintLayout inBreathTime;

  @NonNull
  public final TextView inZenName;

  /**
   * Not found by id: bind sets this to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final KeyguardBottomAreaView keyguardBottomArea;

  @NonNull
  public final ConstraintLayout normalView;

  @NonNull
  public final COUICircleProgressBar progressBar;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView timeType;

  @NonNull
  public final EffectiveAnimationView whiteNoise;

  @NonNull
  public final ImageView whiteNoiseBg;

  private InBreathTimeBinding(@NonNull KeyguardBottomAreaView rootView,
      @NonNull KeyguardAffordanceView cameraButton, @NonNull TextView dateText,
      @NonNull TextView emergencyCall, @NonNull ConstraintLayout inBreathTime,
      @NonNull TextView inZenName, @NonNull KeyguardBottomAreaView keyguardBottomArea,
      @NonNull ConstraintLayout normalView, @NonNull COUICircleProgressBar progressBar,
      @NonNull TextView remainTime, @NonNull TextView timeType,
      @NonNull EffectiveAnimationView whiteNoise, @NonNull ImageView whiteNoiseBg) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.dateText = dateText;
    this.emergencyCall = emergencyCall;
    this.inBreathTime = inBreathTime;
    this.inZenName = inZenName;
    this.keyguardBottomArea = keyguardBottomArea;
    this.normalView = normalView;
    this.progressBar = progressBar;
    this.remainTime = remainTime;
    this.timeType = timeType;
    this.whiteNoise = whiteNoise;
    this.whiteNoiseBg = whiteNoiseBg;
  }

  @Override
  @NonNull
  public KeyguardBottomAreaView getRoot() {
    return rootView;
  }

  @NonNull
  public static InBreathTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InBreathTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching, if asked for, is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_in_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InBreathTimeBinding bind(@NonNull View rootView) {
    // Remembers the id of the latest lookup, so the error after the block can name the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.camera_button;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root-typed field further down is cast rather than looked up.
      KeyguardAffordanceView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.emergency_call;
      TextView emergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCall == null) {
        break missingId;
      }

      id = R.id.in_breath_time;
      // The declared type decides the cast, so a view with this id but another class throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout inBreathTime = ViewBindings.findChildViewById(rootView, id);
      if (inBreathTime == null) {
        break missingId;
      }

      id = R.id.in_zen_name;
      TextView inZenName = ViewBindings.findChildViewById(rootView, id);
      if (inZenName == null) {
        break missingId;
      }

      // Taken by casting the root instead of by id. It sits between the lookups but has no null
      // check of its own, so it can never trigger the missing-view error.
      KeyguardBottomAreaView keyguardBottomArea = (KeyguardBottomAreaView) rootView;

      id = R.id.normal_view;
      ConstraintLayout normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      COUICircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.time_type;
      TextView timeType = ViewBindings.findChildViewById(rootView, id);
      if (timeType == null) {
        break missingId;
      }

      id = R.id.white_noise;
      EffectiveAnimationView whiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoise == null) {
        break missingId;
      }

      id = R.id.white_noise_bg;
      ImageView whiteNoiseBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseBg == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts see the same object.
      return new InBreathTimeBinding((KeyguardBottomAreaView) rootView, cameraButton, dateText,
          emergencyCall, inBreathTime, inZenName, keyguardBottomArea, normalView, progressBar,
          remainTime, timeType, whiteNoise, whiteNoiseBg);
    }
    // Runs only after a break. For example, if the white-noise animation view is absent, id still
    // equals R.id.white_noise and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
