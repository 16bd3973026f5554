/*
 * Binds the zen_bottom_preference_layout view tree, whose root is a LinearLayoutCompat. bind looks
 * up only key_zen_history below the root, while llItemContent is the root itself, so getRoot and
 * that field return the same object. inflate builds the tree and passes it to bind.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;

public final class ZenBottomPreferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final COUITextView keyZenHistory;

  @NonNull
  public final LinearLayoutCompat llItemContent;

  private ZenBottomPreferenceLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull COUITextView keyZenHistory, @NonNull LinearLayoutCompat llItemContent) {
    this.rootView = rootView;
    this.keyZenHistory = keyZenHistory;
    this.llItemContent = llItemContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenBottomPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenBottomPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zen_bottom_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenBottomPreferenceLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView. That is why llItemContent cannot be found
    // this way and is taken from the root instead.
    COUITextView keyZenHistory = ViewBindings.findChildViewById(rootView, R.id.key_zen_history);
    if (keyZenHistory == null) {
      // With a single lookup there is no labeled block; the id is named directly in the error.
      String missingId = rootView.getResources().getResourceName(R.id.key_zen_history);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view is also the item content container.
    LinearLayoutCompat llItemContent = (LinearLayoutCompat) rootView;

    // rootView and llItemContent are one object. If the root is not a LinearLayoutCompat, the cast
    // just above throws ClassCastException before this constructor runs.
    return new ZenBottomPreferenceLayoutBinding((LinearLayoutCompat) rootView, keyZenHistory,
        llItemContent);
  }
}
