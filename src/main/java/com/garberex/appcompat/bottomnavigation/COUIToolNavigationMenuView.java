/*
 * Lays tool navigation items out in one row. The offered width, less a padding on each side, is
 * split evenly among the children, with leftover pixels going to the first ones, and each child is
 * capped at half that width. The view then takes the sum of the child widths as its width and the
 * item height as its height. The side padding depends on the item layout type and is reloaded on
 * construction, on configuration changes and when the layout type changes, each time followed by a
 * new layout except in the constructors.
 */
package com.garberex.appcompat.bottomnavigation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import com.support.appcompat.R;

public class COUIToolNavigationMenuView extends COUINavigationMenuView {

    /**
     * Exact height for every item and for this view, taken from setItemHeight.
     */
    private int mItemHeight;

    /**
     * Padding taken off each side of the offered width before it is shared among the items.
     */
    private int mDefaultPadding;

    /**
     * Per-item widths for the current measure pass, sized for MAX_ITEM_COUNT (7), so the view
     * expects at most seven children.
     */
    private int[] mTempChildWidths;

    public COUIToolNavigationMenuView(Context context) {
        this(context, null);
    }

    public COUIToolNavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding);
        // Layout type 0 keeps the default padding; every other type uses the other-layout
        // dimension.
        if (getItemLayoutType() != 0) {
            mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding_other_layout);
        }
        mTempChildWidths = new int[COUINavigationMenu.MAX_ITEM_COUNT];
    }

    public COUIToolNavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding);
        if (getItemLayoutType() != 0) {
            mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding_other_layout);
        }
        mTempChildWidths = new int[COUINavigationMenu.MAX_ITEM_COUNT];
    }

    private boolean isRtlMode() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Swaps left and right padding in right-to-left layouts, then measures the child exactly at
     * its stored width plus both paddings.
     */
    private void setPaddingAndMeasure(View childView, int index, int leftPadding, int rightPadding, int spec) {
        childView.setPadding(isRtlMode() ? rightPadding : leftPadding, 0, isRtlMode() ? leftPadding : rightPadding, 0);
        int measureSpec = MeasureSpec.makeMeasureSpec(mTempChildWidths[index] + leftPadding + rightPadding, MeasureSpec.EXACTLY);
        childView.measure(measureSpec, spec);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding);
        if (getItemLayoutType() != 0) {
            mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding_other_layout);
        }
        // The new configuration may yield another padding, so a new measure pass is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 1080 with a padding of 24 leaves 1032.
        final int availableWidth = width - mDefaultPadding * 2;

        final int count = getChildCount();
        final int heightSpec = MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY);
        // With no children the division is skipped. Otherwise 1032 over 5 items gives 206 each,
        // leaving 1032 - 1030 = 2 pixels over.
        int suggestedWidth = count == 0 ? availableWidth : availableWidth / count;
        int totalRemainder = availableWidth - suggestedWidth * count;

        // Spread the remaining pixels over the first children.
        for (int i = 0; i < count; i++) {
            mTempChildWidths[i] = suggestedWidth;
            if (totalRemainder > 0) {
                // With those numbers the first two items get 207 and the other three 206.
                mTempChildWidths[i]++;
                totalRemainder--;
            }
        }
        int totalMeasuredWidth = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // The half-width cap bites with one item, where 1032 becomes 516, and with two items
            // when the width is odd.
            childView.measure(MeasureSpec.makeMeasureSpec(Math.min(availableWidth / 2, mTempChildWidths[i]),
                    MeasureSpec.EXACTLY), heightSpec);
            // The measured width is also stored as the width in the child's layout parameters.
            childView.getLayoutParams().width = childView.getMeasuredWidth();
            totalMeasuredWidth += childView.getMeasuredWidth();
        }

        // Width is the sum of the item widths rather than the offered width, so a capped single
        // item leaves the row narrower than the space offered.
        setMeasuredDimension(
                resolveSizeAndState(
                        totalMeasuredWidth,
                        MeasureSpec.makeMeasureSpec(totalMeasuredWidth, MeasureSpec.EXACTLY), 0),
                resolveSizeAndState(mItemHeight, heightSpec, 0));
    }

    @Override
    public void setItemHeight(int itemHeight) {
        // Only stores the value, which takes effect at the next measure pass.
        mItemHeight = itemHeight;
    }

    @Override
    public void setItemLayoutType(int itemLayoutType) {
        // The parent's setter runs first so that getItemLayoutType below already reads the new
        // type.
        super.setItemLayoutType(itemLayoutType);
        mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding);
        if (getItemLayoutType() != 0) {
            mDefaultPadding = getResources().getDimensionPixelSize(R.dimen.coui_tool_navigation_padding_other_layout);
        }
        requestLayout();
    }
}
