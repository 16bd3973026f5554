/*
 * Binds the pull-to-refresh header layout, a LinearLayout root with one animation view. inflate
 * loads R.layout.pull_refresh_header_default, and bind fetches pull_refresh_loading_view, throwing
 * a NullPointerException with its resource name when it is absent. The binding then exposes that
 * view, and getRoot returns the LinearLayout.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.oplus.anim.EffectiveAnimationView;

public final class PullRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectiveAnimationView pullRefreshLoadingView;

  private PullRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EffectiveAnimationView pullRefreshLoadingView) {
    this.rootView = rootView;
    this.pullRefreshLoadingView = pullRefreshLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so inflate returns the header root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.pull_refresh_header_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRefreshHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    // With a single lookup, any break from this block means pull_refresh_loading_view was absent,
    // so the message always names it.
    missingId: {
      id = R.id.pull_refresh_loading_view;
      EffectiveAnimationView pullRefreshLoadingView = (EffectiveAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLoadingView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new PullRefreshHeaderBinding((LinearLayout) rootView, pullRefreshLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
