/*
 * Binds the home-screen zen challenge item layout, exposing a medal image, a horizontal progress
 * bar and two text views. The ConstraintLayout root is exposed as well, and also appears as
 * rlZenChallenge. inflate creates the tree detached, and bind resolves the children by id in
 * source order. bind returns only a fully populated binding; the first missing child aborts it
 * with an exception naming that child's resource.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar;
import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;

public final class ItemHomeZenChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final COUIHorizontalProgressBar pbChallengeProgress;

  /**
   * Alias of the root view, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rlZenChallenge;

  @NonNull
  public final COUITextView tvChallengeName;

  @NonNull
  public final COUITextView tvCompletedDay;

  private ItemHomeZenChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView medalImage,
      @NonNull COUIHorizontalProgressBar pbChallengeProgress,
      @NonNull ConstraintLayout rlZenChallenge, @NonNull COUITextView tvChallengeName,
      @NonNull COUITextView tvCompletedDay) {
    this.rootView = rootView;
    this.medalImage = medalImage;
    this.pbChallengeProgress = pbChallengeProgress;
    this.rlZenChallenge = rlZenChallenge;
    this.tvChallengeName = tvChallengeName;
    this.tvCompletedDay = tvCompletedDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeZenChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeZenChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_zen_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeZenChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that lookup's id, which becomes the
    // reported name.
    missingId: {
      id = R.id.medal_image;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.pbChallengeProgress;
      COUIHorizontalProgressBar pbChallengeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbChallengeProgress == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a missing medal_image or pbChallengeProgress is
      // reported first. Otherwise, a root of another class throws ClassCastException here before
      // the text views are checked.
      ConstraintLayout rlZenChallenge = (ConstraintLayout) rootView;

      id = R.id.tvChallengeName;
      COUITextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeName == null) {
        break missingId;
      }

      // A view with this id that is not a COUITextView fails the cast on assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.tvCompletedDay;
      COUITextView tvCompletedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDay == null) {
        break missingId;
      }

      return new ItemHomeZenChallengeBinding((ConstraintLayout) rootView, medalImage,
          pbChallengeProgress, rlZenChallenge, tvChallengeName, tvCompletedDay);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
