/*
 * Binds a preference category row that shows text next to a rotatable icon. inflate builds
 * R.layout.coui_preference_category_widget_layout_textwithicon, and bind finds the two required
 * children under a COUIHalfHeightHorizontalPaddingLinearLayout root. The class name does not
 * follow the layout file name. A missing child makes bind throw a NullPointerException carrying
 * that ID's resource name.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.preference.COUIHalfHeightHorizontalPaddingLinearLayout;
import com.garberex.appcompat.rotateview.COUIRotateView;
import com.ixlalor.belnolia.R;

public final class PreferenceCategoryTextWithIconBinding implements ViewBinding {
  @NonNull
  private final COUIHalfHeightHorizontalPaddingLinearLayout rootView;

  /**
   * This view is looked up under R.id.icon_in_composition, and the constructor receives it as
   * iconInComposition.
   */
  @NonNull
  public final COUIRotateView compositionIcon;

  @NonNull
  public final TextView compositionText;

  private PreferenceCategoryTextWithIconBinding(
      @NonNull COUIHalfHeightHorizontalPaddingLinearLayout rootView,
      @NonNull COUIRotateView iconInComposition, @NonNull TextView textInComposition) {
    this.rootView = rootView;
    this.compositionIcon = iconInComposition;
    this.compositionText = textInComposition;
  }

  @Override
  @NonNull
  public COUIHalfHeightHorizontalPaddingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCategoryTextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCategoryTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result for bind. A caller that asks to attach must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.coui_preference_category_widget_layout_textwithicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCategoryTextWithIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // id holds the ID being sought. If icon_in_composition is missing, the block breaks at once
    // and text_in_composition is not searched.
    missingId: {
      id = R.id.icon_in_composition;
      COUIRotateView compositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (compositionIcon == null) {
        break missingId;
      }

      id = R.id.text_in_composition;
      TextView compositionText = ViewBindings.findChildViewById(rootView, id);
      if (compositionText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is of a different class.
      return new PreferenceCategoryTextWithIconBinding((COUIHalfHeightHorizontalPaddingLinearLayout) rootView,
          compositionIcon, compositionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
