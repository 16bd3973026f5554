/*
 * Binds preference_daily_reminder_timepicker to a holder whose root is a
 * COUICardListSelectedItemLayout, with six required children including a time-limit picker. Three
 * children use app ids and three use platform ids from android.R, so the layout must declare icon,
 * title and widget_frame under the android namespace for bind to find them. inflate inflates
 * detached, optionally attaches, then calls bind. bind constructs the holder only after every
 * lookup succeeds and otherwise throws a NullPointerException naming the first missing id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.garberex.appcompat.picker.COUITimeLimitPicker;
import com.ixlalor.belnolia.R;

public final class PreferenceDailyReminderTimepickerBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final TextView assignment;

  /**
   * picker is filled from the view under R.id.disabled_daily_notification_picker. The field name
   * differs from both the id and the constructor parameter, so searching by the id name will not
   * find this field.
   */
  @NonNull
  public final COUITimeLimitPicker picker;

  @NonNull
  public final COUIRoundImageView icon;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private PreferenceDailyReminderTimepickerBinding(
      @NonNull COUICardListSelectedItemLayout rootView, @NonNull TextView assignment,
      @NonNull COUITimeLimitPicker disabledDailyNotificationPicker,
      @NonNull COUIRoundImageView icon, @NonNull ImageView next, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.assignment = assignment;
    this.picker = disabledDailyNotificationPicker;
    this.icon = icon;
    this.next = next;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDailyReminderTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceDailyReminderTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_daily_reminder_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceDailyReminderTimepickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.assignment;
      TextView assignment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assignment == null) {
        break missingId;
      }

      id = R.id.disabled_daily_notification_picker;
      COUITimeLimitPicker disabledDailyNotificationPicker = (COUITimeLimitPicker) ViewBindings.findChildViewById(rootView, id);
      if (disabledDailyNotificationPicker == null) {
        break missingId;
      }

      // android.R.id values live in the framework's resources, so if a platform id is missing,
      // getResourceName reports a name in the android package rather than this app's.
      id = android.R.id.icon;
      // The cast requires the view under the platform icon id to be a COUIRoundImageView, not just
      // any ImageView; a plain ImageView there throws ClassCastException.
      COUIRoundImageView icon = (COUIRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widget_frame must be a LinearLayout here; another ViewGroup type under that id fails the
      // cast.
      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new PreferenceDailyReminderTimepickerBinding((COUICardListSelectedItemLayout) rootView,
          assignment, disabledDailyNotificationPicker, icon, next, title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
