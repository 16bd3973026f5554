/*
 * Binds the privacy-update dialog layout, a LinearLayout root, to five required children: two
 * buttons, a message container, a message view and a toolbar. inflate builds the view tree without
 * letting the inflater attach it, optionally adds it to parent, and then hands it to bind. bind
 * resolves the children one by one and builds the binding only when all five are found; otherwise
 * it throws a NullPointerException naming the first ID that is missing.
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
import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.dialog.widget.COUIAlertDialogMessageView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

public final class DialogPrivacyUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton agreeAndUseButton;

  @NonNull
  public final LinearLayout messageNeiLayout;

  @NonNull
  public final COUIAlertDialogMessageView messageView;

  @NonNull
  public final COUIToolbar bottomSheetToolbar;

  @NonNull
  public final COUIButton noAgreeButton;

  private DialogPrivacyUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnAgreeAndUse, @NonNull LinearLayout llMessageNei,
      @NonNull COUIAlertDialogMessageView message2, @NonNull COUIToolbar normalBottomSheetToolbar,
      @NonNull COUIButton tvNoAgree) {
    this.rootView = rootView;
    this.agreeAndUseButton = btnAgreeAndUse;
    this.messageNeiLayout = llMessageNei;
    this.messageView = message2;
    this.bottomSheetToolbar = normalBottomSheetToolbar;
    this.noAgreeButton = tvNoAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, so the return value is the dialog
    // root and not parent.
    View root = inflater.inflate(R.layout.dialog_privacy_update_layout, parent, false);
    if (attachToParent) {
      // This is reached only when attaching; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up; it names the missing view on failure.
    int id;
    // id is updated before each lookup, so the code after the block always knows which view broke
    // the chain. With message2 and tv_no_agree both absent, for example, only message2 is named.
    missingId: {
      id = R.id.btn_agree_and_use;
      COUIButton agreeAndUseButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndUseButton == null) {
        break missingId;
      }

      id = R.id.ll_message_nei;
      LinearLayout messageNeiLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageNeiLayout == null) {
        break missingId;
      }

      id = R.id.message2;
      COUIAlertDialogMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.normal_bottom_sheet_toolbar;
      COUIToolbar bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      COUIButton noAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (noAgreeButton == null) {
        break missingId;
      }

      // All five children are non-null at this point. The root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new DialogPrivacyUpdateBinding((LinearLayout) rootView, agreeAndUseButton,
          messageNeiLayout, messageView, bottomSheetToolbar, noAgreeButton);
    }
    // The resource name in the message identifies the missing view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
