/*
 * Wraps the challenge_complete_anim_layout layout, a FrameLayout holding two image views. inflate
 * creates the tree and bind collects the references. Unlike the other bindings, bind never throws
 * for a missing child: both images may be absent and are stored as null.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.belnolia.R;

public final class ChallengeCompleteAnimBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout has no challenge_complete_42 child, so callers must check before
   * use; the same holds for complete66View.
   */
  @Nullable
  public final ImageView complete42View;

  @Nullable
  public final ImageView complete66View;

  @NonNull
  public final FrameLayout animView;

  private ChallengeCompleteAnimBinding(@NonNull FrameLayout rootView,
      @Nullable ImageView challengeComplete42, @Nullable ImageView challengeComplete66,
      @NonNull FrameLayout challengeCompleteAnimView) {
    this.rootView = rootView;
    this.complete42View = challengeComplete42;
    this.complete66View = challengeComplete66;
    this.animView = challengeCompleteAnimView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeCompleteAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeCompleteAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only supplies layout params; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.challenge_complete_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeCompleteAnimBinding bind(@NonNull View rootView) {
    // Both image views are optional, so no lookup can fail here.
    ImageView challengeComplete42 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.challenge_complete_42);

    ImageView challengeComplete66 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.challenge_complete_66);

    // animView is the root itself, so getRoot() and animView return the same FrameLayout; a root
    // of another type throws ClassCastException here.
    FrameLayout challengeCompleteAnimView = (FrameLayout) rootView;

    return new ChallengeCompleteAnimBinding((FrameLayout) rootView, challengeComplete42,
        challengeComplete66, challengeCompleteAnimView);
  }
}
