/*
 * Wraps the goal-setting layout. inflate builds the view tree and hands its root to bind, which
 * looks up the confirm button, the input card, two text views and the toolbar by id. bind keeps
 * them with the root in one immutable holder, so callers read the public fields instead of
 * searching the tree again, and getRoot returns the ConstraintLayout. A layout lacking any of
 * these ids fails in bind with a NullPointerException naming that id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.edittext.COUICardSingleInputView;
import com.garberex.appcompat.textview.COUITextView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class ActivityChallengeGoalSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton btnConfirm;

  @NonNull
  public final COUICardSingleInputView editView;

  @NonNull
  public final COUITextView notice;

  @NonNull
  public final COUITextView settingTitle;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityChallengeGoalSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnConfirm, @NonNull COUICardSingleInputView editView,
      @NonNull COUITextView notice, @NonNull COUITextView settingTitle,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editView = editView;
    this.notice = notice;
    this.settingTitle = settingTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the parent only supplies layout params; the adding happens below,
    // which keeps the inflated root, not the parent, as the value handed to bind in both cases.
    View root = inflater.inflate(R.layout.activity_challenge_goal_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeGoalSettingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      COUIButton btnConfirm = (COUIButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_view;
      COUICardSingleInputView editView = (COUICardSingleInputView) ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.notice;
      COUITextView notice = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.setting_title;
      COUITextView settingTitle = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = (COUIToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChallengeGoalSettingBinding((ConstraintLayout) rootView, btnConfirm,
          editView, notice, settingTitle, toolbar);
    }
    // Reached only by a break, so id still holds the id of the lookup that failed; for example, a
    // missing notice stops after btn_confirm and edit_view were found, and the message reports
    // notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
