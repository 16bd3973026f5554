// Stand-in for the vendor's page indicator placed under material's package (no registry serves it).
package com.google.android.material.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.indicator.COUIPageIndicator;

/** The kit's dot indicator under another name: one dot per page, of a given radius in pixels. */
public class PageIndicatorView extends COUIPageIndicator {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumPages(int numPages) {
        setDotsCount(numPages);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }
}
