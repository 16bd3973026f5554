/*
 * Binds zen_journey_preference_layout to a holder whose root, a COUICardListSelectedItemLayout, is
 * also exposed as llItemContent, plus one required RecyclerView. inflate inflates detached,
 * attaches when asked, then calls bind. bind casts the root, looks up the medal list and throws a
 * NullPointerException naming rv_medal_list if it is absent.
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

public final class ZenJourneyPreferenceBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final COUICardListSelectedItemLayout llItemContent;

  @NonNull
  public final RecyclerView rvMedalList;

  /**
   * llItemContent is always the same instance as rootView, because the only caller, bind, passes
   * the one cast root for both parameters.
   */
  private ZenJourneyPreferenceBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUICardListSelectedItemLayout llItemContent,
      @NonNull RecyclerView rvMedalList) {
    this.rootView = rootView;
    this.llItemContent = llItemContent;
    this.rvMedalList = rvMedalList;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenJourneyPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenJourneyPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zen_journey_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenJourneyPreferenceBinding bind(@NonNull View rootView) {
    // The root itself doubles as the item content; only the list is looked up.
    int id;
    missingId: {
      COUICardListSelectedItemLayout llItemContent = (COUICardListSelectedItemLayout) rootView;

      id = R.id.rv_medal_list;
      // Typed as the plain RecyclerView, so any subclass placed under rv_medal_list passes the
      // cast.
      RecyclerView rvMedalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMedalList == null) {
        break missingId;
      }

      return new ZenJourneyPreferenceBinding((COUICardListSelectedItemLayout) rootView,
          llItemContent, rvMedalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
