/*
 * Binds fragment_app_layout to a holder whose root is a ConstraintLayout and whose single
 * looked-up child is a percent-width recycler view. The root is exposed twice, as getRoot and as
 * appLayout, because both refer to the same object. inflate delegates to bind after optional
 * attachment, and bind throws a NullPointerException naming the list's id if that child is absent.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.ixlalor.belnolia.R;

public final class FragmentAppLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appLayout;

  @NonNull
  public final COUIPercentWidthRecyclerView appRecyclerView;

  private FragmentAppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appLayout,
      @NonNull COUIPercentWidthRecyclerView appRecyclerView) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.appRecyclerView = appRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLayoutBinding bind(@NonNull View rootView) {
    // The root itself doubles as the app layout; only the list is looked up.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before the missing-id path can be reached.
      ConstraintLayout appLayout = (ConstraintLayout) rootView;

      id = R.id.app_recyclerView;
      COUIPercentWidthRecyclerView appRecyclerView = (COUIPercentWidthRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      return new FragmentAppLayoutBinding((ConstraintLayout) rootView, appLayout, appRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the list is absent, id still holds R.id.app_recyclerView, and the message ends
    // with the resource name that getResourceName returns for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
