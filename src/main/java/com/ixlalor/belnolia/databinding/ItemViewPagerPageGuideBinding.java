/*
 * Wraps one guide page from item_view_pager_page_guide_new: a title, a content text, an image and
 * a CustomCOUIScrollView, under a ConstraintLayout root. The inflate overloads create the layout
 * and hand the root to bind. bind resolves the four children by id in order and returns the
 * binding only if all exist; otherwise it throws and names the missing one. The root is cast to
 * ConstraintLayout but, unlike the children, is not stored in a public field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.CustomCOUIScrollView;

public final class ItemViewPagerPageGuideBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; there is no public field for it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final CustomCOUIScrollView scrollView;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private ItemViewPagerPageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideContent, @NonNull ImageView guideImageView,
      @NonNull TextView guideTitle, @NonNull CustomCOUIScrollView scrollView) {
    this.root = rootView;
    this.guideContent = guideContent;
    this.guideImageView = guideImageView;
    this.guideTitle = guideTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewPagerPageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the page is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerPageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource used is item_view_pager_page_guide_new. Attach is false so that inflate
    // returns this root, not the parent.
    View root = inflater.inflate(R.layout.item_view_pager_page_guide_new, parent, false);
    // attachToParent requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerPageGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is updated before each search, so a break leaves the id of the first missing view. The
    // order is content, image, title, then scroll view.
    missingId: {
      id = R.id.guide_content;
      TextView guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.guide_image_view;
      ImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomCOUIScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all children were found.
      return new ItemViewPagerPageGuideBinding((ConstraintLayout) rootView, guideContent,
          guideImageView, guideTitle, scrollView);
    }
    // Reached only through a break. The failing id is turned into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
