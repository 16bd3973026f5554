/*
 * Wraps the light_zen_app_preference layout: a preference row with an icon, a title, an assignment
 * text, a horizontal list and a widget frame. inflate builds the tree and passes it to bind, which
 * takes the root as the preference view and looks up the other five children in order. A missing
 * child ends in a NullPointerException that names its id. Three of the ids come from the platform
 * namespace, so the layout must use android:id/icon, android:id/title and android:id/widget_frame.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.TouchNotRecyclerView;

public final class LightZenAppPreferenceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final TextView assignment;

  /**
   * Holds the same object as the private rootView, exposed under the preference name.
   */
  @NonNull
  public final COUICardListSelectedItemLayout preference;

  @NonNull
  public final COUIRoundImageView icon;

  @NonNull
  public final TouchNotRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  /**
   * Parameter names differ from the fields: couiPreference becomes preference and rv becomes
   * recyclerView.
   */
  private LightZenAppPreferenceBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull TextView assignment, @NonNull COUICardListSelectedItemLayout couiPreference,
      @NonNull COUIRoundImageView icon, @NonNull TouchNotRecyclerView rv, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.assignment = assignment;
    this.preference = couiPreference;
    this.icon = icon;
    this.recyclerView = rv;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightZenAppPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightZenAppPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.light_zen_app_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightZenAppPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.assignment;
      TextView assignment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (assignment == null) {
        break missingId;
      }

      // The root is cast without a lookup, so the preference view cannot be missing; a root of
      // another type throws ClassCastException here, after assignment was found.
      COUICardListSelectedItemLayout couiPreference = (COUICardListSelectedItemLayout) rootView;

      // icon, title and widget_frame come from android.R, not the app's R, so app-defined ids with
      // the same names would not match.
      id = android.R.id.icon;
      COUIRoundImageView icon = (COUIRoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rv;
      TouchNotRecyclerView rv = (TouchNotRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new LightZenAppPreferenceBinding((COUICardListSelectedItemLayout) rootView, assignment,
          couiPreference, icon, rv, title, widgetFrame);
    }
    // The message names the first missing id in the order assignment, icon, rv, title,
    // widget_frame; for the platform ids the resource name carries the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
