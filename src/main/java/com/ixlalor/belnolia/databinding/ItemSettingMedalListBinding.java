/*
 * Binds a medal list item, a FrameLayout root with an ImageView and an included tips layout. bind
 * finds both children by id and wraps the included view in its own TipsPotBinding, so callers
 * reach its views through medalItemTipsIcon rather than raw lookups. A missing child stops binding
 * with a NullPointerException naming that id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class ItemSettingMedalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Typed as a nested binding rather than a View; bind builds it from the view found under
   * medal_item_tips_icon.
   */
  @NonNull
  public final TipsPotBinding medalItemTipsIcon;

  private ItemSettingMedalListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedal,
      @NonNull TipsPotBinding medalItemTipsIcon) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.medalItemTipsIcon = medalItemTipsIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMedalListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.medal_item_tips_icon;
      // Looked up as a plain View because only its presence is checked here before it is passed to
      // TipsPotBinding.bind.
      View medalItemTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalItemTipsIcon == null) {
        break missingId;
      }
      // Runs only after the included view is found; anything it throws propagates out of this bind
      // unchanged.
      TipsPotBinding binding_medalItemTipsIcon = TipsPotBinding.bind(medalItemTipsIcon);

      return new ItemSettingMedalListBinding((FrameLayout) rootView, ivMedal,
          binding_medalItemTipsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
