/*
 * Wraps layout_add_breath_debug, a LinearLayout root holding a start Button, a ChipGroup, a
 * HorizontalScrollView, a COUINumberPicker and a COUITimePicker. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or from bind on an existing view.
 * bind resolves the five views in declaration order and throws a NullPointerException naming the
 * first missing id, so a returned instance never holds a null field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.picker.COUINumberPicker;
import com.garberex.appcompat.picker.COUITimePicker;
import com.google.android.material.chip.ChipGroup;
import com.ixlalor.belnolia.R;

public final class AddBreathDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipHorizontalScrollView;

  @NonNull
  public final COUINumberPicker numberPicker;

  @NonNull
  public final COUITimePicker timePicker;

  private AddBreathDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipHorizontalScrollView,
      @NonNull COUINumberPicker numberPicker, @NonNull COUITimePicker timePicker) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.chipGroup = chipGroup;
    this.chipHorizontalScrollView = chipHorizontalScrollView;
    this.numberPicker = numberPicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBreathDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBreathDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the LinearLayout root that bind
    // expects, not parent; parent only supplies layout params. Attaching happens next, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_breath_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBreathDebugBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Five lookups in this order: btn_start, chip_group, chip_horizontal_scroll_view,
    // number_picker, time_picker. A null result breaks out with id naming that view.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_horizontal_scroll_view;
      HorizontalScrollView chipHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.number_picker;
      COUINumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      COUITimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new AddBreathDebugBinding((LinearLayout) rootView, btnStart, chipGroup,
          chipHorizontalScrollView, numberPicker, timePicker);
    }
    // Example: if number_picker is absent, btn_start through chip_horizontal_scroll_view have been
    // found and id equals R.id.number_picker. The exception reads "Missing required view with ID:
    // <package>:id/number_picker", and time_picker is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
