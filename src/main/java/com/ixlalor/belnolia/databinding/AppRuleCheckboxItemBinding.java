/*
 * Gives typed access to a checkbox row whose ConstraintLayout root doubles as the selection
 * container, holding a COUICheckBox and a TextView. Inflating goes through bind, which checks that
 * both children exist before it builds the binding; otherwise it throws, naming the missing id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.ixlalor.belnolia.R;

public final class AppRuleCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chooseSelection;

  @NonNull
  public final COUICheckBox confirmationTips;

  @NonNull
  public final TextView notShowTint;

  private AppRuleCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseSelection, @NonNull COUICheckBox confirmationTips,
      @NonNull TextView notShowTint) {
    this.rootView = rootView;
    this.chooseSelection = chooseSelection;
    this.confirmationTips = confirmationTips;
    this.notShowTint = notShowTint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRuleCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRuleCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_rule_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRuleCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before any id is checked.
    missingId: {
      // The root view itself serves as the selection container
      ConstraintLayout chooseSelection = (ConstraintLayout) rootView;

      id = R.id.confirmation_tips;
      // findChildViewById searches below the root, not the root itself, which is why the container
      // is taken from the root directly above.
      COUICheckBox confirmationTips = (COUICheckBox) ViewBindings.findChildViewById(rootView, id);
      if (confirmationTips == null) {
        break missingId;
      }

      id = R.id.not_show_tint;
      TextView notShowTint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notShowTint == null) {
        break missingId;
      }

      return new AppRuleCheckboxItemBinding((ConstraintLayout) rootView, chooseSelection,
          confirmationTips, notShowTint);
    }
    // id is still the id of the failed lookup, confirmation_tips or not_show_tint, so the message
    // names exactly the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
