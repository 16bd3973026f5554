/*
 * Binds include_home_item_title, a ConstraintLayout root with two AppCompatTextView children,
 * btnAddSpace and tvTitle, to typed fields. inflate builds the layout and passes its root to bind.
 * bind looks up both ids and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class HomeItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddSpace;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAddSpace, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddSpace = btnAddSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs.
    // Parent only provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // There are only two lookups. If btnAddSpace is absent, tvTitle is never searched and the
      // error names btnAddSpace.
      id = R.id.btnAddSpace;
      AppCompatTextView btnAddSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new HomeItemTitleBinding((ConstraintLayout) rootView, btnAddSpace, tvTitle);
    }
    // getResourceName turns the id back into its full "<package>:id/<name>" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
