/*
 * Binds the preference_settings_medal layout, whose root is a COUICardListSelectedItemLayout, to a
 * binding exposing its one required child, the RecyclerView medalList. The inflate methods inflate
 * unattached, optionally add the root to parent, then call bind.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.ixlalor.belnolia.R;

public final class PreferenceSettingsMedalBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final RecyclerView medalList;

  private PreferenceSettingsMedalBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull RecyclerView medalList) {
    this.rootView = rootView;
    this.medalList = medalList;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSettingsMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSettingsMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.preference_settings_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSettingsMedalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.medal_list;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      // Reached only after medal_list was found. The cast throws ClassCastException if rootView is
      // not a COUICardListSelectedItemLayout.
      return new PreferenceSettingsMedalBinding((COUICardListSelectedItemLayout) rootView,
          medalList);
    }
    // medal_list is the only id this path can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
