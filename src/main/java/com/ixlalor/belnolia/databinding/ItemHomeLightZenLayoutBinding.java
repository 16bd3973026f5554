/*
 * Binds item_home_light_zen_layout to a holder with a ConstraintLayout root, two FrameLayout
 * containers, a COUIRecyclerView, an empty-state text view and a nested title holder. The title is
 * the one child not stored as a view: bind finds it by id and hands it to
 * HomeItemTitleBinding.bind, so the field exposes that holder instead. inflate inflates detached,
 * optionally attaches, then delegates to bind. bind throws a NullPointerException naming the first
 * missing id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;

public final class ItemHomeLightZenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout llEmptyContent;

  @NonNull
  public final FrameLayout llListContent;

  @NonNull
  public final COUIRecyclerView rvHomeLightZenContent;

  @NonNull
  public final HomeItemTitleBinding title;

  @NonNull
  public final COUITextView tvEmptyContent;

  private ItemHomeLightZenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llEmptyContent, @NonNull FrameLayout llListContent,
      @NonNull COUIRecyclerView rvHomeLightZenContent, @NonNull HomeItemTitleBinding title,
      @NonNull COUITextView tvEmptyContent) {
    this.rootView = rootView;
    this.llEmptyContent = llEmptyContent;
    this.llListContent = llListContent;
    this.rvHomeLightZenContent = rvHomeLightZenContent;
    this.title = title;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLightZenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLightZenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_light_zen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLightZenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if only tvEmptyContent is missing, the two containers, the list and the title are
      // found and the title is bound first. id then holds R.id.tvEmptyContent at the break, and
      // its name appears in the message.
      id = R.id.llEmptyContent;
      FrameLayout llEmptyContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.llListContent;
      FrameLayout llListContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llListContent == null) {
        break missingId;
      }

      id = R.id.rvHomeLightZenContent;
      COUIRecyclerView rvHomeLightZenContent = (COUIRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHomeLightZenContent == null) {
        break missingId;
      }

      id = R.id.title;
      // The title view is not cast here; it is only passed on to HomeItemTitleBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before tvEmptyContent is looked up. Any exception it throws
      // propagates out of this method directly, skipping the missingId path, and the empty-state
      // lookup never happens.
      HomeItemTitleBinding titleBinding = HomeItemTitleBinding.bind(title);

      id = R.id.tvEmptyContent;
      COUITextView tvEmptyContent = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new ItemHomeLightZenLayoutBinding((ConstraintLayout) rootView, llEmptyContent,
          llListContent, rvHomeLightZenContent, titleBinding, tvEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
