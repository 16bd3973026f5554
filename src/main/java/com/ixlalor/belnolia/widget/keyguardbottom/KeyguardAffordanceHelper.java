/*
 * Tracks one gesture at a time, on the right icon only. A down inside its bounds starts tracking,
 * and moving left beyond the touch slop turns the gesture into a swipe whose distance drives the
 * icon's offset and circle. On up, the gesture ends as a click, a completed swipe or an aborted
 * one. onInterceptTouchEvent and onTouchEvent share the same fields, so a gesture seen through
 * both paths runs through one state machine. Hint animations work on either icon and keep no
 * state.
 */
package com.ixlalor.belnolia.widget.keyguardbottom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe and tap handling of the keyguard bottom area's affordance icons: a tap on an icon asks for
 * a hint, a swipe from the right icon past the threshold starts its action.
 */
public class KeyguardAffordanceHelper {

    /**
     * Length of each half of the hint: 200 ms out and 200 ms back, 400 ms in all.
     */
    private static final long HINT_DURATION = 200;

    public interface Callback {
        void onAnimationToSideStarted(boolean rightPage, float translation, float vel);

        void onAnimationToSideEnded();

        float getMaxTranslationDistance();

        void onSwipingStarted(boolean rightIcon);

        void onSwipingAborted();

        void onIconClicked(boolean rightIcon);

        KeyguardAffordanceView getLeftIcon();

        KeyguardAffordanceView getCenterIcon();

        KeyguardAffordanceView getRightIcon();

        View getLeftPreview();

        View getRightPreview();

        float getAffordanceFalsingFactor();

        boolean needsAntiFalsing();
    }

    private final Callback mCallback;
    private final int mTouchSlop;
    /**
     * X of the down event; the swipe distance is measured from it and is positive when the finger
     * has moved left.
     */
    private float mInitialX;
    /**
     * Last applied swipe distance in pixels, never negative; on up it is compared with
     * getMaxTranslationDistance.
     */
    private float mTranslation;
    private boolean mSwiping;
    /**
     * Tracking means the current gesture began on the right icon; swiping means it has also passed
     * the touch slop.
     */
    private boolean mTracking;

    public KeyguardAffordanceHelper(Callback callback, Context context) {
        mCallback = callback;
        // Scaled slop in pixels, so the drag threshold matches the platform's own.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        KeyguardAffordanceView icon = mCallback.getRightIcon();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // isOnIcon compares the event coordinates with the icon's layout bounds, which
                // match only when the receiving view is the icon's parent.
                mTracking = icon != null && isOnIcon(icon, event.getX(), event.getY());
                mInitialX = event.getX();
                mSwiping = false;
                // Claims the gesture only when it began on the icon.
                return mTracking;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    return false;
                }
                // Example: a down at x=500 and a move to x=440 give dx=60; with a slop of 24 this
                // starts the swipe.
                float dx = mInitialX - event.getX();
                if (!mSwiping && dx > mTouchSlop) {
                    mSwiping = true;
                    mCallback.onSwipingStarted(true);
                }
                if (mSwiping) {
                    // Moving back right of the start point clamps to 0 rather than pushing the
                    // icon rightward.
                    setTranslation(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mTracking) {
                    return false;
                }
                mTracking = false;
                // A cancel always undoes the swipe, even one past the threshold.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (mSwiping) {
                        mCallback.onSwipingAborted();
                    }
                    reset(true);
                } else if (!mSwiping) {
                    // No slop crossed means a tap, reported as a click of the right icon.
                    mCallback.onIconClicked(true);
                } else if (mTranslation >= mCallback.getMaxTranslationDistance()) {
                    // Velocity is passed as 0, and the end callback follows at once within this
                    // method.
                    mCallback.onAnimationToSideStarted(true, mTranslation, 0f);
                    mCallback.onAnimationToSideEnded();
                } else {
                    // A short swipe springs the icon back with animation.
                    mCallback.onSwipingAborted();
                    reset(true);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean isOnIcon(View icon, float x, float y) {
        return x >= icon.getLeft() && x <= icon.getRight() && y >= icon.getTop() && y <= icon.getBottom();
    }

    private void setTranslation(float translation) {
        mTranslation = translation;
        KeyguardAffordanceView icon = mCallback.getRightIcon();
        if (icon != null) {
            // A negative offset moves the icon left with the finger; the circle radius equals the
            // distance, so a 60 px swipe draws a 60 px circle.
            icon.setTranslationX(-translation);
            icon.setCircleRadius(translation, false);
        }
    }

    public void startHintAnimation(boolean right, Runnable onFinishedListener) {
        KeyguardAffordanceView icon = right ? mCallback.getRightIcon() : mCallback.getLeftIcon();
        if (icon == null) {
            // Without an icon the listener runs at once, so callers are not left waiting.
            onFinishedListener.run();
            return;
        }
        // The hint nudges a quarter of the full distance: 100 px for a 400 px maximum, leftward
        // for the right icon and rightward for the left.
        float distance = mCallback.getMaxTranslationDistance() / 4;
        icon.animate().translationX(right ? -distance : distance).setDuration(HINT_DURATION)
                .withEndAction(() -> icon.animate().translationX(0).setDuration(HINT_DURATION)
                        .withEndAction(onFinishedListener).start())
                .start();
    }

    /**
     * Resets only the right icon; mSwiping and mTracking are left for the next down to set.
     */
    public void reset(boolean animate) {
        mTranslation = 0;
        KeyguardAffordanceView icon = mCallback.getRightIcon();
        if (icon != null) {
            if (animate) {
                icon.animate().translationX(0).start();
            } else {
                icon.setTranslationX(0);
            }
            // A radius of 0 hides the circle in onDraw.
            icon.setCircleRadius(0f, animate);
        }
    }
}
