/*
 * Binds the dialog_bottom_sheet_user_notice_layout view tree, whose root is a LinearLayout. bind
 * looks up seven views by id in id-name order and stores them in final fields, several of which
 * are named differently from their ids. inflate creates the tree and delegates to bind, and
 * getRoot hands back the root. The first id not found stops binding with a NullPointerException
 * carrying its resource name.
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

public final class DialogBottomSheetUserNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id btn_agree_and_use.
   */
  @NonNull
  public final COUIButton agreeButton;

  /**
   * Bound to ll_message_nei. It is a different view from the root LinearLayout, since the lookup
   * never matches the root itself.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final COUIAlertDialogMessageView message1;

  @NonNull
  public final COUIAlertDialogMessageView message2;

  @NonNull
  public final COUIAlertDialogMessageView messageWai;

  /**
   * Bound to normal_bottom_sheet_toolbar.
   */
  @NonNull
  public final COUIToolbar toolbar;

  /**
   * Bound to tv_no_agree; the view under that id must be a COUIButton or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final COUIButton noAgreeButton;

  /**
   * Parameter names follow the ids but field names do not, and the assignments below are the only
   * mapping between them. Three parameters share the COUIAlertDialogMessageView type, so their
   * order must match the call in bind.
   */
  private DialogBottomSheetUserNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnAgreeAndUse, @NonNull LinearLayout llMessageNei,
      @NonNull COUIAlertDialogMessageView message1, @NonNull COUIAlertDialogMessageView message2,
      @NonNull COUIAlertDialogMessageView messageWai, @NonNull COUIToolbar normalBottomSheetToolbar,
      @NonNull COUIButton tvNoAgree) {
    this.rootView = rootView;
    this.agreeButton = btnAgreeAndUse;
    this.messageContainer = llMessageNei;
    this.message1 = message1;
    this.message2 = message2;
    this.messageWai = messageWai;
    this.toolbar = normalBottomSheetToolbar;
    this.noAgreeButton = tvNoAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetUserNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetUserNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, only shapes layout params, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_user_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetUserNoticeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agree_and_use;
      COUIButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.ll_message_nei;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message1;
      COUIAlertDialogMessageView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      COUIAlertDialogMessageView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message_wai;
      COUIAlertDialogMessageView messageWai = ViewBindings.findChildViewById(rootView, id);
      if (messageWai == null) {
        break missingId;
      }

      id = R.id.normal_bottom_sheet_toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      COUIButton noAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (noAgreeButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all seven lookups succeed; a root of another
      // class throws ClassCastException.
      return new DialogBottomSheetUserNoticeLayoutBinding((LinearLayout) rootView, agreeButton,
          messageContainer, message1, message2, messageWai, toolbar, noAgreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
