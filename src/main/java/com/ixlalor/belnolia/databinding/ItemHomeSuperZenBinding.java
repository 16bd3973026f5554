/*
 * Binds the home-screen super-zen list item: a FrameLayout root holding a description text, a time
 * text, a settings view and a start button. bind finds each child by id in a fixed order and
 * returns the binding only if all are present; otherwise it throws with the name of the first
 * missing one. The root is exposed both through getRoot and through the superZenItem field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;

public final class ItemHomeSuperZenBinding implements ViewBinding {
  /**
   * Same object as superZenItem.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final COUITextView itemTime;

  /**
   * Typed only as View, so the layout may use any view class for it.
   */
  @NonNull
  public final View settingSuperView;

  @NonNull
  public final COUITextView startBtn;

  @NonNull
  public final FrameLayout superZenItem;

  private ItemHomeSuperZenBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDes,
      @NonNull COUITextView itemTime, @NonNull View settingSuperView,
      @NonNull COUITextView startBtn, @NonNull FrameLayout superZenItem) {
    this.rootView = rootView;
    this.itemDes = itemDes;
    this.itemTime = itemTime;
    this.settingSuperView = settingSuperView;
    this.startBtn = startBtn;
    this.superZenItem = superZenItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSuperZenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSuperZenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent supplies layout params while the returned view is
    // the item root. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_home_super_zen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSuperZenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. For example, a missing startBtn after three
    // successful lookups is reported as startBtn.
    missingId: {
      id = R.id.item_des;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.itemTime;
      COUITextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.settingSuperView;
      View settingSuperView = ViewBindings.findChildViewById(rootView, id);
      if (settingSuperView == null) {
        break missingId;
      }

      id = R.id.startBtn;
      COUITextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      FrameLayout superZenItem = (FrameLayout) rootView;

      return new ItemHomeSuperZenBinding((FrameLayout) rootView, itemDes, itemTime,
          settingSuperView, startBtn, superZenItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
