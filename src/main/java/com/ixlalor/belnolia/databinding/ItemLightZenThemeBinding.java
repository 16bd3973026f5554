/*
 * Gives typed access to the item_light_zen_theme layout, whose ConstraintLayout root holds fl, a
 * RoundedImageView and a TextView for the theme name. The inflate overloads and bind follow one
 * path, with bind resolving the three children before the private constructor stores them.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.RoundedImageView;

public final class ItemLightZenThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so the layout may use any view class under this ID, but
   * callers get no subclass methods without a cast.
   */
  @NonNull
  public final View fl;

  @NonNull
  public final RoundedImageView ivTheme;

  @NonNull
  public final TextView tvThemeName;

  private ItemLightZenThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View fl,
      @NonNull RoundedImageView ivTheme, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivTheme = ivTheme;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightZenThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightZenThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. Otherwise the
    // parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.item_light_zen_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightZenThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl;
      View fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      RoundedImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new ItemLightZenThemeBinding((ConstraintLayout) rootView, fl, ivTheme, tvThemeName);
    }
    // For example, if fl and ivTheme resolve but tvThemeName does not, id is R.id.tvThemeName and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
