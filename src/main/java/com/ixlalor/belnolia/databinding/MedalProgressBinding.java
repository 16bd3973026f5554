/*
 * Binds the medal progress layout, a FrameLayout root, to two ImageViews: one for the activated
 * state and one for the inactivated state. inflate creates the tree without attaching it, adds it
 * to parent only on request, and then calls bind. bind looks up activated and then inactivated,
 * and throws a NullPointerException naming the first one that is missing, so a returned binding
 * always holds both images.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlalor.belnolia.R;

public final class MedalProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activatedView;

  @NonNull
  public final ImageView inactivatedView;

  private MedalProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView activatedView,
      @NonNull ImageView inactivatedView) {
    this.rootView = rootView;
    this.activatedView = activatedView;
    this.inactivatedView = inactivatedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the medal root itself, and parent contributes layout parameters
    // only.
    View root = inflater.inflate(R.layout.medal_progress_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalProgressBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    // id is set before each lookup, so exiting this block reports the view whose lookup failed;
    // with both absent, activated is named.
    missingId: {
      id = R.id.activated;
      ImageView activatedView = ViewBindings.findChildViewById(rootView, id);
      if (activatedView == null) {
        break missingId;
      }

      id = R.id.inactivated;
      ImageView inactivatedView = ViewBindings.findChildViewById(rootView, id);
      if (inactivatedView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new MedalProgressBinding((FrameLayout) rootView, activatedView, inactivatedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
