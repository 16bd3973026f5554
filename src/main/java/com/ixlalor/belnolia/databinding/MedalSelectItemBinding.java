/*
 * Wraps the item_medal_select layout, a FrameLayout holding one image, in an object that carries
 * the image and the root. Because bind needs only one lookup, it checks medal_image directly,
 * without a labeled block. If the image is absent, bind throws a NullPointerException naming that
 * id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class MedalSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView medalImage;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout medalLayout;

  private MedalSelectItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView medalImage,
      @NonNull FrameLayout medalLayout) {
    this.rootView = rootView;
    this.medalImage = medalImage;
    this.medalLayout = medalLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.item_medal_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalSelectItemBinding bind(@NonNull View rootView) {
    // Looks among the root's descendants, so the image may be nested at any depth below the frame.
    ImageView medalImage = ViewBindings.findChildViewById(rootView, R.id.medal_image);
    if (medalImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.medal_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast rather than looked up, since the root is this layout, so it needs no null check.
    FrameLayout medalLayout = (FrameLayout) rootView;

    return new MedalSelectItemBinding((FrameLayout) rootView, medalImage, medalLayout);
  }
}
