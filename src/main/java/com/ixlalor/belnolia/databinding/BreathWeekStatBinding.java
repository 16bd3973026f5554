/*
 * Exposes the eleven child views of the breath_week_stat layout as final fields: a
 * ConstraintLayout root holding one BreathStatsView, two LinearLayouts and eight TextViews.
 * inflate builds the layout and passes its root to bind. bind resolves every view by id in a fixed
 * order and throws a NullPointerException naming the first one missing, so it never returns a
 * partly filled instance. The root itself stays private and is reached only through getRoot.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.BreathStatsView;

public final class BreathWeekStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only checks that a view with id breath_stats_view exists. The generic lookup returns it
   * typed as BreathStatsView, so a view of another class under that id would fail with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BreathStatsView breathStatsView;

  @NonNull
  public final LinearLayout guideView;

  @NonNull
  public final LinearLayout llWeekStatDays;

  @NonNull
  public final TextView statCompareLastWeek;

  @NonNull
  public final TextView weekStatDays;

  @NonNull
  public final TextView weekStatDaysSummary;

  @NonNull
  public final TextView weekStatHour;

  @NonNull
  public final TextView weekStatHourUnit;

  @NonNull
  public final TextView weekStatMinute;

  @NonNull
  public final TextView weekStatTimes;

  @NonNull
  public final TextView weekStatTimesSummary;

  /**
   * Parameters follow the same order as the lookups in bind. The TextView and LinearLayout
   * arguments come in long runs of the same type, so swapping two of them would still compile but
   * would mislabel the fields.
   */
  private BreathWeekStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BreathStatsView breathStatsView, @NonNull LinearLayout guideView,
      @NonNull LinearLayout llWeekStatDays, @NonNull TextView statCompareLastWeek,
      @NonNull TextView weekStatDays, @NonNull TextView weekStatDaysSummary,
      @NonNull TextView weekStatHour, @NonNull TextView weekStatHourUnit,
      @NonNull TextView weekStatMinute, @NonNull TextView weekStatTimes,
      @NonNull TextView weekStatTimesSummary) {
    this.rootView = rootView;
    this.breathStatsView = breathStatsView;
    this.guideView = guideView;
    this.llWeekStatDays = llWeekStatDays;
    this.statCompareLastWeek = statCompareLastWeek;
    this.weekStatDays = weekStatDays;
    this.weekStatDaysSummary = weekStatDaysSummary;
    this.weekStatHour = weekStatHour;
    this.weekStatHourUnit = weekStatHourUnit;
    this.weekStatMinute = weekStatMinute;
    this.weekStatTimes = weekStatTimes;
    this.weekStatTimesSummary = weekStatTimesSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathWeekStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathWeekStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ConstraintLayout root that bind casts, not
    // parent; parent only supplies layout params. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.breath_week_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreathWeekStatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Eleven lookups run in field order. The block exits at the first null, so the ids after it
    // are not searched at all.
    missingId: {
      id = R.id.breath_stats_view;
      BreathStatsView breathStatsView = ViewBindings.findChildViewById(rootView, id);
      if (breathStatsView == null) {
        break missingId;
      }

      id = R.id.guide_view;
      LinearLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ll_week_stat_days;
      LinearLayout llWeekStatDays = ViewBindings.findChildViewById(rootView, id);
      if (llWeekStatDays == null) {
        break missingId;
      }

      id = R.id.stat_compare_last_week;
      TextView statCompareLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (statCompareLastWeek == null) {
        break missingId;
      }

      id = R.id.week_stat_days;
      TextView weekStatDays = ViewBindings.findChildViewById(rootView, id);
      if (weekStatDays == null) {
        break missingId;
      }

      id = R.id.week_stat_days_summary;
      TextView weekStatDaysSummary = ViewBindings.findChildViewById(rootView, id);
      if (weekStatDaysSummary == null) {
        break missingId;
      }

      id = R.id.week_stat_hour;
      TextView weekStatHour = ViewBindings.findChildViewById(rootView, id);
      if (weekStatHour == null) {
        break missingId;
      }

      id = R.id.week_stat_hour_unit;
      TextView weekStatHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (weekStatHourUnit == null) {
        break missingId;
      }

      id = R.id.week_stat_minute;
      TextView weekStatMinute = ViewBindings.findChildViewById(rootView, id);
      if (weekStatMinute == null) {
        break missingId;
      }

      id = R.id.week_stat_times;
      TextView weekStatTimes = ViewBindings.findChildViewById(rootView, id);
      if (weekStatTimes == null) {
        break missingId;
      }

      id = R.id.week_stat_times_summary;
      TextView weekStatTimesSummary = ViewBindings.findChildViewById(rootView, id);
      if (weekStatTimesSummary == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new BreathWeekStatBinding((ConstraintLayout) rootView, breathStatsView, guideView,
          llWeekStatDays, statCompareLastWeek, weekStatDays, weekStatDaysSummary, weekStatHour,
          weekStatHourUnit, weekStatMinute, weekStatTimes, weekStatTimesSummary);
    }
    // Example: if week_stat_hour_unit is absent, the seven lookups before it pass and id equals
    // R.id.week_stat_hour_unit. The message is then "Missing required view with ID:
    // <package>:id/week_stat_hour_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
