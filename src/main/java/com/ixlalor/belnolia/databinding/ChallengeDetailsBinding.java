/*
 * Wraps the activity_challenge_details layout in one object with a typed field for each of its
 * views, so callers reach each child without their own lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up ten required children by id in a fixed order and
 * builds the binding only when all ten are found. The first id with no view stops the search and
 * is thrown as a NullPointerException carrying its resource name, so a returned binding never has
 * a null field. The root must be a ConstraintLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar;
import com.garberex.appcompat.textview.COUITextView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

/**
 * All fields are final and set once in the private constructor, so an instance can only come from
 * bind, directly or through inflate.
 */
public final class ChallengeDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigMedal;

  @NonNull
  public final COUIButton btnJoinOrShare;

  @NonNull
  public final COUITextView btnRule;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final TextView challengeTips;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final COUIHorizontalProgressBar progressMedal;

  @NonNull
  public final COUITextView progressText;

  @NonNull
  public final ImageView shadowMedal;

  @NonNull
  public final COUIToolbar toolbar;

  private ChallengeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigMedal, @NonNull COUIButton btnJoinOrShare,
      @NonNull COUITextView btnRule, @NonNull TextView challengeName,
      @NonNull TextView challengeTips, @NonNull RecyclerView medalList,
      @NonNull COUIHorizontalProgressBar progressMedal, @NonNull COUITextView progressText,
      @NonNull ImageView shadowMedal, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.bigMedal = bigMedal;
    this.btnJoinOrShare = btnJoinOrShare;
    this.btnRule = btnRule;
    this.challengeName = challengeName;
    this.challengeTips = challengeTips;
    this.medalList = medalList;
    this.progressMedal = progressMedal;
    this.progressText = progressText;
    this.shadowMedal = shadowMedal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching and the parent only for building the root's
    // layout params; any attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_challenge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a lookup fails it still names the view
    // that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block, and leaving it by the return means
    // every view was found.
    missingId: {
      id = R.id.big_medal;
      // The declared type is the cast target, so a view with this id but of another class fails
      // with ClassCastException instead of the missing-view error.
      ImageView bigMedal = ViewBindings.findChildViewById(rootView, id);
      if (bigMedal == null) {
        break missingId;
      }

      id = R.id.btn_join_or_share;
      COUIButton btnJoinOrShare = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinOrShare == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      COUITextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.challenge_name;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.challenge_tips;
      TextView challengeTips = ViewBindings.findChildViewById(rootView, id);
      if (challengeTips == null) {
        break missingId;
      }

      id = R.id.medal_list;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.progress_medal;
      COUIHorizontalProgressBar progressMedal = ViewBindings.findChildViewById(rootView, id);
      if (progressMedal == null) {
        break missingId;
      }

      id = R.id.progress_text;
      COUITextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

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

      // The root is cast without a check, so a root of another type throws ClassCastException
      // here.
      return new ChallengeDetailsBinding((ConstraintLayout) rootView, bigMedal, btnJoinOrShare,
          btnRule, challengeName, challengeTips, medalList, progressMedal, progressText,
          shadowMedal, toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name; for example, a missing medal list is reported by the name of R.id.medal_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
