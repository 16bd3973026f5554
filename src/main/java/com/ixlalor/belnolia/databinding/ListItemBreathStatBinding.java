/*
 * Binds the list_item_breath_stat layout: a ConstraintLayout root holding two text views and two
 * image views. The root is also exposed as listItemBreathStat. inflate builds the tree and hands
 * it to bind. bind looks up the four children by id in turn and throws a NullPointerException
 * naming the first absent one. Otherwise it returns a holder whose fields are all non-null.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class ListItemBreathStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout listItemBreathStat;

  @NonNull
  public final ImageView showAll;

  private ListItemBreathStatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull TextView duration, @NonNull ImageView imageView,
      @NonNull ConstraintLayout listItemBreathStat, @NonNull ImageView showAll) {
    this.rootView = rootView;
    this.category = category;
    this.duration = duration;
    this.imageView = imageView;
    this.listItemBreathStat = listItemBreathStat;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBreathStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBreathStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Adding happens below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_breath_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBreathStatBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // The order is category, duration, imageView, show_all. For example, if duration and show_all
    // are both absent, the message names duration.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs before show_all is looked up. A non-ConstraintLayout root throws
      // ClassCastException even when show_all is also missing.
      ConstraintLayout listItemBreathStat = (ConstraintLayout) rootView;

      id = R.id.show_all;
      ImageView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      return new ListItemBreathStatBinding((ConstraintLayout) rootView, category, duration,
          imageView, listItemBreathStat, showAll);
    }
    // Builds the message from the package-qualified name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
