/*
 * Gives typed access to a text input setting layout under a ConstraintLayout root: title, input
 * container and frame, counter, error text, password checkbox, delete button and a button row.
 * Both inflate overloads end in bind, which resolves the eight children in a fixed order and
 * builds the binding only if every one is found. Otherwise it throws a NullPointerException naming
 * the first missing id, so a built binding never holds a null field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class SettingInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CheckBox checkboxPassword;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final LinearLayout edittextContainer;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView textInputError;

  @NonNull
  public final TextView title;

  private SettingInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull CheckBox checkboxPassword,
      @NonNull ImageButton deleteButton, @NonNull LinearLayout edittextContainer,
      @NonNull TextView inputCount, @NonNull FrameLayout inputLayout,
      @NonNull TextView textInputError, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.checkboxPassword = checkboxPassword;
    this.deleteButton = deleteButton;
    this.edittextContainer = edittextContainer;
    this.inputCount = inputCount;
    this.inputLayout = inputLayout;
    this.textInputError = textInputError;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from it without attaching; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, and id always holds the last one
    // tried; if button_layout and checkbox_password are found but delete_button is not, the
    // exception names delete_button.
    missingId: {
      id = R.id.button_layout;
      // Each cast assumes the layout declares that class for the id; a mismatch throws a
      // ClassCastException here, not the missing-view exception.
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_password;
      CheckBox checkboxPassword = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxPassword == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edittext_container;
      LinearLayout edittextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (edittextContainer == null) {
        break missingId;
      }

      id = R.id.input_count;
      TextView inputCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // input_layout is a FrameLayout and edittext_container a LinearLayout; both casts must match
      // the layout, or the binding fails before it is built.
      FrameLayout inputLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_error;
      TextView textInputError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInputError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child is known to be non-null here, so each public field of the new binding can be
      // used without a null check.
      return new SettingInputViewBinding((ConstraintLayout) rootView, buttonLayout,
          checkboxPassword, deleteButton, edittextContainer, inputCount, inputLayout,
          textInputError, title);
    }
    // getResourceName turns the failed id into its package-qualified type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
