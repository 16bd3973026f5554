/*
 * Binds the zen space dialog layout, a LinearLayout root holding a toolbar and a list view, to
 * typed fields. inflate creates the tree detached, attaches it itself if asked, and passes the
 * result to bind. bind looks up the toolbar and then the list; the first one absent ends the
 * search with a NullPointerException that carries its resource name.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class DialogZenSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIToolbar dialogToolbar;

  @NonNull
  public final COUIPercentWidthRecyclerView zenTypeList;

  private DialogZenSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull COUIToolbar dialogToolbar, @NonNull COUIPercentWidthRecyclerView rvZenType) {
    this.rootView = rootView;
    this.dialogToolbar = dialogToolbar;
    this.zenTypeList = rvZenType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZenSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZenSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the dialog root; parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_zen_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZenSpaceBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    // id always holds the ID of the lookup in progress, so a break from this block reports the
    // correct view. A layout missing both views reports dialog_toolbar, since it is checked first.
    missingId: {
      id = R.id.dialog_toolbar;
      COUIToolbar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.rv_zen_type;
      COUIPercentWidthRecyclerView zenTypeList = ViewBindings.findChildViewById(rootView, id);
      if (zenTypeList == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new DialogZenSpaceBinding((LinearLayout) rootView, dialogToolbar, zenTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
