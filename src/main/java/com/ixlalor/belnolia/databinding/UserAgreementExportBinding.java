/*
 * Wraps the activity_useragreement_export layout, rooted in a CoordinatorLayout, in fields for
 * five text views and a custom scroll view. The inflate overloads inflate the layout and pass it
 * to bind. bind finds the six children by id in a fixed order. The first id with no matching view
 * ends the labeled block, and its resource name goes into a NullPointerException, so every field
 * of a returned binding is set.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.CustomCOUIScrollView;

/**
 * Exposes the views as final public fields; only the root is private, and it is reached through
 * getRoot as a CoordinatorLayout.
 */
public final class UserAgreementExportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView exportAgreementFive1;

  @NonNull
  public final TextView exportAgreementFive2;

  @NonNull
  public final TextView exportAgreementText1;

  @NonNull
  public final TextView exportAgreementThirteenEmail;

  @NonNull
  public final TextView exportAgreementThirteenWeb;

  @NonNull
  public final CustomCOUIScrollView scrollView;

  private UserAgreementExportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView exportAgreementFive1, @NonNull TextView exportAgreementFive2,
      @NonNull TextView exportAgreementText1, @NonNull TextView exportAgreementThirteenEmail,
      @NonNull TextView exportAgreementThirteenWeb, @NonNull CustomCOUIScrollView scrollView) {
    this.rootView = rootView;
    this.exportAgreementFive1 = exportAgreementFive1;
    this.exportAgreementFive2 = exportAgreementFive2;
    this.exportAgreementText1 = exportAgreementText1;
    this.exportAgreementThirteenEmail = exportAgreementThirteenEmail;
    this.exportAgreementThirteenWeb = exportAgreementThirteenWeb;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are built for it; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_useragreement_export, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementExportBinding bind(@NonNull View rootView) {
    // Set before each lookup, so whichever lookup fails leaves its own id here for the error
    // message.
    int id;
    missingId: {
      id = R.id.export_agreement_five_1;
      // findChildViewById checks each child of the root and that child's subtree, never the root
      // itself, so these text views may be nested at any depth.
      TextView exportAgreementFive1 = ViewBindings.findChildViewById(rootView, id);
      if (exportAgreementFive1 == null) {
        break missingId;
      }

      id = R.id.export_agreement_five_2;
      TextView exportAgreementFive2 = ViewBindings.findChildViewById(rootView, id);
      if (exportAgreementFive2 == null) {
        break missingId;
      }

      id = R.id.export_agreement_text1;
      TextView exportAgreementText1 = ViewBindings.findChildViewById(rootView, id);
      if (exportAgreementText1 == null) {
        break missingId;
      }

      id = R.id.export_agreement_thirteen_email;
      TextView exportAgreementThirteenEmail = ViewBindings.findChildViewById(rootView, id);
      if (exportAgreementThirteenEmail == null) {
        break missingId;
      }

      id = R.id.export_agreement_thirteen_web;
      TextView exportAgreementThirteenWeb = ViewBindings.findChildViewById(rootView, id);
      if (exportAgreementThirteenWeb == null) {
        break missingId;
      }

      // Looked up last; if the text views are found but this one is absent, the error names
      // R.id.scrollView.
      id = R.id.scrollView;
      CustomCOUIScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All six views are non-null here, and the root is cast to CoordinatorLayout, which throws
      // ClassCastException for any other root type.
      return new UserAgreementExportBinding((CoordinatorLayout) rootView, exportAgreementFive1,
          exportAgreementFive2, exportAgreementText1, exportAgreementThirteenEmail,
          exportAgreementThirteenWeb, scrollView);
    }
    // Reached only through a break, turning the failed id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
