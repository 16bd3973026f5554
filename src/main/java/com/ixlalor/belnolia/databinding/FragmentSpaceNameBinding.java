/*
 * Holds typed references to the seven child views of the fragment_space_name layout under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind, which finds
 * each child by ID in field order and constructs the binding only when all seven are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.SettingCardSingleInputView;
import com.oplus.anim.EffectiveAnimationView;

public final class FragmentSpaceNameBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind casts from its argument; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bigCoverImage;

  @NonNull
  public final COUIRecyclerView coverList;

  @NonNull
  public final TextView coverListTitle;

  /**
   * Typed as EffectiveAnimationView, so the music_status view in the layout must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EffectiveAnimationView musicStatus;

  @NonNull
  public final ImageView musicStatusBg;

  /**
   * This app's SettingCardSingleInputView; required like every other field, so bind never builds
   * the binding without it.
   */
  @NonNull
  public final SettingCardSingleInputView singleInput;

  @NonNull
  public final COUITextView textTitle;

  private FragmentSpaceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bigCoverImage, @NonNull COUIRecyclerView coverList,
      @NonNull TextView coverListTitle, @NonNull EffectiveAnimationView musicStatus,
      @NonNull ImageView musicStatusBg, @NonNull SettingCardSingleInputView singleInput,
      @NonNull COUITextView textTitle) {
    this.rootView = rootView;
    this.bigCoverImage = bigCoverImage;
    this.coverList = coverList;
    this.coverListTitle = coverListTitle;
    this.musicStatus = musicStatus;
    this.musicStatusBg = musicStatusBg;
    this.singleInput = singleInput;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added after inflation so
   * bind receives the layout root rather than the parent.
   */
  @NonNull
  public static FragmentSpaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_space_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceNameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id tracks the ID being checked so the throw after the block can name it. Example: a missing
    // cover_list stops the search with id equal to R.id.cover_list, leaving the five later IDs
    // unchecked.
    missingId: {
      id = R.id.big_cover_image;
      ImageFilterView bigCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (bigCoverImage == null) {
        break missingId;
      }

      id = R.id.cover_list;
      COUIRecyclerView coverList = ViewBindings.findChildViewById(rootView, id);
      if (coverList == null) {
        break missingId;
      }

      id = R.id.cover_list_title;
      TextView coverListTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverListTitle == null) {
        break missingId;
      }

      id = R.id.music_status;
      EffectiveAnimationView musicStatus = ViewBindings.findChildViewById(rootView, id);
      if (musicStatus == null) {
        break missingId;
      }

      id = R.id.music_status_bg;
      ImageView musicStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (musicStatusBg == null) {
        break missingId;
      }

      id = R.id.single_input;
      SettingCardSingleInputView singleInput = ViewBindings.findChildViewById(rootView, id);
      if (singleInput == null) {
        break missingId;
      }

      id = R.id.text_title;
      COUITextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached with all seven views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSpaceNameBinding((ConstraintLayout) rootView, bigCoverImage, coverList,
          coverListTitle, musicStatus, musicStatusBg, singleInput, textTitle);
    }
    // The numeric ID becomes its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
