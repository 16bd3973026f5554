/*
 * Gives typed access to the preference_settings_userinfo layout, whose
 * COUICardListSelectedItemLayout root holds a COUIRoundImageView header, title and summary
 * TextViews, and a LinearLayout frame. Both inflate overloads end in bind, which resolves the four
 * children by ID and passes them to the private constructor. As a result, every public field is
 * set and non-null once an instance exists.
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

public final class PreferenceSettingsUserinfoBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final COUIRoundImageView ivHeader;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout widgetFrame;

  private PreferenceSettingsUserinfoBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUIRoundImageView ivHeader, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSettingsUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSettingsUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.preference_settings_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSettingsUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_header;
      COUIRoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the only framework ID here. If the view is missing, getResourceName below yields a
      // name in the android package, such as android:id/widget_frame.
      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is another view type, even though all four
      // children were found.
      return new PreferenceSettingsUserinfoBinding((COUICardListSelectedItemLayout) rootView,
          ivHeader, tvSummary, tvTitle, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
