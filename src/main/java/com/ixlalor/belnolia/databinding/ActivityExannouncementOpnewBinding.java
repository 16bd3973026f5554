/*
 * Gives typed access to the announcement screen's app bar, toolbar, divider and WebView under a
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also take a view that
 * was inflated elsewhere. bind looks up each child by id in a fixed order and only builds the
 * binding once every view is found, so no field of a built instance is null.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;

public final class ActivityExannouncementOpnewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivityExannouncementOpnewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View dividerLine,
      @NonNull COUIToolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.dividerLine = dividerLine;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExannouncementOpnewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExannouncementOpnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching, and the next line attaches by hand; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_exannouncement_opnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExannouncementOpnewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first view not found; if
    // appbar_layout is found but divider_line is not, the message names divider_line.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = (COUIToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityExannouncementOpnewBinding((ConstraintLayout) rootView, appbarLayout,
          dividerLine, toolbar, webview);
    }
    // getResourceName turns the numeric id into its package-qualified type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
