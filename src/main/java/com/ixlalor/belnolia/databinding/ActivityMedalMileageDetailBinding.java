/*
 * Binds the medal mileage detail layout. inflate builds the view tree from
 * R.layout.activity_medal_mileage_detail and passes its root to bind. bind looks up each required
 * child by ID and stores all of them in one holder whose fields cannot be reassigned. bind stops
 * at the first child it cannot find and throws a NullPointerException naming that ID, so a caller
 * gets every view or none. Callers read the public final fields and put getRoot() on screen.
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

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class ActivityMedalMileageDetailBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout. It stays private so that getRoot() is the one typed
   * accessor the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton btnSingle;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalProgress;

  @NonNull
  public final TextView tvMedalTime;

  @NonNull
  public final TextView tvMedalTips;

  @NonNull
  public final COUIHorizontalProgressBar progressBar;

  /**
   * bind does not look this up by ID. It casts the root view itself into this field, so it equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView shadowMedal;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityMedalMileageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnSingle, @NonNull ImageView ivMedal, @NonNull TextView tvMedalName,
      @NonNull TextView tvMedalProgress, @NonNull TextView tvMedalTime, @NonNull TextView tvMedalTips,
      @NonNull COUIHorizontalProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView shadowMedal, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.btnSingle = btnSingle;
    this.ivMedal = ivMedal;
    this.tvMedalName = tvMedalName;
    this.tvMedalProgress = tvMedalProgress;
    this.tvMedalTime = tvMedalTime;
    this.tvMedalTips = tvMedalTips;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.shadowMedal = shadowMedal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalMileageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached, so the caller
    // must add it somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalMileageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // instead of the layout root, and bind needs the root. The parent still supplies layout
    // params. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_medal_mileage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalMileageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Each step stores the ID before searching, so after a break id names the first missing view.
    // For example, if btn_single is found and iv_medal is absent, id holds R.id.iv_medal and the
    // later lookups are skipped. findChildViewById searches the root's descendants, not the root
    // itself.
    missingId: {
      id = R.id.btn_single;
      COUIButton btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      COUIHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // does so before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shadow_medal;
      ImageView shadowMedal = ViewBindings.findChildViewById(rootView, id);
      if (shadowMedal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_progress;
      TextView medalProgress = ViewBindings.findChildViewById(rootView, id);
      if (medalProgress == null) {
        break missingId;
      }

      id = R.id.tv_medal_time;
      TextView medalTime = ViewBindings.findChildViewById(rootView, id);
      if (medalTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_tips;
      TextView medalTips = ViewBindings.findChildViewById(rootView, id);
      if (medalTips == null) {
        break missingId;
      }

      return new ActivityMedalMileageDetailBinding((ConstraintLayout) rootView, btnSingle,
          medalIcon, medalName, medalProgress, medalTime, medalTips, progressBar, rootLayout,
          shadowMedal, toolbar);
    }
    // Only a break reaches this line. The message carries the resource name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
