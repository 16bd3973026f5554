/*
 * Routes touches on this bottom-area frame layout to a KeyguardAffordanceHelper, which calls back
 * into this view and sees only the right icon, found by id once inflation finishes. A tap plays a
 * hint animation, guarded by a flag. A swipe to the side posts a delayed launch of the stored
 * intent, then a second delayed reset of the helper and icon. The Handler exists only while the
 * view is attached, so swipes made while detached launch nothing.
 */
package com.ixlalor.belnolia.widget.keyguardbottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixlalor.belnolia.R;

public class KeyguardBottomAreaView extends FrameLayout implements KeyguardAffordanceHelper.Callback {

    /**
     * Set while a hint animation plays and cleared by the completion Runnable passed to the
     * helper, so taps during the animation are ignored.
     */
    protected boolean mHintAnimationRunning;
    private KeyguardAffordanceHelper mAffordanceHelper;

    private KeyguardAffordanceView mRightAffordanceView;

    private Intent mRightButtonIntent;

    private Handler mHandler;
    /**
     * Milliseconds used for both posted steps, so the launch runs about 350 ms after the swipe and
     * the reset about 700 ms after it.
     */
    private int operationDelay = 350;

    public KeyguardBottomAreaView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KeyguardBottomAreaView(Context context) {
        this(context, null);
    }

    public KeyguardBottomAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyguardBottomAreaView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created on attach, so it uses the attaching thread's Looper.
        mHandler = new Handler();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mHandler) {
            // Dropping every pending Runnable stops a queued launch or reset from running after
            // detach, where the inner post would find mHandler null.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The helper is null until onFinishInflate, so before then the default FrameLayout
        // handling applies.
        if (mAffordanceHelper != null) {
            return mAffordanceHelper.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAffordanceHelper != null) {
            return mAffordanceHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRightAffordanceView = findViewById(R.id.camera_button);
        // Passing this view as the callback lets the helper ask it for icons, previews and falsing
        // settings.
        mAffordanceHelper = new KeyguardAffordanceHelper(this, getContext());
    }

    public void setRightButtonIntent(Intent intent) {
        mRightButtonIntent = intent;
    }

    @Override
    public void onSwipingStarted(boolean rightIcon) {
    }

    @Override
    public void onSwipingAborted() {
    }

    @Override
    public void onIconClicked(final boolean rightIcon) {
        if (mHintAnimationRunning) {
            return;
        }
        mHintAnimationRunning = true;
        mAffordanceHelper.startHintAnimation(rightIcon, new Runnable() {
            @Override
            public void run() {
                mHintAnimationRunning = false;
            }
        });
    }

    @Override
    public void onAnimationToSideStarted(boolean rightIcon, float translation, float vel) {
        // Without an intent, or while detached, nothing is launched and the helper and icon are
        // not reset here.
        if (mRightButtonIntent != null && null != mHandler) {
            // Launch the right button's target after a delay, then restore the affordance after another delay
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getContext().startActivity(mRightButtonIntent);
                    // overridePendingTransition exists only on Activity, so other contexts keep
                    // the default transition.
                    if (getContext() instanceof Activity) {
                        ((Activity)getContext()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the launch, returning the helper and right icon to full
                            // alpha and zero circle radius.
                            mAffordanceHelper.reset(false);
                            mRightAffordanceView.setImageAlpha(1f, false);
                            mRightAffordanceView.setCircleRadius(0f, false);
                        }
                    }, operationDelay);
                }
            }, operationDelay);
        }
    }

    @Override
    public void onAnimationToSideEnded() {
    }

    @Override
    public KeyguardAffordanceView getLeftIcon() {
        // Only the right icon exists, so the left and center icons and both previews are null.
        return null;
    }

    @Override
    public KeyguardAffordanceView getCenterIcon() {
        return null;
    }

    @Override
    public KeyguardAffordanceView getRightIcon() {
        return mRightAffordanceView;
    }

    @Override
    public View getLeftPreview() {
        return null;
    }

    @Override
    public View getRightPreview()
    {
        return null;
    }

    @Override
    public float getAffordanceFalsingFactor() {
        return 3.0f;
    }

    @Override
    public boolean needsAntiFalsing() {
        return false;
    }

    @Override
    public float getMaxTranslationDistance() {
        return 0;
    }
}
