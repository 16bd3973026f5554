/*
 * Wraps the activity_webview layout, a LinearLayout, in fields for its toolbar and web view, plus
 * the root again as layout. bind takes the root by cast first, then looks up the toolbar and the
 * web view by id. If either is absent, bind reports it by resource name in a NullPointerException.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled by the cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final WebView webview;

  private WebViewActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLLayout,
      @NonNull COUIToolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.layout = mLLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches when asked.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before either id is checked.
      LinearLayout mLLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Both casts of the root see the same object, so layout and getRoot return one view.
      return new WebViewActivityBinding((LinearLayout) rootView, mLLayout, toolbar, webview);
    }
    // Runs only after a break, with id holding the toolbar or web view id that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
