/*
 * Binds the custom_card_single_input layout. inflate creates the tree and passes it to bind, which
 * finds eight views by id below the root and builds an object whose final fields reference them,
 * with the ConstraintLayout root returned by getRoot. The checks run in id-name order, so the
 * first absent id in that order is the one reported in the NullPointerException. Nothing is cached
 * or read again after construction.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.ixlalor.belnolia.R;

public final class CustomCardSingleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CheckBox checkboxPassword;

  @NonNull
  public final LinearLayout edittextContainer;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView numHint;

  /**
   * Typed as COUICardListSelectedItemLayout, so the view under single_card must be that class or a
   * subclass; any other layout there makes bind throw ClassCastException.
   */
  @NonNull
  public final COUICardListSelectedItemLayout singleCard;

  @NonNull
  public final TextView textInputError;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the field declarations and the argument order in bind. Keep all three
   * aligned when adding a view: several parameters share a type, so a swap would still compile and
   * bind the wrong views.
   */
  private CustomCardSingleInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull CheckBox checkboxPassword,
      @NonNull LinearLayout edittextContainer, @NonNull FrameLayout inputLayout,
      @NonNull TextView numHint, @NonNull COUICardListSelectedItemLayout singleCard,
      @NonNull TextView textInputError, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.checkboxPassword = checkboxPassword;
    this.edittextContainer = edittextContainer;
    this.inputLayout = inputLayout;
    this.numHint = numHint;
    this.singleCard = singleCard;
    this.textInputError = textInputError;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCardSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_card_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCardSingleInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if num_hint is absent but every id checked before it is present, id holds
    // R.id.num_hint when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_password;
      CheckBox checkboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPassword == null) {
        break missingId;
      }

      id = R.id.edittext_container;
      LinearLayout edittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (edittextContainer == null) {
        break missingId;
      }

      id = R.id.input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.num_hint;
      TextView numHint = ViewBindings.findChildViewById(rootView, id);
      if (numHint == null) {
        break missingId;
      }

      id = R.id.single_card;
      COUICardListSelectedItemLayout singleCard = ViewBindings.findChildViewById(rootView, id);
      if (singleCard == null) {
        break missingId;
      }

      id = R.id.text_input_error;
      TextView textInputError = ViewBindings.findChildViewById(rootView, id);
      if (textInputError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root of another class throws
      // ClassCastException here.
      return new CustomCardSingleInputBinding((ConstraintLayout) rootView, buttonLayout,
          checkboxPassword, edittextContainer, inputLayout, numHint, singleCard, textInputError,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
