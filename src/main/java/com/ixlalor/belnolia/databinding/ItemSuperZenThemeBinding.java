/*
 * Holds typed references to the three views of the item_super_zen_theme layout, a plain View, a
 * RoundedImageView and a TextView under a ConstraintLayout root. inflate creates the layout and
 * bind looks the views up by ID, building the binding only when all three exist and otherwise
 * throwing a NullPointerException with the first missing ID's name.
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

public final class ItemSuperZenThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID fl; unlike the other binding classes, field names here differ
   * from the IDs, while the constructor parameters keep the ID names.
   */
  @NonNull
  public final View themeFrame;

  /**
   * From ID ivTheme; the layout view must be this app's RoundedImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView themeImage;

  /**
   * From ID tvThemeName.
   */
  @NonNull
  public final TextView themeName;

  private ItemSuperZenThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View fl,
      @NonNull RoundedImageView ivTheme, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.themeFrame = fl;
    this.themeImage = ivTheme;
    this.themeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperZenThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperZenThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_super_zen_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperZenThemeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id holds the ID under test, so a break reports exactly the view that was not found; e.g. a
    // missing ivTheme leaves tvThemeName unchecked.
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

      // Cast happens only after all three views are found.
      return new ItemSuperZenThemeBinding((ConstraintLayout) rootView, fl, ivTheme, tvThemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
