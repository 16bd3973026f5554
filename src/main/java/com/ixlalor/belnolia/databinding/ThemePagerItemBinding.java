/*
 * Binds the theme_pager_item layout: a ConstraintLayout root holding a FrameLayout, two image
 * views, an EffectiveAnimationView, a RoundedImageView, a text view, a TextureView, a COUICardView
 * and another image view. The inflate overloads create the tree and pass the root to bind. bind
 * checks all eight children by id. It returns a holder with every field set, or throws a
 * NullPointerException naming the first child it did not find. The private constructor keeps bind
 * as the only way to create an instance.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.RoundedImageView;
import com.oplus.anim.EffectiveAnimationView;

public final class ThemePagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framePagerItem;

  @NonNull
  public final ImageView ivLightMusic;

  @NonNull
  public final EffectiveAnimationView ivLightMusicAnim;

  @NonNull
  public final RoundedImageView ivPagerItem;

  @NonNull
  public final TextView tvPagerItem;

  @NonNull
  public final TextureView videoPagerItem;

  @NonNull
  public final COUICardView videoPagerItemContainer;

  @NonNull
  public final ImageView videoPreview;

  private ThemePagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framePagerItem, @NonNull ImageView ivLightMusic,
      @NonNull EffectiveAnimationView ivLightMusicAnim, @NonNull RoundedImageView ivPagerItem,
      @NonNull TextView tvPagerItem, @NonNull TextureView videoPagerItem,
      @NonNull COUICardView videoPagerItemContainer, @NonNull ImageView videoPreview) {
    this.rootView = rootView;
    this.framePagerItem = framePagerItem;
    this.ivLightMusic = ivLightMusic;
    this.ivLightMusicAnim = ivLightMusicAnim;
    this.ivPagerItem = ivPagerItem;
    this.tvPagerItem = tvPagerItem;
    this.videoPagerItem = videoPagerItem;
    this.videoPagerItemContainer = videoPagerItemContainer;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes the root's layout params, because attachToRoot is false.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.theme_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePagerItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // Eight lookups run in the order written. The first null result leaves id on that view's id
    // and skips straight to the throw, so later views are never checked.
    missingId: {
      id = R.id.frame_pager_item;
      FrameLayout framePagerItem = ViewBindings.findChildViewById(rootView, id);
      if (framePagerItem == null) {
        break missingId;
      }

      id = R.id.iv_light_music;
      ImageView ivLightMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivLightMusic == null) {
        break missingId;
      }

      id = R.id.iv_light_music_anim;
      EffectiveAnimationView ivLightMusicAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLightMusicAnim == null) {
        break missingId;
      }

      id = R.id.iv_pager_item;
      RoundedImageView ivPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerItem == null) {
        break missingId;
      }

      id = R.id.tv_pager_item;
      TextView tvPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerItem == null) {
        break missingId;
      }

      id = R.id.video_pager_item;
      TextureView videoPagerItem = ViewBindings.findChildViewById(rootView, id);
      if (videoPagerItem == null) {
        break missingId;
      }

      id = R.id.video_pager_item_container;
      COUICardView videoPagerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPagerItemContainer == null) {
        break missingId;
      }

      id = R.id.video_preview;
      ImageView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // All lookups have succeeded here. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ThemePagerItemBinding((ConstraintLayout) rootView, framePagerItem, ivLightMusic,
          ivLightMusicAnim, ivPagerItem, tvPagerItem, videoPagerItem, videoPagerItemContainer, videoPreview);
    }
    // Turns the numeric id of the failed lookup into its package-qualified name. For example, if
    // iv_pager_item was the first absent view, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
