/*
 * Binds the zen challenge result item, rooted in a COUICardListSelectedItemLayout, to ten typed
 * fields. Nine of them come from lookups: a completion list, two FrameLayouts, an in-progress
 * LinearLayout, a progress bar, three text views and a medal view pager. The tenth,
 * itemContentLayout, is the root view itself. inflate builds the tree detached, attaches it only
 * when asked, and always returns bind's result. bind searches for the nine children in a fixed
 * sequence, stops at the first gap, and throws a NullPointerException naming that ID. A binding
 * that is returned therefore never holds a null field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar;
import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.viewpager.ChallengeMedalViewPager;

public final class ZenChallengeResultPreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final RecyclerView challengeCompleteList;

  @NonNull
  public final FrameLayout challengeInfoViews;

  @NonNull
  public final LinearLayout inProgressView;

  @NonNull
  public final COUICardListSelectedItemLayout itemContentLayout;

  @NonNull
  public final FrameLayout medalLayout;

  @NonNull
  public final COUIHorizontalProgressBar progressBar;

  @NonNull
  public final COUITextView challengeNameText;

  @NonNull
  public final COUITextView completedDayText;

  @NonNull
  public final COUITextView gainedDayText;

  @NonNull
  public final ChallengeMedalViewPager resultPager;

  private ZenChallengeResultPreferenceBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull RecyclerView challengeCompleteView, @NonNull FrameLayout challengeInfoViews,
      @NonNull LinearLayout inProgressView, @NonNull COUICardListSelectedItemLayout llItemContent,
      @NonNull FrameLayout medalLayout, @NonNull COUIHorizontalProgressBar pbChallengeProgress,
      @NonNull COUITextView tvChallengeName, @NonNull COUITextView tvCompletedDay,
      @NonNull COUITextView tvGainedDay, @NonNull ChallengeMedalViewPager vpZenChallengeResult) {
    this.rootView = rootView;
    this.challengeCompleteList = challengeCompleteView;
    this.challengeInfoViews = challengeInfoViews;
    this.inProgressView = inProgressView;
    this.itemContentLayout = llItemContent;
    this.medalLayout = medalLayout;
    this.progressBar = pbChallengeProgress;
    this.challengeNameText = tvChallengeName;
    this.completedDayText = tvCompletedDay;
    this.gainedDayText = tvGainedDay;
    this.resultPager = vpZenChallengeResult;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenChallengeResultPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenChallengeResultPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so the returned view is the item root and not parent; parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.zen_challenge_result_preference_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenChallengeResultPreferenceBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    // id is set immediately before each search, so the code after the block always reports the
    // lookup that failed. Only the first failure counts: if in_progress_view and tvGainedDay are
    // both missing, the message names in_progress_view, and the later lookups, including
    // tvGainedDay, never run.
    missingId: {
      id = R.id.challenge_complete_view;
      RecyclerView challengeCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompleteList == null) {
        break missingId;
      }

      id = R.id.challenge_info_views;
      FrameLayout challengeInfoViews = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoViews == null) {
        break missingId;
      }

      id = R.id.in_progress_view;
      LinearLayout inProgressView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressView == null) {
        break missingId;
      }

      // Not a search: the root itself fills itemContentLayout. The cast throws ClassCastException,
      // before any later lookup, if the root is another type.
      COUICardListSelectedItemLayout itemContentLayout = (COUICardListSelectedItemLayout) rootView;

      id = R.id.medal_layout;
      FrameLayout medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      // From this point the IDs use camelCase names, and those names are exactly what the failure
      // message prints.
      id = R.id.pbChallengeProgress;
      COUIHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvChallengeName;
      COUITextView challengeNameText = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameText == null) {
        break missingId;
      }

      id = R.id.tvCompletedDay;
      COUITextView completedDayText = ViewBindings.findChildViewById(rootView, id);
      if (completedDayText == null) {
        break missingId;
      }

      id = R.id.tvGainedDay;
      COUITextView gainedDayText = ViewBindings.findChildViewById(rootView, id);
      if (gainedDayText == null) {
        break missingId;
      }

      id = R.id.vpZenChallengeResult;
      ChallengeMedalViewPager resultPager = ViewBindings.findChildViewById(rootView, id);
      if (resultPager == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and itemContentLayout are the same
      // object. All nine looked-up views are non-null here.
      return new ZenChallengeResultPreferenceBinding((COUICardListSelectedItemLayout) rootView,
          challengeCompleteList, challengeInfoViews, inProgressView, itemContentLayout, medalLayout,
          progressBar, challengeNameText, completedDayText, gainedDayText, resultPager);
    }
    // getResourceName turns the failing integer ID into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
