/*
 * Gives typed access to a time picker row whose COUICardListSelectedItemLayout root holds a
 * COUINumberPicker. bind looks up the picker, then takes the root itself as widgetFrame, so
 * getRoot and widgetFrame always return the same object.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.picker.COUINumberPicker;
import com.ixlalor.belnolia.R;

public final class ItemTimePickerBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final COUINumberPicker minuteSelect;

  @NonNull
  public final COUICardListSelectedItemLayout widgetFrame;

  private ItemTimePickerBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUINumberPicker minuteSelect,
      @NonNull COUICardListSelectedItemLayout widgetFrame) {
    this.rootView = rootView;
    this.minuteSelect = minuteSelect;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the row is attached by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // The picker is the only child that is looked up, so it is the only id the missing-view
    // exception can name.
    missingId: {
      id = R.id.minute_select;
      COUINumberPicker minuteSelect = (COUINumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (minuteSelect == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the frame is taken by casting the
      // root; a root of another class fails here with a ClassCastException.
      COUICardListSelectedItemLayout widgetFrame = (COUICardListSelectedItemLayout) rootView;

      return new ItemTimePickerBinding((COUICardListSelectedItemLayout) rootView, minuteSelect,
          widgetFrame);
    }
    // getResourceName turns the minute_select id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
