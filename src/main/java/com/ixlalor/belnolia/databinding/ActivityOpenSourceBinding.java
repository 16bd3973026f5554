/*
 * Binds the open-source screen layout, a CoordinatorLayout root, to six typed views: a loading
 * indicator and its text, a scroll view, and two text views. inflate always passes false to the
 * inflater and then attaches by hand, so the object returned is the layout's own root. bind checks
 * the children in a fixed order and stops at the first one missing. contentLayout is not looked up
 * at all; it is the root itself.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garberex.appcompat.progressbar.COUILoadingView;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.CustomCOUIScrollView;

public final class ActivityOpenSourceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final COUILoadingView loadingImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final CustomCOUIScrollView scrollView;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final TextView openSourceText;

  private ActivityOpenSourceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull COUILoadingView loadingImg, @NonNull TextView loadingText,
      @NonNull CoordinatorLayout rlContent, @NonNull CustomCOUIScrollView scrollView,
      @NonNull TextView tvContentTitle, @NonNull TextView tvOpenSource) {
    this.rootView = rootView;
    this.loadingImage = loadingImg;
    this.loadingText = loadingText;
    this.contentLayout = rlContent;
    this.scrollView = scrollView;
    this.contentTitleText = tvContentTitle;
    this.openSourceText = tvOpenSource;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; the addView call below does any
    // attaching, so parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_open_source, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSourceBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the view
    // that was missing. Only the first gap is reported: if both loading_text and scrollView are
    // absent, the message names loading_text alone.
    missingId: {
      id = R.id.loading_img;
      COUILoadingView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so contentLayout and getRoot() return the same
      // object. The cast fails with ClassCastException if the root is any other type.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      CustomCOUIScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_open_source;
      TextView openSourceText = ViewBindings.findChildViewById(rootView, id);
      if (openSourceText == null) {
        break missingId;
      }

      return new ActivityOpenSourceBinding((CoordinatorLayout) rootView, loadingImage, loadingText,
          contentLayout, scrollView, contentTitleText, openSourceText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows a readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
