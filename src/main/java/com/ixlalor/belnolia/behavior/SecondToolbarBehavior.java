/*
 * Drives an app bar's divider line from the scroll position of the content below it. On a vertical
 * nested-scroll start it caches the bar's size and divider once and hooks a scroll-change listener
 * onto the scrolling view, but always returns false, so it only watches and never takes part in
 * the scroll. Each scroll event runs onListScroll, which turns the screen Y of the first visible
 * child into the divider's alpha and side margins. The two-argument constructor's init supplies
 * the dimensions and immersive flag that the later steps read.
 */
package com.ixlalor.belnolia.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BaseActivityNew;

/**
 * Fades in the app bar's divider line and narrows its side margins as the content scrolls.
 */
public class SecondToolbarBehavior extends CoordinatorLayout.Behavior<AppBarLayout>
        implements AbsListView.OnScrollListener {

    private Context context;
    private Resources resources;
    private boolean immersive;

    private View listView;
    private View visibleChild;
    private int lastScrollOffset;
    /**
     * Also marks whether sizes are cached: values at or below zero make the next scroll start
     * cache them again.
     */
    private int childHeight;
    private int childWidth;
    private int alphaChangeOffset;
    private int alphaEndThreshold;
    private int widthChangeOffset;
    private int widthStartOffset;
    private int alphaThresholdY;

    private int locationY;
    private int scrollOffset;
    private float alpha;
    private float widthRatio;
    private int marginHorizontal;
    private View divider;
    /**
     * Captured once, on the first scroll start with a positive measured height.
     */
    public int dividerWidth;
    private ViewGroup.LayoutParams dividerLayoutParams;

    /**
     * Reused for every getLocationOnScreen call, so scrolling allocates no new array.
     */
    private int[] location = new int[2];

    public SecondToolbarBehavior() {
    }

    public SecondToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull AppBarLayout child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Requires a vertical axis and that the content leaves no more than the bar's height of
        // the coordinator uncovered, e.g. 2000 - 1850 = 150 <= 160 passes.
        boolean canScrollVertically = ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0)
                && coordinatorLayout.getHeight() - directTargetChild.getHeight() <= child.getHeight();
        // When the resource flag is set, the method returns before caching anything or adding a
        // listener.
        if (immersive) {
            // disable behavior
            return false;
        }
        if (canScrollVertically) {
            if (childHeight <= 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        ((ViewGroup) ((BaseActivityNew) this.context).getWindow().getDecorView().findViewById(android.R.id.content)).getLayoutParams();

                childHeight = child.getMeasuredHeight();
                listView = target;
                divider = child.findViewById(R.id.divider_line);
                dividerWidth = divider.getWidth();
                dividerLayoutParams = divider.getLayoutParams();
                childWidth = child.getMeasuredWidth();
                // Screen Y at or above which the divider is fully opaque, e.g. 160 - 40 = 120.
                alphaThresholdY = childHeight - alphaChangeOffset;
                // Screen Y below which the margins start to shrink, e.g. 160 - 20 = 140, and with
                // widthChangeOffset 60 the margins reach zero at 140 - 60 = 80.
                widthStartOffset = childHeight - resources.getDimensionPixelOffset(R.dimen.preference_divider_width_start_count_offset);
                alphaEndThreshold = widthStartOffset - widthChangeOffset;
            }

            // A view holds a single scroll-change listener, so each qualifying scroll start
            // replaces the previous one.
            target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onListScroll();
                }
            });
        }
        // Returning false means the behavior receives no further nested-scroll callbacks for this
        // gesture.
        return false;
    }

    /**
     * Reads every dimension and the immersive flag once, since onStartNestedScroll and
     * onListScroll depend on them.
     */
    private void init(Context context) {
        this.context = context;
        resources = context.getResources();
        marginHorizontal = resources.getDimensionPixelOffset(R.dimen.preference_divider_margin_horizontal);
        alphaChangeOffset = resources.getDimensionPixelOffset(R.dimen.preference_line_alpha_range_change_offset);
        widthChangeOffset = resources.getDimensionPixelOffset(R.dimen.preference_divider_width_change_offset);
        immersive = resources.getBoolean(R.bool.is_dialog_preference_immersive);
    }

    /**
     * Reads the screen position of the first visible child of the scrolled view (or the view itself)
     * and sets the divider line's alpha and side margins from it.
     */
    private void onListScroll() {
        // Cleared so the search below never reuses a child from the previous event.
        visibleChild = null;
        if ((listView instanceof ViewGroup) && ((ViewGroup) listView).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) listView).getChildCount(); i++) {
                if (((ViewGroup) listView).getChildAt(i).getVisibility() == View.VISIBLE) {
                    visibleChild = ((ViewGroup) listView).getChildAt(i);
                    break;
                }
            }
        }
        // The scrolled view itself is measured when it has no children or none of them are
        // visible.
        if (visibleChild == null) {
            visibleChild = listView;
        }

        visibleChild.getLocationOnScreen(location);
        locationY = location[1];
        scrollOffset = 0;
        // With the first visible child at or above screen Y alphaThresholdY, alpha becomes 1;
        // lower down, it fades linearly to 0 at screen Y childHeight.
        if (locationY < alphaThresholdY) {
            scrollOffset = alphaChangeOffset;
        } else if (locationY > childHeight) {
            scrollOffset = 0;
        } else {
            // Within the fade band the offset is how far the child sits above the bar's bottom,
            // e.g. 160 - 140 = 20.
            scrollOffset = childHeight - locationY;
        }
        lastScrollOffset = scrollOffset;

        if (!(alpha > 1.0f)) {
            // With offset 20 and alphaChangeOffset 40 this gives 0.5, and the branches above keep
            // alpha between 0 and 1.
            alpha = (float) Math.abs(lastScrollOffset) / alphaChangeOffset;
            divider.setAlpha(alpha);
        }

        // The second ramp uses its own band, e.g. locationY 110 with widthStartOffset 140 gives
        // offset 30 and, over 60, a ratio of 0.5.
        if (locationY < alphaEndThreshold) {
            scrollOffset = widthChangeOffset;
        } else if (locationY > widthStartOffset) {
            scrollOffset = 0;
        } else {
            scrollOffset = widthStartOffset - locationY;
        }
        lastScrollOffset = scrollOffset;
        widthRatio = (float) Math.abs(lastScrollOffset) / widthChangeOffset;

        if (dividerLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Margins shrink from marginHorizontal to zero as the ratio goes from 0 to 1, e.g. 32
            // * 0.5 = 16.
            int margin = (int) (marginHorizontal * (1.0f - widthRatio));
            ((ViewGroup.MarginLayoutParams) dividerLayoutParams).leftMargin = margin;
            ((ViewGroup.MarginLayoutParams) dividerLayoutParams).rightMargin = margin;
        }
        // The params were changed in place, so setting them again is what makes the divider lay
        // out with the new margins.
        divider.setLayoutParams(dividerLayoutParams);


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Lets the same update run when this object is attached to an AbsListView as its scroll
     * listener.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onListScroll();
    }
}
