/*
 * Binds the recommended-article section layout. Its ConstraintLayout root doubles as the article
 * field, alongside a FrameLayout list container, a COUIRecyclerView for the articles and an
 * included title section wrapped in its own HomeItemTitleBinding. bind resolves the list
 * container, then the recycler, then the include's root view, then delegates to
 * HomeItemTitleBinding.bind for the include's children. The first of these lookups that fails
 * sends its ID to a shared NullPointerException message.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

/** ViewBinding for {@code R.layout.item_home_recomend_article_layout}
 */
public final class ItemHomeRecomendArticleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout article;

    @NonNull
    public final FrameLayout listContent;

    @NonNull
    public final COUIRecyclerView recomendArticleList;

    /**
     * Nested binding for the included title section, built from the view found under R.id.title.
     */
    @NonNull
    public final HomeItemTitleBinding title;

    private ItemHomeRecomendArticleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clArticle, @NonNull FrameLayout llListContent,
            @NonNull COUIRecyclerView rvRecomendArticle, @NonNull HomeItemTitleBinding title) {
        this.rootView = rootView;
        this.article = clArticle;
        this.listContent = llListContent;
        this.recomendArticleList = rvRecomendArticle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecomendArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecomendArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params during inflation. With attachToParent true it must
        // be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_home_recomend_article_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecomendArticleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // article needs no lookup since it is the root itself. The cast throws
            // ClassCastException before any ID check if the root is not a ConstraintLayout.
            ConstraintLayout clArticle = (ConstraintLayout) rootView;

            id = R.id.llListContent;
            FrameLayout llListContent = ViewBindings.findChildViewById(rootView, id);
            if (llListContent == null) {
                break missingId;
            }

            id = R.id.rvRecomendArticle;
            COUIRecyclerView rvRecomendArticle = ViewBindings.findChildViewById(rootView, id);
            if (rvRecomendArticle == null) {
                break missingId;
            }

            id = R.id.title;
            // The include is fetched as a plain View. This step only checks that it exists before
            // its children are bound.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // HomeItemTitleBinding.bind checks the views inside the include. A failure there
            // surfaces from that call, not from the missing-view message below.
            HomeItemTitleBinding binding_title = HomeItemTitleBinding.bind(title);

            return new ItemHomeRecomendArticleLayoutBinding((ConstraintLayout) rootView, clArticle,
                    llListContent, rvRecomendArticle, binding_title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
