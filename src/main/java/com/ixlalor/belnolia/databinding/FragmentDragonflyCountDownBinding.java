/*
 * Binds the dragonfly count-down fragment layout: a Lottie animation view, a cancel button and
 * three text views under a ConstraintLayout root. inflate builds the tree unattached, optionally
 * adds it to a parent, and passes it to bind. bind resolves each child by id in a fixed order and
 * either returns a complete binding or throws, naming the first absent view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.button.COUIButton;
import com.ixlalor.belnolia.R;

public final class FragmentDragonflyCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only checks that this view exists and has this type; it does not start or configure the
   * animation.
   */
  @NonNull
  public final LottieAnimationView animationBreath;

  @NonNull
  public final COUIButton cbCancel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView inZenName;

  @NonNull
  public final TextView tvZenTime;

  private FragmentDragonflyCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationBreath, @NonNull COUIButton cbCancel,
      @NonNull TextView dateText, @NonNull TextView inZenName, @NonNull TextView tvZenTime) {
    this.rootView = rootView;
    this.animationBreath = animationBreath;
    this.cbCancel = cbCancel;
    this.dateText = dateText;
    this.inZenName = inZenName;
    this.tvZenTime = tvZenTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDragonflyCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDragonflyCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root and the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_dragonfly_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDragonflyCountDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id whose view
    // was null. For example, if date_text is absent, animation_breath and cbCancel pass and the
    // error names date_text.
    missingId: {
      id = R.id.animation_breath;
      LottieAnimationView animationBreath = ViewBindings.findChildViewById(rootView, id);
      if (animationBreath == null) {
        break missingId;
      }

      id = R.id.cbCancel;
      COUIButton cbCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbCancel == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.in_zen_name;
      TextView inZenName = ViewBindings.findChildViewById(rootView, id);
      if (inZenName == null) {
        break missingId;
      }

      id = R.id.tv_zen_time;
      TextView tvZenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZenTime == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type surfaces as ClassCastException.
      return new FragmentDragonflyCountDownBinding((ConstraintLayout) rootView, animationBreath,
          cbCancel, dateText, inZenName, tvZenTime);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
