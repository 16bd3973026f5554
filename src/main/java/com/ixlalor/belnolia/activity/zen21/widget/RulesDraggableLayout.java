/*
 * A ConstraintLayout slides a handle view and a rules view together, vertically, between two tops
 * that are computed at each layout. Drags reach it through ViewDragHelper and taps on the handle
 * through a gesture detector. Each position change becomes a progress value from 0 to 1, measured
 * from expandedTop. applyProgress uses it to fade the rules in and the summary views out, to scale
 * and recolor the opened title, to set the expand icon and to notify listeners. Listeners get
 * onExpanded or onCollapsed only when progress moves between zero and above zero.
 */
package com.ixlalor.belnolia.activity.zen21.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.customview.widget.ViewDragHelper;

import com.ixlalor.belnolia.R;

import java.util.ArrayList;
import java.util.List;

public class RulesDraggableLayout extends ConstraintLayout {
    private ViewDragHelper dragHelper;
    private int handleLeft;
    private int collapsedTop;
    private int expandedTop;
    private TextView openedTitle;
    private View rulesView, rulesHandle, titleView, subTitleView, timeRangeView, detailView, participantCountView;
    private ExpandIconView expandIcon;
    /**
     * Both colors stay -1 until onFinishInflate reads them from resources.
     */
    private int startColor = -1;
    private int endColor = -1;
    private GestureDetectorCompat gestureDetector;
    /**
     * True whenever the last applied progress was above zero.
     */
    private boolean expanded;
    private static final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    /**
     * Created on the first addListener call and null before that, so every loop over it checks for
     * null.
     */
    private List<PanelStateListener> listeners;


    public RulesDraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetectorCompat(context, new TapListener());
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * The rules view sits directly below the handle, so its top minus the handle height gives the
     * handle top. For example, rules top 260 with handle height 60 gives 200.
     */
    private int toHandleTop(View releasedChild, int top) {
        return rulesHandle == releasedChild ? top : top - rulesHandle.getHeight();
    }

    /**
     * Does the reverse of toHandleTop: turns a handle top into the top the given child should
     * have.
     */
    private int fromHandleTop(View releasedChild, int top) {
        return rulesHandle == releasedChild ? top : top + rulesHandle.getHeight();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the handle top between collapsedTop and expandedTop, whichever child is
            // dragged. This assumes expandedTop is not below collapsedTop numerically.
            top = Math.min(top, fromHandleTop(child, expandedTop));
            top = Math.max(top, fromHandleTop(child, collapsedTop));
            return top;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // The rules view can be grabbed only while it is visible and has no scrolling of its
            // own in either direction, so that scrollable content keeps its gestures. The handle
            // can always be grabbed.
            return (rulesView == child && Float.compare(rulesView.getAlpha(), 0f) > 0
                    && !rulesView.canScrollVertically(-1) && !rulesView.canScrollVertically(1) )
                    || (rulesHandle == child);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Here 996 is a fling speed in pixels per second. A downward fling settles at
            // expandedTop and an upward one at collapsedTop. Otherwise the midpoint decides: with
            // collapsedTop 100 and expandedTop 500, a handle top of 350 is at or past 300 and
            // settles at 500, which is progress 0.
            boolean isExpand = Float.compare(yvel, 996f) > 0 ||
                    (Float.compare(yvel, -996f) >= 0 && toHandleTop(releasedChild, releasedChild.getTop()) >= (collapsedTop + expandedTop) / 2);

            if (dragHelper.settleCapturedViewAt(handleLeft, fromHandleTop(releasedChild, isExpand ? expandedTop : collapsedTop))) {
                postInvalidateOnAnimation();
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Only the dragged view is moved by the helper, so the other view is shifted by the
            // same dy to keep the pair together.
            View secondaryView = rulesHandle == changedView ? rulesView : rulesHandle;
            secondaryView.offsetTopAndBottom(dy);

            final int restrictValue = 30;
            int curValue = Math.min(dy, restrictValue);
            curValue = Math.max(curValue, -restrictValue);
            // Maps the frame's dy, clamped to ±30, onto the icon fraction: dy 30 gives 0, dy 0
            // gives 0.5 and dy -30 gives 1.
            float progress = 0.5f - 0.5f * curValue / restrictValue;
            expandIcon.setFraction(progress, true);

            // Progress is the distance from expandedTop over the full span. With expandedTop 500,
            // collapsedTop 100 and a handle top of 400, this gives 100/400 = 0.25.
            applyProgress((float) Math.abs(toHandleTop(changedView, top) - expandedTop) / (expandedTop - collapsedTop));
        }
    }

