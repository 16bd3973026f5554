/*
 * Hosts a single horizontal ChallengeMedalRecyclerView as its only child and turns it into a
 * pager, measuring and laying it out inside this view's padding. PageScrollHelper listens to the
 * recycler's scrolling and reports page events to pageCallbacks, which forwards them to the
 * transformer controller, to listeners added through addOnPageChangeListener, and to
 * internalCallback, which keeps currentItem in sync. Adapter changes set pendingUpdate, and the
 * next onLayout resolves it. Saved state carries the current item and the recycler's id; a
 * restored item waits in pendingItem until applyPendingItem finds an adapter.
 */
package com.ixlalor.belnolia.widget.viewpager;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.scroll.COUIFlingLocateHelper;
import com.ixlalor.belnolia.utils.LogUtils2;

/**
 * Layout manager that allows the user to flip left and right
 * through pages of data.
 */
public class ChallengeMedalViewPager extends ViewGroup {
    private static final String TAG = "ChallengeMedalViewPager";

    /**
     * Sentinel meaning the layout manager's own extra layout space is used; setOffscreenPageLimit
     * accepts it or any value of 1 or more.
     */
    private static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;
    private static final int ALIGN_CENTER = 2;
    /**
     * Plus one, this gives the distance of 3 pages beyond which scrollToItem jumps first and then
     * smooth scrolls the rest of the way.
     */
    private static final int DEFAULT_PAGE_COUNT = 2;

    private static final int NO_POSITION = RecyclerView.NO_POSITION;

