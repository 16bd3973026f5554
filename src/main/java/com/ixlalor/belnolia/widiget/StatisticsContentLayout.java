/*
 * Vertically draggable panel whose top moves between 0 (resting) and topMargin (raised). It also
 * fades a shape view and the data layout's background, shifts an image, and stretches a data view
 * and a list to fill the space. init must run before any touch, because it takes these views from
 * the activity. onInterceptTouchEvent records the touch-down and decides whether the panel takes
 * the gesture. onTouchEvent then follows the finger while no animation runs, and on release
 * doScroll animates for 200 ms to whichever end the drag direction and the shape alpha favor. Each
 * step goes through doLayout, and a non-null mAnimator blocks dragging until the snap ends.
 */
package com.ixlalor.belnolia.widiget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.StatisticsActivity;

public class StatisticsContentLayout extends LinearLayout {
    private StatisticsActivity mActivity;
    private ListView mListView;
    private View mShapeView;
    private View mImageView;
    private View mDataLayout;
    private String TAG = "StatisticsContentLayout";
    private Drawable mDataDrawable;

    public StatisticsContentLayout(Context context) {
        super(context);
    }

    public StatisticsContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticsContentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called before the first touch, because the touch handlers dereference these views.
     * The data background starts fully transparent, matching the alpha 0 that doLayout gives at
     * top 0.
     */
    public void init(StatisticsActivity activity) {
        mActivity = activity;
        mListView = mActivity.mListView;
        mShapeView = mActivity.mShapeView;
        mImageView = mActivity.mImageView;
        mDataLayout = mActivity.mDataLayout;
        mDataDrawable = mDataLayout.getBackground();
        mDataDrawable.setAlpha(0);
        initDimension();
    }

    /**
     * Stored as a negative number, so the image moves up as the panel rises.
     */
    private int mImageMoveHeight;

    private void initDimension() {
        // The top limit of the drag. If the shape view is 400 px and the top margin 700 px, this
        // gives -300, and the panel moves between top -300 and top 0.
        topMargin = getResources().getDimensionPixelSize(R.dimen.statistics_content_shape_view_height) - getResources().getDimensionPixelSize(R.dimen.statistics_content_top_margin);
        mImageMoveHeight = -getResources().getDimensionPixelSize(R.dimen.statistics_imageView_move_height);
    }

    /**
     * Non-null only while a snap animation runs; onAnimationEnd resets it so that dragging works
     * again.
     */
    private ValueAnimator mAnimator = null;
    private float lastY = 0;
    private float down_y;
    private float down_x;
    /**
     * The panel's top at touch-down; doScroll compares it with the top at release to tell the drag
     * direction.
     */
    private int curTop = 0;
    private int topMargin = 0;
    private int screenHeight = 0;
    private int imageHeight = 0;
    private int dataViewHeight = 0;
    private int listViewHeight;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The sizes are measured lazily on the first touch because they are 0 before layout. Once
        // non-zero they are never read again, so later size changes are not picked up.
        if (imageHeight == 0)
            imageHeight = mImageView.getHeight();
        if (dataViewHeight == 0)
            dataViewHeight = mDataLayout.getHeight();
        if (listViewHeight == 0)
            listViewHeight = mListView.getHeight();
        if (screenHeight == 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Used only as the fixed bottom edge that doLayout passes to layout().
            screenHeight = dm.heightPixels + 79;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // With at most one list item the move is consumed but the panel stays still.
                if (mListView.getAdapter().getCount() <= 1) {
                    return true;
                }
                if (mAnimator == null) {
                    // The move is measured against the previous event in raw screen coordinates.
                    // With topMargin -300, top -100 and a finger moving 30 px down, t is -70 and
                    // stays inside [-300, 0].
                    float offsetY = event.getRawY() - lastY;
                    float t = getTop() + offsetY;
                    if (t < topMargin) {
                        t = topMargin;
                    } else if (t > 0) {
                        t = 0;
                    }
                    // Maps the top to a progress value: 0 gives 1 and topMargin gives 0. With t =
                    // -150 and topMargin = -300 it is 0.5.
                    float percent = 1 - t / topMargin;
                    if (percent == 1)
                        t = 0;
                    doLayout((int) t, percent);
                    // Updated on every move so that each delta is measured from the last event,
                    // not from touch-down.
                    lastY = (int) event.getRawY();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                curTop = getTop();
                break;

            case MotionEvent.ACTION_UP:
                if (mAnimator == null)
                    doScroll();
                break;

            default:
                break;
        }
        return true;
    }

