/*
 * Binds the item_cover_image layout. bind finds three views below the ConstraintLayout root by id,
 * in the order cover_image, cover_image_layout, image_describe, and wraps them with the root in
 * one object; inflate produces the tree and calls bind. A missing id raises a NullPointerException
 * naming the first absent one.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class ItemCoverImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package; the view under cover_image must
   * be that class or bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final FrameLayout coverImageLayout;

  @NonNull
  public final TextView imageDescribe;

  private ItemCoverImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView coverImage, @NonNull FrameLayout coverImageLayout,
      @NonNull TextView imageDescribe) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImageLayout = coverImageLayout;
    this.imageDescribe = imageDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens through addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cover_image_layout is missing, id still equals R.id.cover_image_layout when the break
    // leaves the block, so the error names it even though cover_image was found.
    missingId: {
      id = R.id.cover_image;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_layout;
      FrameLayout coverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImageLayout == null) {
        break missingId;
      }

      id = R.id.image_describe;
      TextView imageDescribe = ViewBindings.findChildViewById(rootView, id);
      if (imageDescribe == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemCoverImageBinding((ConstraintLayout) rootView, coverImage, coverImageLayout,
          imageDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
