/*
 * Binds fragment_challenge_rule to a holder with a ConstraintLayout root and nine required
 * children: five library text views, two medal images, a medal list and a toolbar. inflate
 * inflates without attaching, adds the root to parent only when asked, then hands it to bind. bind
 * resolves every child in a fixed order and builds the holder only when all nine are present.
 * Otherwise it throws a NullPointerException naming the first id that could not be found.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class FragmentChallengeRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUITextView goldDesc;

  @NonNull
  public final ImageView goldMedal;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final COUITextView ruleDesc;

  @NonNull
  public final COUITextView ruleExample;

  @NonNull
  public final COUITextView ruleMedal;

  @NonNull
  public final COUITextView silverDesc;

  @NonNull
  public final ImageView silverMedal;

  @NonNull
  public final COUIToolbar toolbar;

  /**
   * The constructor is private, so holders come only from bind, and it stores each argument
   * unchanged in the matching public final field.
   */
  private FragmentChallengeRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUITextView goldDesc, @NonNull ImageView goldMedal,
      @NonNull RecyclerView medalList, @NonNull COUITextView ruleDesc,
      @NonNull COUITextView ruleExample, @NonNull COUITextView ruleMedal,
      @NonNull COUITextView silverDesc, @NonNull ImageView silverMedal,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.goldDesc = goldDesc;
    this.goldMedal = goldMedal;
    this.medalList = medalList;
    this.ruleDesc = ruleDesc;
    this.ruleExample = ruleExample;
    this.ruleMedal = ruleMedal;
    this.silverDesc = silverDesc;
    this.silverMedal = silverMedal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in declaration order, gold_desc through toolbar. id is overwritten before each
    // one, so at a break it holds the id of the first child not found, even if later ones are
    // missing too. Example: if rule_example and toolbar are both absent, the block breaks at
    // rule_example and only that name is reported.
    missingId: {
      id = R.id.gold_desc;
      COUITextView goldDesc = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (goldDesc == null) {
        break missingId;
      }

      id = R.id.gold_medal;
      ImageView goldMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goldMedal == null) {
        break missingId;
      }

      // medalList is typed as the plain androidx RecyclerView, so the cast accepts any
      // RecyclerView subclass the layout places under medal_list.
      id = R.id.medal_list;
      RecyclerView medalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.rule_desc;
      COUITextView ruleDesc = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.rule_example;
      COUITextView ruleExample = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleExample == null) {
        break missingId;
      }

      id = R.id.rule_medal;
      COUITextView ruleMedal = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleMedal == null) {
        break missingId;
      }

      id = R.id.silver_desc;
      COUITextView silverDesc = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (silverDesc == null) {
        break missingId;
      }

      id = R.id.silver_medal;
      ImageView silverMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (silverMedal == null) {
        break missingId;
      }

      // R.id.toolbar is the same id that ActivityRuleBinding looks up, so one resource id serves
      // both layouts.
      id = R.id.toolbar;
      COUIToolbar toolbar = (COUIToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentChallengeRuleBinding((ConstraintLayout) rootView, goldDesc, goldMedal,
          medalList, ruleDesc, ruleExample, ruleMedal, silverDesc, silverMedal, toolbar);
    }
    // The exception is thrown from bind itself, so both inflate overloads surface it to their
    // callers unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
