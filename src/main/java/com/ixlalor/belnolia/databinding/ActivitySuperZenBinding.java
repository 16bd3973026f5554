/*
 * Binds the super-zen activity layout, whose only required child is a settings frame layout under
 * a ConstraintLayout root. inflate builds the tree, and bind checks the child and either returns
 * the binding or throws.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class ActivitySuperZenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout settingsPreference;

  private ActivitySuperZenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout settingsPreference) {
    this.rootView = rootView;
    this.settingsPreference = settingsPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperZenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperZenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. The parent only contributes layout
    // params and is attached to below when requested.
    View root = inflater.inflate(R.layout.activity_super_zen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperZenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, settings_preference is the only id the error below can report.
    missingId: {
      id = R.id.settings_preference;
      FrameLayout settingsPreference = ViewBindings.findChildViewById(rootView, id);
      if (settingsPreference == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new ActivitySuperZenBinding((ConstraintLayout) rootView, settingsPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
