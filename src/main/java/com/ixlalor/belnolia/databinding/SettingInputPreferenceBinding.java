/*
 * Binds the setting_input_preference layout to its edit-text container and its single-input
 * setting view; the layout's root is a selectable card-list item layout. inflate passes the
 * inflated root to bind. bind looks up both children by id in order and returns the binding when
 * both exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.SettingCardSingleInputView;

public final class SettingInputPreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final LinearLayout edittextContainer;

  @NonNull
  public final SettingCardSingleInputView settingInputView;

  private SettingInputPreferenceBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull LinearLayout edittextContainer,
      @NonNull SettingCardSingleInputView settingInputView) {
    this.rootView = rootView;
    this.edittextContainer = edittextContainer;
    this.settingInputView = settingInputView;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingInputPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingInputPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters; the
    // view is added afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_input_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingInputPreferenceBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The container is checked first, so if both views are missing the error names
      // edittext_container.
      id = R.id.edittext_container;
      LinearLayout edittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (edittextContainer == null) {
        break missingId;
      }

      id = R.id.setting_input_view;
      SettingCardSingleInputView settingInputView = ViewBindings.findChildViewById(rootView, id);
      if (settingInputView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another view type fails here with
      // ClassCastException, even after both children were found.
      return new SettingInputPreferenceBinding((COUICardListSelectedItemLayout) rootView,
          edittextContainer, settingInputView);
    }
    // getResourceName expands the id that failed into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
