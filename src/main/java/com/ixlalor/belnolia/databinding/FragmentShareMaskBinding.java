/*
 * Binds the fragment_share_mask layout to fields for a congratulation text, an exit image, a date
 * text, a medal name and a medal picture; the layout's root is a scroll view. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id and
 * builds the binding only when all of them are found. Otherwise it throws, naming the first id
 * that is missing. The contentScroll field and getRoot() refer to the same root view object.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class FragmentShareMaskBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView congratulationText;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView medalNameText;

  @NonNull
  public final ImageView medalPicture;

  private FragmentShareMaskBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView congratulation, @NonNull ImageView exitBtn,
      @NonNull NestedScrollView flContentScroll, @NonNull TextView getDate,
      @NonNull TextView medalName, @NonNull ImageView medalPic) {
    this.rootView = rootView;
    this.congratulationText = congratulation;
    this.exitButton = exitBtn;
    this.contentScroll = flContentScroll;
    this.dateText = getDate;
    this.medalNameText = medalName;
    this.medalPicture = medalPic;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the view by hand; when attachToParent is true, parent must not be null or the addView call
    // throws.
    View root = inflater.inflate(R.layout.fragment_share_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMaskBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break, id still holds the lookup that
      // failed. The checks run in this order, so only the first missing view is reported.
      id = R.id.congratulation;
      TextView congratulation = ViewBindings.findChildViewById(rootView, id);
      if (congratulation == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // The scroll field is the root itself, not a child found by id; the cast throws
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView flContentScroll = (NestedScrollView) rootView;

      id = R.id.get_date;
      TextView getDate = ViewBindings.findChildViewById(rootView, id);
      if (getDate == null) {
        break missingId;
      }

      id = R.id.medal_name;
      TextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.medal_pic;
      ImageView medalPic = ViewBindings.findChildViewById(rootView, id);
      if (medalPic == null) {
        break missingId;
      }

      return new FragmentShareMaskBinding((NestedScrollView) rootView, congratulation, exitBtn,
          flContentScroll, getDate, medalName, medalPic);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message. The local missingId and the label share a name
    // without clashing, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
