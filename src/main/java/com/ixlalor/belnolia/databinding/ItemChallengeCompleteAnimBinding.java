/*
 * Binds the item_challenge_complete_anim layout: a FrameLayout root around one ImageView. inflate
 * creates the view tree, and bind resolves iv_obtain_medal by id. bind throws a
 * NullPointerException naming it if it is missing, and otherwise returns a holder whose
 * ivObtainMedal field is non-null.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class ItemChallengeCompleteAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivObtainMedal;

  private ItemChallengeCompleteAnimBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivObtainMedal) {
    this.rootView = rootView;
    this.ivObtainMedal = ivObtainMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCompleteAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCompleteAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only supplies layout params. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_challenge_complete_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCompleteAnimBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.iv_obtain_medal;
      ImageView ivObtainMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivObtainMedal == null) {
        break missingId;
      }

      // Reached only after the image was found. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ItemChallengeCompleteAnimBinding((FrameLayout) rootView, ivObtainMedal);
    }
    // The single lookup means the message always names iv_obtain_medal in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
