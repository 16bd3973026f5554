package com.ixlalor.belnolia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.scrollview.COUIScrollView;

/**
 * The app's scroll view for long text pages (policies, notices, the guide); it scrolls as the kit's
 * COUIScrollView does.
 */
public class CustomCOUIScrollView extends COUIScrollView {
    public CustomCOUIScrollView(Context context) {
        super(context);
    }

    public CustomCOUIScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCOUIScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
