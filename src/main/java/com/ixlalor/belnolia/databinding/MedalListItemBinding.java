/*
 * Binds the medal_list_item layout under a FrameLayout root. bind finds the progress view, the
 * item text, the tips icon and the time text, in that order. The tips icon view is passed to
 * TipsPotBinding.bind, so this object holds a nested binding there rather than a plain view.
 * inflate creates the tree and delegates to bind, and a missing id ends in a NullPointerException
 * naming it.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.MedalProgressView;

public final class MedalListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MedalProgressView medalItemProgress;

  @NonNull
  public final TextView medalItemText;

  /**
   * Holds the result of TipsPotBinding.bind on the view with id medal_item_tips_icon, not that
   * view itself.
   */
  @NonNull
  public final TipsPotBinding medalItemTipsIcon;

  /**
   * Bound to the view with id tv_medal_time.
   */
  @NonNull
  public final TextView medalTime;

  private MedalListItemBinding(@NonNull FrameLayout rootView,
      @NonNull MedalProgressView medalItemProgress, @NonNull TextView medalItemText,
      @NonNull TipsPotBinding medalItemTipsIcon, @NonNull TextView tvMedalTime) {
    this.rootView = rootView;
    this.medalItemProgress = medalItemProgress;
    this.medalItemText = medalItemText;
    this.medalItemTipsIcon = medalItemTipsIcon;
    this.medalTime = tvMedalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.medal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.medal_item_progress;
      MedalProgressView medalItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (medalItemProgress == null) {
        break missingId;
      }

      id = R.id.medal_item_text;
      TextView medalItemText = ViewBindings.findChildViewById(rootView, id);
      if (medalItemText == null) {
        break missingId;
      }

      id = R.id.medal_item_tips_icon;
      // Typed as plain View because it is only passed on to TipsPotBinding.bind and is never
      // stored.
      View medalItemTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalItemTipsIcon == null) {
        break missingId;
      }
      // Any exception from TipsPotBinding.bind propagates from here, before
      // tv_medal_time is checked.
      TipsPotBinding binding_medalItemTipsIcon = TipsPotBinding.bind(medalItemTipsIcon);

      id = R.id.tv_medal_time;
      TextView medalTime = ViewBindings.findChildViewById(rootView, id);
      if (medalTime == null) {
        break missingId;
      }

      // The FrameLayout cast on the root runs only after all four lookups and the nested bind
      // succeed.
      return new MedalListItemBinding((FrameLayout) rootView, medalItemProgress, medalItemText,
          binding_medalItemTipsIcon, medalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
