/*
 * Binds a card-list preference row. inflate builds R.layout.withdraw_protection_policy_preference.
 * bind takes the COUICardListSelectedItemLayout root plus four children found under platform IDs:
 * icon, summary, title and widget_frame. The androidx preference library looks up these same
 * platform IDs for a preference's icon, summary, title and widget frame. bind throws a
 * NullPointerException naming the first missing ID.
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
import com.ixlalor.belnolia.R;

public final class WithdrawProtectionPolicyPreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  /**
   * This is not a child. bind casts the root itself into this field, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final COUICardListSelectedItemLayout couiPreference;

  @NonNull
  public final COUIRoundImageView iconView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout widgetFrame;

  private WithdrawProtectionPolicyPreferenceBinding(
      @NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUICardListSelectedItemLayout couiPreference,
      @NonNull COUIRoundImageView icon, @NonNull TextView summary,
      @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.couiPreference = couiPreference;
    this.iconView = icon;
    this.summaryView = summary;
    this.titleView = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawProtectionPolicyPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawProtectionPolicyPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the returned view for bind. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.withdraw_protection_policy_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawProtectionPolicyPreferenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Casting the root first means a root of another class throws ClassCastException before any
      // lookup. The block label only handles missing children.
      COUICardListSelectedItemLayout couiPreference = (COUICardListSelectedItemLayout) rootView;

      // Each ID is stored before its lookup. For example, with icon and summary present but title
      // absent, the break leaves id at android.R.id.title and widget_frame is not searched.
      id = android.R.id.icon;
      COUIRoundImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new WithdrawProtectionPolicyPreferenceBinding((COUICardListSelectedItemLayout) rootView,
          couiPreference, iconView, summaryView, titleView, widgetFrame);
    }
    // For these platform IDs, the name carries the android package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
