/*
 * Holds direct references to the four views of the activity_in_breath_mode_small layout, whose
 * root is a FrameLayout, so callers reach them without searching the view tree again. Callers get
 * an instance from inflate, which builds the layout and passes its root to bind, or from bind on a
 * root that is already inflated. bind stops with a NullPointerException that names the first
 * required view it cannot find, so a returned instance never holds a null field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class ActivityInBreathModeSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextureView videoView;

  /**
   * Private, so each instance comes through bind, which has already null-checked every argument.
   */
  private ActivityInBreathModeSmallBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView acivBackground, @NonNull FrameLayout frameFragment,
      @NonNull FrameLayout videoContainer, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.backgroundImage = acivBackground;
    this.frameFragment = frameFragment;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInBreathModeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInBreathModeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and that root is what bind casts. Parent still supplies layout params. Attaching
    // happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_breath_mode_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInBreathModeSmallBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.acivBackground;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInBreathModeSmallBinding((FrameLayout) rootView, backgroundImage,
          frameFragment, videoContainer, videoView);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // video_container is absent, the message ends in "<package>:id/video_container" and video_view
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
