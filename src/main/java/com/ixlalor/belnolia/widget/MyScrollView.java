/*
 * ScrollView that keeps a gesture from its parent while it can still scroll, and hands the gesture
 * back once it hits the top or the bottom. The touch-down position is stored in lastTouchY during
 * interception and compared against each move in onTouchEvent to find the drag direction.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    /**
     * Y of the previous touch point; set on down and updated on each move this view keeps.
     */
    int lastTouchY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setParentScrollAble(boolean flag) {
        // 通过Parent view的requestDisallowInterceptTouchEvent()来决定是否允许父view拦截这个事件。当flag为false,说明不允许。
        getParent().requestDisallowInterceptTouchEvent(!flag);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = (int) ev.getY();
            // Blocking parent interception at the start of a gesture makes sure the following
            // moves reach this view.
            setParentScrollAble(false);
            return super.onInterceptTouchEvent(ev);

        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Releases the parent once the finger lifts, so the next gesture starts unblocked.
            setParentScrollAble(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View contentView = getChildAt(0);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 获得可滚动区域的偏移
            int zeroPointY = contentView.getMeasuredHeight() - getMeasuredHeight();
            int nowPointY = getScrollY();
            int nowTouchY = (int) ev.getY();
            // Y increasing means the finger drags down to reveal content above; at scrollY 0 there
            // is none left, so the parent may take over and this view declines the event.
            if (lastTouchY < nowTouchY) {
                if (nowPointY <= 0) {
                    setParentScrollAble(true);
                    return false;
                } else {
                    setParentScrollAble(false);
                }
            } else if (lastTouchY > nowTouchY) {
                // Finger moving up at or past the bottom offset hands the gesture to the parent in
                // the same way.
                if (nowPointY >= zeroPointY) {
                    setParentScrollAble(true);
                    return false;
                } else {
                    setParentScrollAble(false);
                }
            }
            // Skipped on the early returns, so after a hand-off lastTouchY keeps the older
            // position.
            lastTouchY = nowTouchY;
        }
        return super.onTouchEvent(ev);
    }
}
