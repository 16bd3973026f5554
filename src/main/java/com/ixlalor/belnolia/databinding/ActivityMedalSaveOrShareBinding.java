/*
 * Binds the medal save-or-share layout. inflate creates the view tree from
 * R.layout.activity_medal_save_or_share and passes its root to bind. bind finds seven required
 * children by ID and stores them with the root in one holder. A failed lookup ends bind with a
 * NullPointerException naming the missing ID, so no partly filled binding is returned.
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

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.textview.COUITextView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class ActivityMedalSaveOrShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewMedal;

  @NonNull
  public final COUITextView challengeName;

  @NonNull
  public final COUITextView challengeTips;

  @NonNull
  public final ImageView bigMedal;

  /**
   * This view is found under R.id.btn_share, and the constructor parameter btnShare fills this
   * field.
   */
  @NonNull
  public final COUIButton shareButton;

  @NonNull
  public final COUITextView shareWords;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityMedalSaveOrShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewMedal, @NonNull COUITextView challengeName,
      @NonNull COUITextView challengeTips, @NonNull ImageView bigMedal,
      @NonNull COUIButton btnShare, @NonNull COUITextView shareWords,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.cardViewMedal = cardViewMedal;
    this.challengeName = challengeName;
    this.challengeTips = challengeTips;
    this.bigMedal = bigMedal;
    this.shareButton = btnShare;
    this.shareWords = shareWords;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalSaveOrShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalSaveOrShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the layout root as the return value, which
    // bind requires; with true the inflater would return the parent instead. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_medal_save_or_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalSaveOrShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // id is set before every lookup, so a break leaves it at the first missing view and the views
    // after it are not searched. The lookup covers only descendants of rootView, so none of these
    // IDs can match the root itself.
    missingId: {
      id = R.id.big_medal;
      ImageView bigMedal = ViewBindings.findChildViewById(rootView, id);
      if (bigMedal == null) {
        break missingId;
      }

      id = R.id.btn_share;
      COUIButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.card_view_medal;
      ConstraintLayout cardViewMedal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMedal == null) {
        break missingId;
      }

      id = R.id.challenge_name;
      COUITextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.challenge_tips;
      COUITextView challengeTips = ViewBindings.findChildViewById(rootView, id);
      if (challengeTips == null) {
        break missingId;
      }

      id = R.id.share_words;
      COUITextView shareWords = ViewBindings.findChildViewById(rootView, id);
      if (shareWords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout. Every
      // lookup has already succeeded by this point.
      return new ActivityMedalSaveOrShareBinding((ConstraintLayout) rootView, cardViewMedal,
          challengeName, challengeTips, bigMedal, shareButton, shareWords, toolbar);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
