/*
 * Wraps the item_allow_use_app layout and keeps typed references to its icon, switch and title.
 * inflate builds the view tree and hands it to bind, and bind can also be called on a view that
 * already exists. bind fails with a NullPointerException naming the first child it cannot find.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.couiswitch.COUISwitch;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;

public final class AllowUseAppItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final COUIRoundImageView icon;

  @NonNull
  public final COUISwitch switchApp;

  @NonNull
  public final TextView title;

  private AllowUseAppItemBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUIRoundImageView icon, @NonNull COUISwitch switchApp, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.switchApp = switchApp;
    this.title = title;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowUseAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it detached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowUseAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so parent only supplies layout params;
    // attaching happens below through addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_allow_use_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowUseAppItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      COUIRoundImageView icon = (COUIRoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switch_app;
      COUISwitch switchApp = (COUISwitch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchApp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to COUICardListSelectedItemLayout only after all three children are
      // found, so a root of another type throws ClassCastException, not the missing-view
      // exception.
      return new AllowUseAppItemBinding((COUICardListSelectedItemLayout) rootView, icon, switchApp,
          title);
    }
    // id still holds the last id tried, so the message names the child whose lookup returned null;
    // a missing switch_app is reported even when title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
