/*
 * Lets a user long-press the bottom action bar, one of its action menu items or the floating
 * action button, then slide the finger to switch ViewPager pages. The page index is the touch
 * x-position divided by an equal share of the tab bar's width per menu item. One static flag,
 * shared by every listener, records that a long press happened: each long-click listener sets it,
 * and ACTION_UP or ACTION_CANCEL from any touch listener clears it. While it is set, the bar's
 * background tint is dimmed to alpha 100, and it is put back to 255 on release.
 */
package com.google.android.material.tabbar;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomActionbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds only static state and one static binder, so it is never instantiated.
 */
public class TabQuickScrollUtils {
    // Set by a long press; while set, dragging selects the page under the finger.
    private static boolean mEnterMode = false;
    private TabQuickScrollUtils() {
    }

    /**
     * viewPager and tabBarView are required, while bottomActionbar and fab are each optional and
     * skipped when null. The setters replace any long-click or touch listener those views already
     * had. Every touch listener returns false, so the view's own touch handling still runs, and
     * that handling is what detects the long press that sets the flag.
     */
    public static void bindTabWithBottomActionbar(final ViewPager viewPager,
        final TabBarView tabBarView, final BottomActionbar bottomActionbar,
        final FloatingActionButton fab) {
        // Checked before any listener is attached, so a failed call leaves every view unchanged.
        if (viewPager == null || tabBarView == null) {
            throw new IllegalStateException("Can not be called from viewpager null or tabBarView null");
        }
        if (bottomActionbar != null) {
            bottomActionbar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mEnterMode = true;
                    // Tint alpha 100 out of 255 dims the bar to show that drag-to-select is armed.
                    bottomActionbar.setBackgroundTint(bottomActionbar.getBackgroundTint().withAlpha(100));
                    return false;
                }
            });
            bottomActionbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mEnterMode) {
                                // The x-coordinate is relative to the bar and is mapped onto the
                                // tab bar's slot widths. The cast applies to getX before the
                                // integer division. For example, a width of 1080 with 4 items
                                // gives slots of 270, and x = 600 gives 600 / 270 = 2, the third
                                // page.
                                int tabWidth = tabBarView.getWidth() / tabBarView.getMenu().size();
                                viewPager.setCurrentItem((int) event.getX() / tabWidth, true);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (mEnterMode) {
                                if (tabBarView != null) {
                                    int tabWidth = tabBarView.getWidth() / tabBarView.getMenu().size();
                                    viewPager.setCurrentItem((int) event.getX() / tabWidth, true);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        // CANCEL is handled like UP, so the flag and tint are restored even when a
                        // parent takes over the gesture.
                        case MotionEvent.ACTION_CANCEL:
                            mEnterMode = false;
                            bottomActionbar.setBackgroundTint(bottomActionbar.getBackgroundTint().withAlpha(255));
                            break;
                    }
                    return false;
                }
            });

            // Posting defers the search to a later pass of the main message loop rather than doing
            // it during this call, so the bar's menu views can be in place by then.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                for (int i = 0; i < bottomActionbar.getChildCount(); i++) {
                    View view = bottomActionbar.getChildAt(i);
                    // Only direct ActionMenuView children are searched, and inside them only
                    // direct ActionMenuItemView children. Other views get no handlers.
                    if (view instanceof ActionMenuView) {
                        ActionMenuView actionMenuView = (ActionMenuView) view;
                        for (int j = 0; j < actionMenuView.getChildCount(); j++) {
                            view = actionMenuView.getChildAt(j);
                            if (view instanceof ActionMenuItemView) {
                                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                                // Touches that start on an item are sent to the item, not to the
                                // bar, so each item repeats the bar's handlers.
                                actionMenuItemView.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()) {
                                            case MotionEvent.ACTION_DOWN:
                                                if (mEnterMode) {
                                                    int tabWidth = tabBarView.getWidth() / tabBarView.getMenu().size();
                                                    // getX is relative to the item, so adding the item's
                                                    // left edge turns it into a position in the menu
                                                    // view. For example, left 800 plus x 40 gives 840,
                                                    // and 840 / 270 = 3.
                                                    viewPager.setCurrentItem((int) (event.getX() + v.getLeft()) / tabWidth, true);
                                                }
                                                break;
                                            case MotionEvent.ACTION_MOVE:
                                                if (mEnterMode) {
                                                    if (tabBarView != null) {
                                                        int tabWidth = tabBarView.getWidth() / tabBarView.getMenu().size();
                                                        viewPager.setCurrentItem((int) (event.getX() + v.getLeft()) / tabWidth, true);
                                                    }
                                                }
                                                break;
                                            case MotionEvent.ACTION_UP:
                                            case MotionEvent.ACTION_CANCEL:
                                                mEnterMode = false;
                                                if (bottomActionbar != null) {
                                                    bottomActionbar.setBackgroundTint(bottomActionbar.getBackgroundTint().withAlpha(255));
                                                }
                                                break;
                                        }
                                        return false;
                                    }
                                });
                                actionMenuItemView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        // Arms the same shared flag as the bar's own long-click
                                        // listener.
                                        mEnterMode = true;
                                        bottomActionbar.setBackgroundTint(bottomActionbar.getBackgroundTint().withAlpha(100));
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                }
                }
            });
        }
        if (fab != null) {
            fab.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mEnterMode = true;
                    // The fab can arm the mode without a bar, and the tint is changed only when a
                    // bar exists.
                    if (bottomActionbar != null) {
                        bottomActionbar.setBackgroundTint(bottomActionbar.getBackgroundTint().withAlpha(100));
                    }
                    return false;
                }
            });
            fab.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mEnterMode) {
                                int tabWidth = tabBarView.getWidth() / tabBarView.getMenu().size();
                                // v.getLeft() is the fab's offset within its own parent, and
                                // adding it to getX maps the touch onto that parent's width before
                                // dividing by the slot width.
                                viewPager.setCurrentItem((int) (event.getX() + v.getLeft()) / tabWidth, true);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (mEnterMode) {
                                if (tabBarView != null) {
                                    int tabWidth = tabBarView.getWidth() / tabBarView.getMenu().size();
                                    viewPager.setCurrentItem((int) (event.getX() + v.getLeft()) / tabWidth, true);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // A release on the fab disarms the mode for every bound view.
                            mEnterMode = false;
                            if (bottomActionbar != null) {
                                bottomActionbar.setBackgroundTint(bottomActionbar.getBackgroundTint().withAlpha(255));
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }
}
