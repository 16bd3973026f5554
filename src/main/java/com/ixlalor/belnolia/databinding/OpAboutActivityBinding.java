/*
 * Binds the about screen layout, a LinearLayout root, to a FrameLayout and a TextView, referenced
 * through aboutPreference and icpInfoView. inflate builds the tree detached, attaches it itself
 * when asked, and always returns bind's result. bind requires both children and throws a
 * NullPointerException with the resource name of the first one missing, so a returned binding
 * never holds a null view.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlalor.belnolia.R;

public final class OpAboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aboutPreference;

  @NonNull
  public final TextView icpInfoView;

  private OpAboutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aboutPreference, @NonNull TextView tvIcpInfo) {
    this.rootView = rootView;
    this.aboutPreference = aboutPreference;
    this.icpInfoView = tvIcpInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.op_about_activity, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpAboutActivityBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    // Lookups run in a fixed order, and id tracks the current one. If about_preference is absent,
    // tv_icp_info is never searched, and the message names about_preference.
    missingId: {
      id = R.id.about_preference;
      FrameLayout aboutPreference = ViewBindings.findChildViewById(rootView, id);
      if (aboutPreference == null) {
        break missingId;
      }

      id = R.id.tv_icp_info;
      TextView icpInfoView = ViewBindings.findChildViewById(rootView, id);
      if (icpInfoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new OpAboutActivityBinding((LinearLayout) rootView, aboutPreference, icpInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
