/*
 * Wraps the light_zen_delete_space_preference layout: a preference row with an icon, a title, a
 * summary and a widget frame. inflate builds the tree and passes it to bind, which takes the root
 * as the preference view and looks up the four children in order. A missing child ends in a
 * NullPointerException naming its id. Every child id comes from the platform namespace.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;

public final class LightZenDeleteSpacePreferenceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  /**
   * The same object as the private rootView, exposed under the preference name.
   */
  @NonNull
  public final COUICardListSelectedItemLayout preference;

  @NonNull
  public final COUIRoundImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private LightZenDeleteSpacePreferenceBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUICardListSelectedItemLayout couiPreference, @NonNull COUIRoundImageView icon,
      @NonNull TextView summary, @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.preference = couiPreference;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightZenDeleteSpacePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightZenDeleteSpacePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.light_zen_delete_space_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightZenDeleteSpacePreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a COUICardListSelectedItemLayout
      // throws ClassCastException before any child is checked.
      COUICardListSelectedItemLayout couiPreference = (COUICardListSelectedItemLayout) rootView;

      // All four lookups use android.R ids, so the layout has to declare android:id/icon, summary,
      // title and widget_frame rather than app-defined ids.
      id = android.R.id.icon;
      COUIRoundImageView icon = (COUIRoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new LightZenDeleteSpacePreferenceBinding((COUICardListSelectedItemLayout) rootView,
          couiPreference, icon, summary, title, widgetFrame);
    }
    // id is the failing lookup, so a layout missing both summary and title reports summary, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
