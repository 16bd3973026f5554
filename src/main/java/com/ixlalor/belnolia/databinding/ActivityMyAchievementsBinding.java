/*
 * Wraps the achievements layout, a LinearLayout root with one required FrameLayout child, in typed
 * fields. Both inflate overloads end in bind. bind can also take a root that already exists. A
 * missing child makes bind throw at once, naming the ID, so no field is ever left null.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlalor.belnolia.R;

public final class ActivityMyAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentPreferenceLayout;

  private ActivityMyAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frContentPreference) {
    this.rootView = rootView;
    this.contentPreferenceLayout = frContentPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the inflated view and not parent;
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_myachievements, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAchievementsBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    missingId: {
      FrameLayout frContentPreference = ViewBindings.findChildViewById(rootView, R.id.fr_content_preference);
      // Here id is assigned only on the failure path, because the throw below is its only reader.
      if (frContentPreference == null) {
        id = R.id.fr_content_preference;
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityMyAchievementsBinding((LinearLayout) rootView, frContentPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
