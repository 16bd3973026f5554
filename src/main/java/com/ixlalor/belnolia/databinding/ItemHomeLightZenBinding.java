/*
 * Binds item_home_light_zen to a holder whose root is a FrameLayout, with two text views, a
 * RelativeLayout content area, an untyped view and a library text view as startBtn. inflate
 * optionally attaches the inflated root, then calls bind. bind resolves the five children in order
 * and throws a NullPointerException naming the first one missing. The ids mix naming styles, such
 * as item_des beside itemTime, and each lookup must use exactly the id spelled in the layout.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;

public final class ItemHomeLightZenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final RelativeLayout llItemContent;

  @NonNull
  public final View settingLightView;

  @NonNull
  public final COUITextView startBtn;

  private ItemHomeLightZenBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDes,
      @NonNull TextView itemTime, @NonNull RelativeLayout llItemContent,
      @NonNull View settingLightView, @NonNull COUITextView startBtn) {
    this.rootView = rootView;
    this.itemDes = itemDes;
    this.itemTime = itemTime;
    this.llItemContent = llItemContent;
    this.settingLightView = settingLightView;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLightZenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLightZenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_light_zen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLightZenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_des;
      TextView itemDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      // R.id.itemTime is camel case while the previous id uses an underscore. The field names
      // follow the same pattern either way, so renaming the id in the layout means changing this
      // line too.
      id = R.id.itemTime;
      TextView itemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.llItemContent;
      RelativeLayout llItemContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.settingLightView;
      // settingLightView is kept as a plain View with no cast, so whatever view class the layout
      // places under this id is accepted, and only its absence fails.
      View settingLightView = ViewBindings.findChildViewById(rootView, id);
      if (settingLightView == null) {
        break missingId;
      }

      id = R.id.startBtn;
      COUITextView startBtn = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // Each holder keeps final references to these views and never queries them again, so
      // replacing a child view later leaves the field pointing at the old one.
      return new ItemHomeLightZenBinding((FrameLayout) rootView, itemDes, itemTime, llItemContent,
          settingLightView, startBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
