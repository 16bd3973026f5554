/*
 * Binds the activity_medal_21days_detail layout to typed fields: a LinearLayout root holding a
 * button, four text views, a MedalProgressView and a toolbar. Both inflate overloads end in bind,
 * which looks up each child by id and builds the holder only when every lookup succeeds. If a
 * lookup fails, bind throws a NullPointerException that names the missing id. The constructor is
 * private, so bind is the only way to get an instance, and every public field is set and non-null
 * once the object exists.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.MedalProgressView;

public final class ActivityMedal21daysDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton button;

  @NonNull
  public final TextView medalDescription;

  @NonNull
  public final MedalProgressView medalIconProgress;

  @NonNull
  public final TextView medalText;

  @NonNull
  public final TextView medalTime;

  @NonNull
  public final TextView medalTitle;

  /**
   * Refers to the same LinearLayout object as rootView, because bind takes it from the root itself
   * instead of searching by id.
   */
  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final COUIToolbar toolbar;

  private ActivityMedal21daysDetailBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton button, @NonNull TextView medalDescription,
      @NonNull MedalProgressView medalIconProgress, @NonNull TextView medalText,
      @NonNull TextView medalTime, @NonNull TextView medalTitle,
      @NonNull LinearLayout themeLayout, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.medalDescription = medalDescription;
    this.medalIconProgress = medalIconProgress;
    this.medalText = medalText;
    this.medalTime = medalTime;
    this.medalTitle = medalTitle;
    this.themeLayout = themeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedal21daysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached from any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedal21daysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and
    // attaching is left to the step below. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_medal_21days_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedal21daysDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // Lookups run top to bottom, and the first one that returns null jumps past the return to the
    // throw below, so only the first missing view is reported.
    missingId: {
      id = R.id.button;
      COUIButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.medal_description;
      TextView medalDescription = ViewBindings.findChildViewById(rootView, id);
      if (medalDescription == null) {
        break missingId;
      }

      id = R.id.medal_icon_progress;
      MedalProgressView medalIconProgress = ViewBindings.findChildViewById(rootView, id);
      if (medalIconProgress == null) {
        break missingId;
      }

      id = R.id.medal_text;
      TextView medalText = ViewBindings.findChildViewById(rootView, id);
      if (medalText == null) {
        break missingId;
      }

      id = R.id.medal_time;
      TextView medalTime = ViewBindings.findChildViewById(rootView, id);
      if (medalTime == null) {
        break missingId;
      }

      id = R.id.medal_title;
      TextView medalTitle = ViewBindings.findChildViewById(rootView, id);
      if (medalTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's root is not a LinearLayout, this throws
      // ClassCastException before the toolbar is checked.
      LinearLayout themeLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMedal21daysDetailBinding((LinearLayout) rootView, button, medalDescription,
          medalIconProgress, medalText, medalTime, medalTitle, themeLayout, toolbar);
    }
    // getResourceName turns the int id into its full resource name. For example, if medal_time was
    // the first view not found, the message ends with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
