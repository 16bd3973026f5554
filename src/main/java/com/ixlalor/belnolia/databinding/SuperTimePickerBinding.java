/*
 * Wraps the preference_super_time_picker layout, whose root is a COUICardListSelectedItemLayout,
 * in fields for a number picker, an extra text view and four views found by platform ids. bind
 * looks up six children in order, two by app ids and four by android.R ids. It builds the binding
 * only when all six are present; the first missing one aborts with a NullPointerException naming
 * its resource.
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

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.garberex.appcompat.picker.COUINumberPicker;
import com.ixlalor.belnolia.R;

public final class SuperTimePickerBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final TextView assignment;

  @NonNull
  public final COUINumberPicker couiNumerPicker;

  @NonNull
  public final COUIRoundImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private SuperTimePickerBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull TextView assignment, @NonNull COUINumberPicker couiNumerPicker,
      @NonNull COUIRoundImageView icon, @NonNull TextView summary, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.assignment = assignment;
    this.couiNumerPicker = couiNumerPicker;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to addView.
    View root = inflater.inflate(R.layout.preference_super_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperTimePickerBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a failure after the block can be named.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and falling through to
    // the throw.
    missingId: {
      id = R.id.assignment;
      TextView assignment = ViewBindings.findChildViewById(rootView, id);
      if (assignment == null) {
        break missingId;
      }

      id = R.id.couiNumerPicker;
      COUINumberPicker couiNumerPicker = ViewBindings.findChildViewById(rootView, id);
      if (couiNumerPicker == null) {
        break missingId;
      }

      // From here the ids come from android.R, so the layout has to declare these four with the
      // android namespace. If one is missing, getResourceName reports it under the android package
      // rather than the app's.
      id = android.R.id.icon;
      // The declared type is the cast target, so the view with this platform id must really be a
      // COUIRoundImageView.
      COUIRoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // Casts the root without a check; any other root type throws ClassCastException here.
      return new SuperTimePickerBinding((COUICardListSelectedItemLayout) rootView, assignment,
          couiNumerPicker, icon, summary, title, widgetFrame);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
