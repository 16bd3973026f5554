/*
 * Gives typed access to the views of the activity_useragreement_domestic layout, which has a
 * CoordinatorLayout root holding a CustomCOUIScrollView and five TextViews. Callers either inflate
 * the layout through one of the two inflate overloads or hand an already inflated root to bind.
 * Both paths end in bind, which resolves every child by ID and passes them to the private
 * constructor. An instance holds only final references, so getRoot and the public fields return
 * the same views for its whole lifetime.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.CustomCOUIScrollView;

public final class ActivityUseragreementDomesticBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomCOUIScrollView scrollView;

  @NonNull
  public final TextView userAgreementFive1;

  @NonNull
  public final TextView userAgreementFive2;

  @NonNull
  public final TextView userAgreementText1V2Tv;

  @NonNull
  public final TextView userAgreementThirteen1V2;

  @NonNull
  public final TextView userAgreementUpdateV2Tv;

  private ActivityUseragreementDomesticBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomCOUIScrollView scrollView, @NonNull TextView userAgreementFive1,
      @NonNull TextView userAgreementFive2, @NonNull TextView userAgreementText1V2Tv,
      @NonNull TextView userAgreementThirteen1V2, @NonNull TextView userAgreementUpdateV2Tv) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.userAgreementFive1 = userAgreementFive1;
    this.userAgreementFive2 = userAgreementFive2;
    this.userAgreementText1V2Tv = userAgreementText1V2Tv;
    this.userAgreementThirteen1V2 = userAgreementThirteen1V2;
    this.userAgreementUpdateV2Tv = userAgreementUpdateV2Tv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseragreementDomesticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseragreementDomesticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_useragreement_domestic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseragreementDomesticBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.scrollView;
      CustomCOUIScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_agreement_five_1;
      TextView userAgreementFive1 = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementFive1 == null) {
        break missingId;
      }

      id = R.id.user_agreement_five_2;
      TextView userAgreementFive2 = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementFive2 == null) {
        break missingId;
      }

      id = R.id.user_agreement_text1_v2_tv;
      TextView userAgreementText1V2Tv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText1V2Tv == null) {
        break missingId;
      }

      id = R.id.user_agreement_thirteen_1_v2;
      TextView userAgreementThirteen1V2 = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementThirteen1V2 == null) {
        break missingId;
      }

      id = R.id.user_agreement_update_v2_tv;
      TextView userAgreementUpdateV2Tv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementUpdateV2Tv == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. A root of another type passed to bind
      // throws ClassCastException here, after all children were found.
      return new ActivityUseragreementDomesticBinding((CoordinatorLayout) rootView, scrollView,
          userAgreementFive1, userAgreementFive2, userAgreementText1V2Tv, userAgreementThirteen1V2,
          userAgreementUpdateV2Tv);
    }
    // This is reached only through a break, so id still holds the ID whose lookup failed. For
    // example, if scrollView is found but user_agreement_five_1 is not, the message ends in
    // id/user_agreement_five_1 and the later IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
