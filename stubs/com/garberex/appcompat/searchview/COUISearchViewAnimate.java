// Stand-in for the vendor UI kit's animated search bar (no registry serves it).
package com.garberex.appcompat.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

/** A bar that holds an AppCompat SearchView, opened (not iconified) and filling the bar. */
public class COUISearchViewAnimate extends LinearLayout {
    private final SearchView searchView;

    public COUISearchViewAnimate(Context context) {
        this(context, null);
    }

    public COUISearchViewAnimate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUISearchViewAnimate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        searchView = new SearchView(context);
        searchView.setIconifiedByDefault(false);
        addView(searchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public SearchView getSearchView() {
        return searchView;
    }
}