    // MainRecyclerView
    private ChallengeMedalRecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private PageScrollHelper scrollHelper;
    /**
     * Top-level dispatcher fed by scrollHelper. init adds the transformer controller,
     * externalCallbacks and internalCallback in that order, so they receive every event in that
     * order.
     */
    private PageChangeDispatcher pageCallbacks;
    private PageTransformerController transformerController;
    /**
     * Holds the listeners from addOnPageChangeListener and is itself one callback inside
     * pageCallbacks.
     */
    private final PageChangeDispatcher externalCallbacks = new PageChangeDispatcher(3);
    /**
     * Every adapter change, whatever its range, marks the current item stale and tells
     * scrollHelper; onLayout then clears the stale flag through updateCurrentItem.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new ItemChangeObserver() {
        @Override
        public void onChanged() {
            pendingUpdate = true;
            scrollHelper.notifyDataSetChangeHappened();
        }
    };

    /**
     * Because it is registered last, external listeners see onPageSelected before currentItem
     * changes here. Reaching the idle state re-checks which page is snapped.
     */
    private final PageChangeCallback internalCallback = new PageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (currentItem != position) {
                currentItem = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(@PageChangeCallback.ScrollState int state) {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                updateCurrentItem();
            }
        }
    };

    /**
     * Reused by onLayout so that no Rect is allocated on each layout pass.
     */
    private final Rect containerRect = new Rect();
    private final Rect outRect = new Rect();

    /**
     * Adapter state read back from SavedState. applyPendingItem drops it; until then
     * onSaveInstanceState writes it out again.
     */
    private Parcelable pendingState;
    private boolean pendingUpdate = false;
    /**
     * Item restored from saved state that is waiting for an adapter; NO_POSITION when nothing is
     * pending.
     */
    private int pendingItem = NO_POSITION;

    /**
     * Kept apart from savedItemAnimator because the saved animator may itself be null and still
     * has to be put back.
     */
    private boolean animatorSaved = false;
    private RecyclerView.ItemAnimator savedItemAnimator = null;

    /**
     * Starts at OFFSCREEN_PAGE_LIMIT_DEFAULT, so PageLayoutManager uses the stock extra layout
     * space until setOffscreenPageLimit is called.
     */
    private int offscreenPageLimit = -1;
    private int currentItem;

    public ChallengeMedalViewPager(Context context) {
        this(context, null);
    }

    public ChallengeMedalViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeMedalViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * scrollHelper must exist before pageCallbacks is attached to it and before it is added as the
     * recycler's scroll listener.
     */
    private void init(Context context) {
        recyclerView = new ChallengeMedalRecyclerView(context);
        recyclerView.setId(ViewCompat.generateViewId());
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Attaches the recycler as child 0 through the lightweight attach path rather than
        // addView, so getChildAt and measureChild can reach it.
        attachViewToParent(recyclerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        layoutManager = new PageLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

        scrollHelper = new PageScrollHelper(recyclerView);
        pageCallbacks = new PageChangeDispatcher(2);
        scrollHelper.setOnPageChangeCallback(pageCallbacks);

        transformerController = new PageTransformerController(layoutManager);

        pageCallbacks.addCallback(transformerController);
        pageCallbacks.addCallback(externalCallbacks);
        pageCallbacks.addCallback(internalCallback);

        // Default transformers run in this order on each page. They go straight to the controller,
        // so unlike setPageTransformer this does not turn off the item animator.
        PageTransformerComposite composite = new PageTransformerComposite();
        composite.addTransformer(new ScalePageTransformer());
        composite.addTransformer(new DepthPageTransformer());
        composite.addTransformer(new AlphaPageTransformer());
        transformerController.setPageTransformer(composite);

        recyclerView.addOnScrollListener(scrollHelper);
        recyclerView.setHorizontalItemAlign(ALIGN_CENTER);
        // Fling friction is twice the platform scroll friction, so flings stop sooner.
        recyclerView.setHorizontalFlingFriction(ViewConfiguration.getScrollFriction() * 2);
        // Lets the recycler's children draw into its padding area instead of being clipped at the
        // padding edge.
        recyclerView.setClipToPadding(false);
    }

    private void registerDataObserver(@Nullable RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Page size is the recycler's inner extent along the scroll axis; for example, a width of 1080
     * with 100 px padding on each side gives 880.
     */
    private int getPageSize() {
        final RecyclerView rv = recyclerView;
        return layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight() : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
    }

    private class PageLayoutManager extends LinearLayoutManager {

        PageLayoutManager(Context context) {
            super(context);
        }

        /**
         * When a page limit is set, lays out that many pages of extra space on both sides; for
         * example, a limit of 2 and an 880 px page give 1760 px each way.
         */
        @Override
        protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
            int pageLimit = getOffscreenPageLimit();
            if (pageLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                return;
            }
            final int pageSize = getPageSize();
            extraLayoutSpace[0] = pageLimit * pageSize;
            extraLayoutSpace[1] = pageLimit * pageSize;
        }
    }

    /**
     * Does nothing until both a pending item and an adapter exist, so the item keeps waiting. It
     * then clamps the item into the adapter's range and jumps there without animation: 7 with 5
     * items becomes 4, and with 0 items min gives -1 and max then gives 0. The pending adapter
     * state is dropped, not handed to the adapter.
     */
    private void applyPendingItem() {
        if (pendingItem == NO_POSITION) {
            return;
        }

        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        if (pendingState != null) {
            pendingState = null;
        }

        int newCurrent = Math.max(0, Math.min(pendingItem, adapter.getItemCount() - 1));
        currentItem = newCurrent;
        pendingItem = NO_POSITION;

        recyclerView.scrollToPosition(newCurrent);
    }

    private void unregisterDataObserver(@Nullable RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    /**
     * The recycler's id is generated at runtime, so a recreated pager may give it a new id. The
     * saved recycler state is moved from the old id to the current one before the framework hands
     * state to the children. applyPendingItem then runs once this view's state and the recycler's
     * state are both restored.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        Parcelable savedState = container.get(getId());
        if (savedState instanceof SavedState) {
            int previousId = ((SavedState) savedState).recyclerViewId;
            Parcelable previousMainState = container.get(previousId);
            container.put(recyclerView.getId(), previousMainState);
            container.remove(previousId);
        }

        super.dispatchRestoreInstanceState(container);

        applyPendingItem();
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public int getScrollState() {
        return scrollHelper.getScrollState();
    }

    public void addOnPageChangeListener(@NonNull PageChangeCallback callback) {
        externalCallbacks.addCallback(callback);
    }

    /**
     * Splits the fractional scroll position into a page and an offset; for example, 2.25 with an
     * 880 px page gives position 2, offset 0.25 and 220 px. Returns early when no transformer is
     * set.
     */
    public void dispatchTransformPages() {
        if (transformerController.getPageTransformer() == null) {
            return;
        }

        final double relative = scrollHelper.getRelativeScrollPosition();
        int position = (int) relative;
        float positionOffset = (float) (relative - position);
        int positionOffsetPx = Math.round(getPageSize() * positionOffset);
        transformerController.onPageScrolled(position, positionOffset, positionOffsetPx);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        scrollToItem(item, smoothScroll);
    }

    /**
     * Returns on a null or empty adapter and clamps the target into the adapter's range. While a
     * scroll runs, the distance is measured from the fractional scroll position rather than from
     * currentItem. Targets more than 3 pages away first jump to 3 pages short: from 0 to 10 it
     * jumps to 7, then the smooth scroll to 10 is posted to run after this call returns.
     */
    void scrollToItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        if (adapter.getItemCount() <= 0) {
            return;
        }

        item = Math.max(item, 0);
        item = Math.min(item, adapter.getItemCount() - 1);

        if (item == currentItem && scrollHelper.isIdle()) {
            return;
        }

        // When the target is the same item and a scroll is running, a smooth request is ignored,
        // while an instant one continues below and jumps back onto the item.
        if (item == currentItem && smoothScroll) {
            return;
        }

        double previousItem = currentItem;
        // currentItem changes before the scroll starts, so it names the target while the scroll is
        // still running.
        currentItem = item;

        if (!scrollHelper.isIdle()) {
            previousItem = scrollHelper.getRelativeScrollPosition();
        }

        scrollHelper.notifyProgrammaticScroll(item, smoothScroll);
        if (!smoothScroll) {
            recyclerView.scrollToPosition(item);
            return;
        }

        // Smooth scroll
        double threeItems = DEFAULT_PAGE_COUNT + 1.0;
        if (Math.abs(item - previousItem) > threeItems) {
            recyclerView.scrollToPosition(item > previousItem ? (item - 3) : (item + 3));
            recyclerView.post(new SmoothScrollTask(item, this.recyclerView));
        } else {
            recyclerView.smoothScrollToPosition(item);
        }
    }

    public void removeOnPageChangeListener(@NonNull PageChangeCallback callback) {
        externalCallbacks.removeCallback(callback);
    }

    /**
     * From ACTION_DOWN until ACTION_UP or ACTION_CANCEL, asks the parent not to intercept, so an
     * outer scrolling container does not take the swipe. It always returns false, so the touch
     * still reaches the recycler.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() instanceof ViewGroup) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                if (getParent() instanceof ViewGroup) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return false;
    }

    /**
     * Places the recycler at its measured size at the top-start of the area inside the padding.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childWidth = recyclerView.getMeasuredWidth();
        final int childHeight = recyclerView.getMeasuredHeight();

        containerRect.left = getPaddingLeft();
        containerRect.right = (r - l - getPaddingRight());
        containerRect.top = getPaddingTop();
        containerRect.bottom = (b - t - getPaddingBottom());

        Gravity.apply(Gravity.TOP | Gravity.START, childWidth, childHeight, containerRect, outRect);
        recyclerView.layout(outRect.left, outRect.top, outRect.right, outRect.bottom);

        // An adapter change is resolved only after the recycler has been laid out, since the
        // snapped view depends on the new layout.
        if (pendingUpdate) {
            updateCurrentItem();
        }
    }

    /**
     * Funnels every range event into onChanged; the range methods are final, so a subclass only
     * supplies onChanged.
     */
    private abstract static class ItemChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onChanged();
        }

        @Override
        public abstract void onChanged();

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    /**
     * measureChild subtracts this view's padding from the specs. Here the padding is added back,
     * both sizes are raised to the suggested minimum, and they are resolved against the specs with
     * the child's too-small state bits carried along.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the ChallengeMedalRecyclerView handle everything
        measureChild(recyclerView, widthMeasureSpec, heightMeasureSpec);

        int width = recyclerView.getMeasuredWidth();
        int height = recyclerView.getMeasuredHeight();
        int childState = recyclerView.getMeasuredState();

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();

        int measuredWidth = Math.max(width, getSuggestedMinimumWidth());
        int measuredHeight = Math.max(height, getSuggestedMinimumHeight());

        setMeasuredDimension(resolveSizeAndState(measuredWidth, widthMeasureSpec, childState), resolveSizeAndState(measuredHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    /**
     * Only stores the restored item and adapter state; they take effect when applyPendingItem runs
     * at the end of dispatchRestoreInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        pendingItem = ss.savedItem;
        pendingState = ss.adapterState;
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.recyclerViewId = recyclerView.getId();

        // A restored item that has not been applied yet is saved in place of currentItem, so
        // saving before an adapter arrives does not lose it.
        ss.savedItem = (pendingItem == NO_POSITION) ? currentItem : pendingItem;

        if (pendingState != null) {
            ss.adapterState = pendingState;
        }

        return ss;
    }

    /**
     * currentItem is reset to 0 before a pending item is applied, so a restored item overrides the
     * reset. The observer moves from the old adapter to the new one; a null adapter only
     * unregisters.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        unregisterDataObserver(recyclerView.getAdapter());
        recyclerView.setAdapter(adapter);

        currentItem = 0;
        applyPendingItem();
        registerDataObserver(adapter);
    }

    public void setHorizontalFlingFriction(float friction) {
        recyclerView.setHorizontalFlingFriction(friction);
    }

    /**
     * Accepts -1 or any positive count, so 0 or -2 throw. requestLayout makes PageLayoutManager
     * recompute the extra space.
     */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenPageLimit = limit;
        recyclerView.requestLayout();
    }

    /**
     * A non-null transformer turns off item animations, and the original animator is saved only
     * the first time; null puts that animator back. This toggling runs even when the transformer
     * is unchanged. A new transformer is applied at once to the current scroll position.
     */
    public void setPageTransformer(@Nullable PageTransformer transformer) {
        if (transformer != null) {
            if (!animatorSaved) {
                savedItemAnimator = recyclerView.getItemAnimator();
                animatorSaved = true;
            }
            recyclerView.setItemAnimator(null);
        } else {
            if (animatorSaved) {
                recyclerView.setItemAnimator(savedItemAnimator);
                savedItemAnimator = null;
                animatorSaved = false;
            }
        }

        if (transformer == transformerController.getPageTransformer()) {
            return;
        }

        transformerController.setPageTransformer(transformer);
        dispatchTransformPages();
    }

    /**
     * Posted by scrollToItem to start the smooth scroll after the instant jump.
     */
    private static class SmoothScrollTask implements Runnable {

        private final int position;
        private final RecyclerView recyclerView;

        SmoothScrollTask(int position, RecyclerView recyclerView) {
            this.position = position;
            this.recyclerView = recyclerView;
        }

        @Override
        public void run() {
            recyclerView.smoothScrollToPosition(position);
        }

    }

    /**
     * Asks the recycler's locate helper for the snapped view. Only when the scroll is idle and
     * that view's position differs from currentItem does it dispatch onPageSelected through
     * pageCallbacks, which also updates currentItem. pendingUpdate is cleared only when a snap
     * view is found, so a missing helper or view leaves it set for the next layout.
     */
    void updateCurrentItem() {
        COUIFlingLocateHelper locator = recyclerView.getLocateHelper();
        if (locator == null) {
            LogUtils2.error(TAG, "updateCurrentItem: locateHelper = null");
            return;
        }

        View view = locator.findSnapView(layoutManager);
        if (view == null) {
            return;
        }

        // Manual scroll callback
        int newPosition = layoutManager.getPosition(view);
        if (newPosition != currentItem && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            pageCallbacks.onPageSelected(newPosition);
        }

        pendingUpdate = false;
    }

    /**
     * writeToParcel and readFromParcel must keep the same field order: recycler id, item, adapter
     * state.
     */
    static class SavedState extends BaseSavedState {

        int recyclerViewId;
        int savedItem;
        Parcelable adapterState;

        SavedState(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);

            readFromParcel(parcel, loader);
        }

        SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private void readFromParcel(Parcel parcel, ClassLoader loader) {
            recyclerViewId = parcel.readInt();
            savedItem = parcel.readInt();
            adapterState = parcel.readParcelable(loader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(recyclerViewId);
            out.writeInt(savedItem);
            out.writeParcelable(adapterState, flags);
        }

        /**
         * The plain createFromParcel passes a null class loader.
         */
        public static final Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return createFromParcel(in, null);
            }

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
