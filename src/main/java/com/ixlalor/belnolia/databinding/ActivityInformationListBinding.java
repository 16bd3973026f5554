/*
 * Binds the activity_information_list layout to typed fields: a CoordinatorLayout root containing
 * a version TextView, a RecyclerView and a CustomCOUIScrollView. inflate creates the layout and
 * passes its root to bind. bind looks up each view in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a returned instance has all three
 * fields set.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.CustomCOUIScrollView;

public final class ActivityInformationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomCOUIScrollView scrollView;

  private ActivityInformationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView appVersion, @NonNull RecyclerView recyclerView,
      @NonNull CustomCOUIScrollView scrollView) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs, while parent
    // still provides layout params. Attaching is done separately below, so a true attachToParent
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run app_version, then recycler_view, then scrollView. The first missing view ends
    // the block, and the views after it are not searched.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomCOUIScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityInformationListBinding((CoordinatorLayout) rootView, appVersion,
          recyclerView, scrollView);
    }
    // id still holds the failed lookup, so a missing recycler_view is reported as "Missing
    // required view with ID: <package>:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
