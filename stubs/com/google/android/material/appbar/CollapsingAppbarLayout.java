// Stand-in for the vendor's collapsing app bar placed under material's package (no registry serves it).
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A material AppBarLayout that reports how far it has collapsed, as a fraction from 0 (expanded)
 * to 1 (collapsed), and lets the expanded title of its CollapsingToolbarLayout children fade.
 */
public class CollapsingAppbarLayout extends AppBarLayout {
    public interface OnFractionChangeListener {
        void onFractionChanged(float fraction);
    }

    private final List<OnFractionChangeListener> fractionListeners = new ArrayList<>();
    private final int expandedTitleColor;
    private float fraction;

    public CollapsingAppbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingAppbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        expandedTitleColor = array.getColor(0, 0xFF000000);
        array.recycle();
        addOnOffsetChangedListener((OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int range = getTotalScrollRange();
            fraction = range == 0 ? 0 : -verticalOffset / (float) range;
            for (OnFractionChangeListener listener : new ArrayList<>(fractionListeners)) {
                listener.onFractionChanged(fraction);
            }
        });
    }

    public float getFraction() {
        return fraction;
    }

    public void addOnCollapsingChangeListener(OnFractionChangeListener listener) {
        fractionListeners.add(listener);
    }

    /** Alpha 0..255 of the expanded title of each CollapsingToolbarLayout child. */
    public void setExpandedTitleAlpha(int alpha) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CollapsingToolbarLayout) {
                ((CollapsingToolbarLayout) child).setExpandedTitleColor(ColorUtils.setAlphaComponent(expandedTitleColor, alpha));
            }
        }
    }
}
