/*
 * Wraps the item_app_layout layout and keeps typed references to its app icon and app name.
 * inflate builds the view tree and passes it to bind, which checks both children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;

public final class AppItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIRoundImageView appIcon;

  @NonNull
  public final TextView appName;

  private AppItemBinding(@NonNull ConstraintLayout rootView, @NonNull COUIRoundImageView appIcon,
      @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches to parent, which only supplies layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_icon;
      COUIRoundImageView appIcon = (COUIRoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after both lookups succeed.
      return new AppItemBinding((ConstraintLayout) rootView, appIcon, appName);
    }
    // id holds the failing lookup: if app_icon is missing, app_name is never checked and the
    // message names app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
