/*
 * Binds one recommended-article list item: a LinearLayout root with a ShapeableImageView and a
 * title TextView, both required. inflate feeds the inflated tree into bind. bind checks the image
 * before the title and fails with a NullPointerException naming the first ID not found.
 * itemContent and the private root refer to the same view object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.belnolia.R;

/** ViewBinding for {@code R.layout.item_home_recomend_article_item}
 */
public final class ItemHomeRecomendArticleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final LinearLayout itemContent;

    @NonNull
    public final TextView title;

    /**
     * Constructor parameter names differ from the field names. image, itemContent and title
     * receive ivImage, llItemContent and tvTitle, in that order.
     */
    private ItemHomeRecomendArticleItemBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull LinearLayout llItemContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.image = ivImage;
        this.itemContent = llItemContent;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecomendArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecomendArticleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true a non-null parent is required, since the view is added by hand
        // after inflating without attaching.
        View root = inflater.inflate(R.layout.item_home_recomend_article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecomendArticleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivImage;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The item content has no lookup of its own: it is the root cast to LinearLayout. A
            // root of another type therefore throws ClassCastException here, before the title is
            // checked.
            LinearLayout llItemContent = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHomeRecomendArticleItemBinding((LinearLayout) rootView, ivImage,
                    llItemContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
