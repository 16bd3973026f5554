/*
 * Binds the information_list_item layout, a LinearLayout root with one TextView,
 * personal_information_content. inflate builds the layout and passes its root to bind, which
 * resolves that single view or throws a NullPointerException naming it.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

public final class InformationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personalInformationContent;

  private InformationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personalInformationContent) {
    this.rootView = rootView;
    this.personalInformationContent = personalInformationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout root, not parent. Parent, if
    // given, only supplies layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.information_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // With a single lookup, any failure here always reports personal_information_content.
    missingId: {
      id = R.id.personal_information_content;
      TextView personalInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new InformationListItemBinding((LinearLayout) rootView,
          personalInformationContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
