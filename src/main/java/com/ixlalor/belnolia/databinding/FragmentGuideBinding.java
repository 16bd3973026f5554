/*
 * Gives typed access to the fragment_guide layout, whose RelativeLayout root holds a bottom
 * LinearLayout, a COUIPageIndicator, a start Button and a ViewPager2. Both inflate overloads lead
 * into bind, which resolves the four children and builds the instance through the private
 * constructor.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.ixlalor.belnolia.R;

/**
 * Binding for fragment_guide. Its views are found once in bind and are never null.
 */
public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final COUIPageIndicator cpi;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull COUIPageIndicator cpi,
      @NonNull Button startButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cpi = cpi;
    this.startButton = startButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, then added by hand when
    // asked. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cpi;
      COUIPageIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // bind also accepts roots that did not come from inflate. One that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentGuideBinding((RelativeLayout) rootView, bottomContainer, cpi,
          startButton, viewPager);
    }
    // Example: with bottom_container and cpi present but start_button absent, id is
    // R.id.start_button. In that case view_pager is never looked up, and the message ends in
    // id/start_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
