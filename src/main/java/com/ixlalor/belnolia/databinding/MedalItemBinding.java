/*
 * Binds item_zen_journey_medal_list, a FrameLayout root holding an ImageView, two TextViews and a
 * view bound as a TipsPotBinding. inflate creates the layout and hands its root to bind. bind
 * resolves the views in order and wraps the view found under medal_item_tips_icon in a
 * TipsPotBinding, so that field exposes a nested binding rather than a plain View. The first id
 * that cannot be found is named in a NullPointerException.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class MedalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Built by TipsPotBinding.bind from the view found under medal_item_tips_icon.
   */
  @NonNull
  public final TipsPotBinding medalItemTipsIcon;

  @NonNull
  public final TextView tvMedalItemDate;

  @NonNull
  public final TextView tvMedalItemName;

  private MedalItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedal,
      @NonNull TipsPotBinding medalItemTipsIcon, @NonNull TextView tvMedalItemDate,
      @NonNull TextView tvMedalItemName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.medalItemTipsIcon = medalItemTipsIcon;
    this.tvMedalItemDate = tvMedalItemDate;
    this.tvMedalItemName = tvMedalItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the FrameLayout root rather than parent. Parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zen_journey_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.medal_item_tips_icon;
      // Fetched as a plain View because it is passed whole to TipsPotBinding.bind below.
      View medalItemTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalItemTipsIcon == null) {
        break missingId;
      }
      // Runs only after the null check, so TipsPotBinding.bind never receives null. Anything it
      // throws propagates out of this bind before tv_medal_item_date is searched.
      TipsPotBinding binding_medalItemTipsIcon = TipsPotBinding.bind(medalItemTipsIcon);

      id = R.id.tv_medal_item_date;
      TextView tvMedalItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalItemDate == null) {
        break missingId;
      }

      id = R.id.tv_medal_item_name;
      TextView tvMedalItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalItemName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new MedalItemBinding((FrameLayout) rootView, ivMedal, binding_medalItemTipsIcon,
          tvMedalItemDate, tvMedalItemName);
    }
    // For example, if tv_medal_item_name is missing, id is R.id.tv_medal_item_name and the message
    // ends "<package>:id/tv_medal_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
