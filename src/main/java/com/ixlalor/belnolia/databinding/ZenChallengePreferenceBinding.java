/*
 * Binds the zen challenge item layout, whose root is a COUICardListSelectedItemLayout, to a
 * button, an icon ImageView and a name TextView. inflate creates the item detached, optionally
 * adds it to parent, and calls bind. bind resolves the three children in order. itemContentLayout
 * is set to the root itself, not found by lookup, so it and getRoot() are the same object. Any
 * missing child makes bind throw a NullPointerException naming its ID.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.ixlalor.belnolia.R;

public final class ZenChallengePreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final COUIButton knowChallengeButton;

  @NonNull
  public final ImageView challengeIconView;

  @NonNull
  public final COUICardListSelectedItemLayout itemContentLayout;

  @NonNull
  public final TextView challengeNameView;

  private ZenChallengePreferenceBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUIButton btnKnowChallenge, @NonNull ImageView ivZenChallenge,
      @NonNull COUICardListSelectedItemLayout llItemContent, @NonNull TextView tvZenChallengeName) {
    this.rootView = rootView;
    this.knowChallengeButton = btnKnowChallenge;
    this.challengeIconView = ivZenChallenge;
    this.itemContentLayout = llItemContent;
    this.challengeNameView = tvZenChallengeName;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenChallengePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenChallengePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself; only the block below attaches it, and only when
    // asked.
    View root = inflater.inflate(R.layout.zen_challenge_preference_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenChallengePreferenceBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    // id is assigned before each search, so the message after the block names the lookup that
    // failed. For example, a layout lacking iv_zen_challenge reports that ID, and
    // tv_zen_challenge_name is never searched.
    missingId: {
      id = R.id.btn_know_challenge;
      COUIButton knowChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (knowChallengeButton == null) {
        break missingId;
      }

      id = R.id.iv_zen_challenge;
      ImageView challengeIconView = ViewBindings.findChildViewById(rootView, id);
      if (challengeIconView == null) {
        break missingId;
      }

      // This is the root cast once more, not a search. It throws ClassCastException if the root is
      // a different type, before the name lookup below runs.
      COUICardListSelectedItemLayout itemContentLayout = (COUICardListSelectedItemLayout) rootView;

      id = R.id.tv_zen_challenge_name;
      TextView challengeNameView = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameView == null) {
        break missingId;
      }

      // rootView is cast a second time here. The root and itemContentLayout fields end up
      // referencing one view.
      return new ZenChallengePreferenceBinding((COUICardListSelectedItemLayout) rootView,
          knowChallengeButton, challengeIconView, itemContentLayout, challengeNameView);
    }
    // The full resource name makes the exception point at the exact view ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
