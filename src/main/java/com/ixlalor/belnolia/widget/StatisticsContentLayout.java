/*
 * Panel for the statistics screen whose top edge is dragged between 0 and topMargin. init must be
 * called with the activity before any touch: it takes the activity's list, shape, image and data
 * views and makes the data background transparent. While dragging, doLayout keeps the list and
 * data heights, the image offset and the shape and background alpha in step with the top; on
 * release doScroll animates to one end. onInterceptTouchEvent decides which drags are taken from
 * the list.
 */
package com.ixlalor.belnolia.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.StatisticsActivity;

public class StatisticsContentLayout extends LinearLayout {
    private String TAG = "StatisticsContentLayout";
    private StatisticsActivity mActivity;
    private ListView mListView;
	private View mShapeView;
	private View mImageView;
	private View mDataLayout;
	private Drawable mDataDrawable;
	private ValueAnimator mAnimator = null;

	/**
	 * Negated dimension; the image's top is this value scaled by the shape alpha, so the full
	 * offset applies at topMargin.
	 */
	private int mImageMoveHeight;
	/**
	 * Raw Y of the previous touch event, from which each move's distance is measured.
	 */
	private float lastY = 0;
	/**
	 * Panel top when the gesture began; doScroll compares against it to find the drag direction.
	 */
	private int curTop = 0;
	private int topMargin = 0;
	private float down_x;
	private float down_y;
	/**
	 * These sizes are read on the first touch, once the views have been laid out; 0 means not yet
	 * read.
	 */
	private int screenHeight = 0;
	private int imageHeight = 0;
	private int dataViewHeight = 0;
	private int listViewHeight;

    public StatisticsContentLayout(Context context) {
        super(context);
    }

    public StatisticsContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticsContentLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(StatisticsActivity activity) {
		mActivity = activity;
		mListView = mActivity.mListView;
		mShapeView = mActivity.mShapeView;
		mImageView = mActivity.mImageView;
		mDataLayout = mActivity.mDataLayout;
		mDataDrawable = mDataLayout.getBackground();
		// A transparent background matches the panel at top 0, where the shape alpha is also 0.
		mDataDrawable.setAlpha(0);
		initDimension();
    }

	private void initDimension() {
		// The far end of the panel's travel; doLayout gives shape alpha 0 at top 0 and shape alpha
		// 1 at top topMargin.
		topMargin = getResources().getDimensionPixelSize(R.dimen.statistics_content_shape_view_height) - 
						getResources().getDimensionPixelSize(R.dimen.statistics_content_top_margin);
		mImageMoveHeight = -getResources().getDimensionPixelSize(R.dimen.statistics_imageView_move_height);
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
		if (imageHeight == 0) {
			imageHeight = mImageView.getHeight();
		}

		if (dataViewHeight == 0) {
			dataViewHeight = mDataLayout.getHeight();
		}

		if (listViewHeight == 0) {
			listViewHeight = mListView.getHeight();
		}

		if (screenHeight == 0) {
			// Read once; doLayout always places the panel's bottom edge here.
			screenHeight = getResources().getDisplayMetrics().heightPixels + 79;
		}

        switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Drags are ignored while a settle animation runs or when the list has at most one
				// item.
				if (mListView.getAdapter().getCount() > 1 && mAnimator == null) {
					float distance = event.getRawY() - lastY;
					// Adds the finger's movement since the last event to the current top, then
					// clamps the result between topMargin and 0.
					float top = getTop() + distance;
					if (top < topMargin) {
						top = topMargin;
					} else if (top > 0) {
						top = 0;
					}

					// For example, with topMargin -300 and top -75, alpha = 1 - 0.25 = 0.75, so
					// the shape shows at 0.25; an alpha of exactly 1 snaps the top to 0.
					float alpha = 1 - top / topMargin;
					if (alpha == 1) {
						top = 0;
					}

					doLayout((int)top, alpha);
					// The next move is measured from this value, truncated to whole pixels.
					lastY = (int)event.getRawY();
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
        }
        // Always consumes the event, so later moves and the up event come back to this view.
        return true;
    }

