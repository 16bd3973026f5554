/*
 * When its layout height is wrap_content, the grid measures against an effectively unlimited
 * AT_MOST height, so it reports the full height of all rows instead of a scrolling viewport; other
 * heights use the parent's spec unchanged.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    public MyGridView(Context context , AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        int heightSpec;

        // 内容全部撑开且无滚动条
           heightSpec = MeasureSpec.makeMeasureSpec(
                          Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits without spilling into the mode.
        super.onMeasure(widthMeasureSpec,getLayoutParams().height == LayoutParams.WRAP_CONTENT ? heightSpec : heightMeasureSpec);
    }
}
