/*
 * Binds the theme_setting_dialog layout: a ConstraintLayout root that holds a COUIPageIndicator
 * and a ViewPager. The inflate overloads build the tree and pass it to bind. bind finds both
 * children by id and returns the holder, or throws a NullPointerException naming the first one
 * that is absent.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.ixlalor.belnolia.R;

public final class ThemeSettingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIPageIndicator indicatorThemeDialog;

  @NonNull
  public final ViewPager themeViewpager;

  private ThemeSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIPageIndicator indicatorThemeDialog, @NonNull ViewPager themeViewpager) {
    this.rootView = rootView;
    this.indicatorThemeDialog = indicatorThemeDialog;
    this.themeViewpager = themeViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.theme_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSettingDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // The indicator is looked up before the pager. If both are missing, only
    // indicator_theme_dialog is reported.
    missingId: {
      id = R.id.indicator_theme_dialog;
      COUIPageIndicator indicatorThemeDialog = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThemeDialog == null) {
        break missingId;
      }

      id = R.id.theme_viewpager;
      ViewPager themeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (themeViewpager == null) {
        break missingId;
      }

      // Runs only after both children were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ThemeSettingDialogBinding((ConstraintLayout) rootView, indicatorThemeDialog,
          themeViewpager);
    }
    // Converts the id of the failed lookup into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
