/*
 * Binds the item_challenge_complete layout: a ConstraintLayout root that holds one ImageView. The
 * inflate overloads build the tree and pass the root to bind. bind finds iv_obtain_medal by id and
 * returns the holder, or throws a NullPointerException with that id's resource name when the view
 * is absent.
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

import com.ixlalor.belnolia.R;

public final class ItemChallengeCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivObtainMedal;

  private ItemChallengeCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivObtainMedal) {
    this.rootView = rootView;
    this.ivObtainMedal = ivObtainMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's kind of layout params
    // without adding it. attachToParent then decides on adding, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCompleteBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.iv_obtain_medal;
      ImageView ivObtainMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivObtainMedal == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type. It runs only once the image view has been found.
      return new ItemChallengeCompleteBinding((ConstraintLayout) rootView, ivObtainMedal);
    }
    // id can only be R.id.iv_obtain_medal at this point, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
