/*
 * Binds the coui_count_edit_bottom_alert_dialog_layout layout: a ScrollView root that holds one
 * COUIInputView. inflate builds the tree and bind fetches the input view by id. bind throws a
 * NullPointerException naming that id if it is absent, and otherwise returns the holder.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.edittext.COUIInputView;
import com.ixlalor.belnolia.R;

public final class CouiCountEditBottomAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final COUIInputView inputFirst;

  private CouiCountEditBottomAlertDialogLayoutBinding(@NonNull ScrollView rootView,
      @NonNull COUIInputView inputFirst) {
    this.rootView = rootView;
    this.inputFirst = inputFirst;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiCountEditBottomAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiCountEditBottomAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens separately, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coui_count_edit_bottom_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiCountEditBottomAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.input_first;
      COUIInputView inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      // Reached only when input_first was found. The cast throws ClassCastException if the root is
      // not a ScrollView.
      return new CouiCountEditBottomAlertDialogLayoutBinding((ScrollView) rootView, inputFirst);
    }
    // Only one lookup exists, so id here is always R.id.input_first, converted to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
