/*
 * Navigation menu view that, while the device is in portrait, gives the content view of each
 * visible item a centre-horizontal rule and then measures as its parent does. In other
 * orientations it adds nothing and only defers to the parent's measuring.
 */
package com.garberex.appcompat.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garberex.appcompat.orientationutil.COUIOrientationUtil;

import com.support.appcompat.R;

/**
 * Navigation menu view whose item contents are centered horizontally in portrait.
 */
public class COUITabNavigationMenuView extends COUINavigationMenuView {

    public COUITabNavigationMenuView(Context context) {
        this(context, null);
    }

    public COUITabNavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUITabNavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * In portrait, centers the content of every visible item horizontally before measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(COUIOrientationUtil.isPortrait(getContext())){
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                // Gone items take no space, so they are left alone.
                if (child.getVisibility() != GONE) {
                    // Each item must hold a view with this id whose parameters are RelativeLayout
                    // ones; otherwise the lookup or the cast throws here.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)child.findViewById(R.id.coui_navigation_item_content).getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                }
            }
        }
        // The rules are added before measuring so they already apply to the items in this same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