	/**
	 * Picks the end from the drag direction: after a downward drag (top above curTop) the panel
	 * settles at topMargin only if the shape is more than 95% visible, otherwise more than 5% is
	 * enough; in every other case it returns to 0.
	 */
	public void doScroll() {
		float startTop = getTop();
		boolean finalStatus;
		if (startTop > curTop) {
			finalStatus = mShapeView.getAlpha() > 0.95;
		} else {
			finalStatus = mShapeView.getAlpha() > 0.05;
		}
		// mAnimator stays non-null for the 200 ms run and is cleared in onAnimationEnd; the touch
		// methods check it to block drags meanwhile.
		mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
		final float initTop = startTop;
		final boolean scrollToTop = finalStatus;
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mCurrent = (Float) animation.getAnimatedValue();
				float makeUpDistance;
				if (scrollToTop) {
					makeUpDistance = topMargin - initTop;
				} else {
					makeUpDistance = 0 - initTop;
				}
				// Linear from initTop: starting at -100 toward topMargin -300, fraction 0.5 gives
				// -100 + (int) (-200 * 0.5) = -200.
				int mMakeupTop = (int)(initTop + (int)(makeUpDistance * mCurrent));
				float alpha = 1 - mMakeupTop / (float) topMargin;
				doLayout(mMakeupTop, alpha);
				invalidate();
            }
        });
		mAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// Near-end alphas are snapped fully to 0 or 1 so the exact checks in
				// onInterceptTouchEvent match; values between 0.1 and 0.9 are left as they are.
				if (mShapeView.getAlpha() < 0.1f) {
					mShapeView.setAlpha(0.0f);
					mDataDrawable.setAlpha(0);
				} else if (mShapeView.getAlpha() > 0.9f) {
					mShapeView.setAlpha(1.0f);
					mDataDrawable.setAlpha(255);
				}
				mAnimator = null;
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
		mAnimator.start();
	}

	private void doLayout(int top, float alpha) {
		// The bottom stays at screenHeight while the top moves, so the panel changes height
		// instead of sliding.
		layout(getLeft(), top, getRight(), screenHeight);
		// The offset runs from 0 at alpha 1 to the full mImageMoveHeight at alpha 0.
		float imageOffY = mImageMoveHeight * (1 - alpha);
        // Data and list views are lengthened by -top pixels from their first-read heights; at top
        // -200 each becomes 200 px taller.
        mDataLayout.layout(mDataLayout.getLeft(), mDataLayout.getTop(), mDataLayout.getRight(), mDataLayout.getTop() + dataViewHeight - top);
        mListView.layout(mListView.getLeft(), mListView.getTop(), mListView.getRight(), mListView.getTop() + listViewHeight - top);
		mImageView.layout(mImageView.getLeft(), (int)imageOffY, mImageView.getRight(), (int)(imageOffY + imageHeight));
		mShapeView.setAlpha(1 - alpha);
		mDataDrawable.setAlpha((int)((1 - alpha) * 255));
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The gesture start is recorded here as well, because onTouchEvent does not see
                // ACTION_DOWN when a child consumes it.
                down_y = event.getRawY();
				down_x = event.getRawX();
				lastY = event.getRawY();
				curTop = getTop();
                break;
            case MotionEvent.ACTION_MOVE:
				if (mListView.getAdapter().getCount() <= 1) {
					return super.onInterceptTouchEvent(event);
				}

				// While a settle animation runs, or while the shape is fully transparent, every
				// move is taken from the list.
				if (mAnimator != null) {
					return true;
				}

				if (mShapeView.getAlpha() == 0) {
					return true;
				}

				float endY = event.getRawY();
				float endX = event.getRawX();

				// With the shape fully shown, only a mostly vertical downward drag, made while the
				// list is at its top edge, is taken; other moves go to the list.
				if (Math.abs(endY - down_y) > Math.abs(endX - down_x) &&
					mShapeView.getAlpha() == 1 && endY - down_y > 0 && isListViewReachTopEdge()) {
					return true;
				}
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


	private boolean isListViewReachTopEdge() {
		// The list is at its top edge when its first item is visible and that child's top equals
		// the margin dimension.
		return mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == getResources().getDimensionPixelSize(R.dimen.oneplus_contorl_margin_top2);
	}

}
