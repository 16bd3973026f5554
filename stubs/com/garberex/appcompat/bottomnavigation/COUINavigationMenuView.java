// Stand-in for the vendor UI kit's navigation menu view (no registry serves it).
package com.garberex.appcompat.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of navigation item views, each {@link #setItemHeight item height} tall. The item layout
 * type picks the items' layout: 0 is the default one.
 */
public class COUINavigationMenuView extends LinearLayout {
    private int itemLayoutType;
    private int itemHeight;

    public COUINavigationMenuView(Context context) {
        this(context, null);
    }

    public COUINavigationMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUINavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public int getItemLayoutType() {
        return itemLayoutType;
    }

    public void setItemLayoutType(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, itemHeight > 0
                ? MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }
}