    private void applyProgress(float progress) {
        boolean flag = Float.compare(progress, 0f) > 0;

        if (expanded != flag) {
            expanded = flag;
            dispatchStateChanged();
        }

        // The icon changes only at the two ends, state 1 at progress 0 and state 0 at progress 1.
        // Values in between leave it as it is.
        if (Float.compare(progress, 0f) <= 0f) {
            expandIcon.setState(1, true);
        } else {
            if (Float.compare(progress, 1f) >= 0f) {
                expandIcon.setState(0, true);
            }
        }

        int color = (Integer) (colorEvaluator.evaluate(
                progress, startColor, endColor));

        // scale from 0.7222222 to 1
        float scale = 0.2777778f * progress + 0.7222222f;
        openedTitle.setScaleX(scale);
        openedTitle.setScaleY(scale);
        openedTitle.setTextColor(color);
        rulesView.setAlpha(progress);

        titleView.setAlpha(1f - progress);
        subTitleView.setAlpha(1f - progress);
        timeRangeView.setAlpha(1f - progress);
        detailView.setAlpha(1f - progress);
        participantCountView.setAlpha(1f - progress);

        if (listeners != null) {
            for (PanelStateListener e : listeners) {
                e.onSlide(progress);
            }
        }
    }

    /**
     * A tap inside the handle's bounds toggles the panel. Returning true keeps that event away
     * from the drag helper.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (e.getX() >= rulesHandle.getLeft() && e.getX() <= rulesHandle.getRight() &&
                e.getY() >= rulesHandle.getTop() && e.getY() <= rulesHandle.getBottom()) {
                if (isExpanded()) {
                    slideUp();
                } else {
                    slideDown();
                }
                return true;
            }
            return false;
        }
    }

    private void dispatchStateChanged() {
        if (listeners != null) {
            for (PanelStateListener e : listeners) {
                if (expanded) {
                    e.onExpanded();
                } else {
                    e.onCollapsed();
                }
            }
        }
    }

    /**
     * Despite the name, this moves the handle to expandedTop, which is progress 0. abort() first
     * stops any settle already running so the new target takes over. The call does nothing when
     * progress is already 0.
     */
    public void slideUp() {
        if (isExpanded()) {
            dragHelper.abort();
            dragHelper.smoothSlideViewTo(rulesHandle, handleLeft, expandedTop);
            invalidate();
        }
    }

    public void addListener(PanelStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Moves the handle to collapsedTop, which is progress 1, and only when progress is currently
     * 0.
     */
    public void slideDown() {
        if (!isExpanded()) {
            dragHelper.abort();
            dragHelper.smoothSlideViewTo(rulesHandle, handleLeft, collapsedTop);
            invalidate();
        }
    }
    @Override
    public void computeScroll() {
        // Advances a running settle by one frame. The helper's position callbacks then move the
        // rules view and apply progress.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event) ||  super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rulesView = findViewById(R.id.rules);
        // The starting look matches progress 0: rules hidden, icon in state 1 and title at its
        // smallest scale.
        rulesView.setAlpha(0f);
        rulesHandle = findViewById(R.id.rulesHandle);
        expandIcon = (ExpandIconView) findViewById(R.id.rules_up_image);
        expandIcon.setState(1, false);
        openedTitle = findViewById(R.id.titleOpened);
        titleView = findViewById(R.id.title);
        subTitleView = findViewById(R.id.sub_title);
        timeRangeView = findViewById(R.id.time_range);
        detailView = findViewById(R.id.detail);
        participantCountView = findViewById(R.id.global_participant_count);
        openedTitle.setScaleX(0.7222222f);
        openedTitle.setScaleY(0.7222222f);
        startColor = getResources().getColor(R.color.op_control_text_color_secondary_dark, null);
        endColor = getResources().getColor(R.color.op_control_text_color_primary_dark, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        handleLeft = rulesHandle.getLeft();
        collapsedTop = rulesHandle.getTop();
        // Each layout pass recomputes both bounds from the handle's laid-out top and the add_in
        // view. It then moves the pair to expandedTop and resets to progress 0, so any partly
        // dragged state is lost.
        expandedTop = findViewById(R.id.add_in).getTop() - rulesHandle.getHeight() - getResources().getDimensionPixelOffset(R.dimen.op_margin_top2);
        rulesHandle.offsetTopAndBottom((expandedTop - collapsedTop));
        rulesView.offsetTopAndBottom(expandedTop - collapsedTop);
        applyProgress(0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            dragHelper.processTouchEvent(event);
        }
        // Always consumes the event so the layout keeps getting the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public interface PanelStateListener {
        void onExpanded();
        void onCollapsed();
        void onSlide(float progress);
    }
}