    public void doScroll() {
        float startTop = getTop();
        boolean toTop;
        // A panel that moved down (toward 0) during the gesture returns to the raised end only if
        // the shape alpha is still above 0.95. A panel that moved up snaps raised once the alpha
        // passes 0.05. For example, dragging up to alpha 0.2 sends it to topMargin.
        if (startTop > curTop) {
            if (mShapeView.getAlpha() > 0.95) {
                toTop = true;
            } else {
                toTop = false;
            }
        } else {
            if (mShapeView.getAlpha() > 0.05) {
                toTop = true;
            } else {
                toTop = false;
            }
        }
        mAnimator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                float top;
                if (toTop) {
                    // Moves linearly from startTop toward topMargin, or toward 0 in the else
                    // branch, truncated to whole pixels on each frame.
                    top = startTop + (int) ((topMargin - startTop) * v);
                } else {
                    top = startTop + (int) ((0 - startTop) * v);
                }
                float percent = 1 - top / topMargin;
                doLayout((int) top, percent);
                invalidate();
            }
        });

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha near either end is forced to exactly 0 or 1. The intercept logic tests
                // these exact values, so this step is needed.
                if (mShapeView.getAlpha() < 0.1f) {
                    mShapeView.setAlpha(0f);
                    mDataDrawable.setAlpha(0);
                } else if (mShapeView.getAlpha() > 0.9f) {
                    mShapeView.setAlpha(1f);
                    mDataDrawable.setAlpha(255);
                }
                mAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimator.start();
    }

    private void doLayout(int top, float percent) {
        // Positions the panel directly, with screenHeight as its bottom, instead of requesting a
        // new layout pass.
        layout(getLeft(), top, getRight(), screenHeight);

        float t = (1 - percent) * mImageMoveHeight;
        // The data and list views grow by -top pixels. At top -300 each is 300 px taller than its
        // cached height, so together they fill the space uncovered above.
        mDataLayout.layout(mDataLayout.getLeft(), mDataLayout.getTop(), mDataLayout.getRight(), mDataLayout.getTop() + dataViewHeight - top);
        mListView.layout(mListView.getLeft(), mListView.getTop(), mListView.getRight(), mListView.getTop() + listViewHeight - top);
        // The image is offset by (1 - percent) times mImageMoveHeight. With percent 0.5 and a move
        // height of -200 it sits 100 px higher.
        mImageView.layout(mImageView.getLeft(), (int) t, mImageView.getRight(), (int) (imageHeight + t));
        float alpha = 1 - percent;
        mShapeView.setAlpha(alpha);
        // The background alpha follows the shape view's, scaled to 0–255; alpha 0.5 gives 127.
        mDataDrawable.setAlpha((int) (alpha * 255));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mListView.getAdapter().getCount() <= 1) {
                    break;
                }
                // The drag is taken from the children while a snap runs or while the panel rests
                // (alpha 0). When fully raised, it is taken only for a mostly vertical downward
                // drag with the list scrolled to its top; otherwise the list scrolls itself.
                if (mAnimator != null) {
                    return true;
                } else if (mShapeView.getAlpha() == 0) {
                    return true;
                } else {
                    float y = ev.getRawY();
                    float x = ev.getRawX();
                    float dy_down = y - down_y;
                    float dx_down = x - down_x;
                    if (Math.abs(dy_down) > Math.abs(dx_down)) {
                        // Y轴上的移动
                        if (mShapeView.getAlpha() == 1 && dy_down > 0) {
                            if (isListViewReachTopEdge()) {
                                return true;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // The start point and top are recorded here because, after an intercept,
                // onTouchEvent receives the gesture's moves but not its touch-down.
                down_y = ev.getRawY();
                down_x = ev.getRawX();
                lastY = ev.getRawY();
                curTop = getTop();
                break;

            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 判断当前listview是否已经滑动到顶部
     */
    private boolean isListViewReachTopEdge() {
        boolean result = false;
        // Counts as at the top only when the first item is visible and its top is exactly at the
        // oneplus_contorl_margin_top2 offset. A pixel of scroll either way fails the equality.
        if (mListView.getFirstVisiblePosition() == 0) {
            View topChildView = mListView.getChildAt(0);
            result = topChildView.getTop() == getResources().getDimensionPixelSize(R.dimen.oneplus_contorl_margin_top2);
        }
        return result;
    }
}
