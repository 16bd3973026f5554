/*
 * Menu model for the navigation bars: each item added through it is made exclusively checkable,
 * and every attempt to add a submenu fails with an exception.
 */
package com.garberex.appcompat.bottomnavigation;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Menu implementation for the navigation views. Submenus are not supported.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class COUINavigationMenu extends MenuBuilder {
    /**
     * The maximum number of icon menu items to show in COUINavigationbar.
     */
    public static final int MAX_ITEM_COUNT = 7;

    public static final int MAX_ITEM_COUNT_MEDIUM = 6;

    public static final int MAX_ITEM_COUNT_SMALL = 5;

    public COUINavigationMenu(Context context) {
        super(context);
    }

    @Override
    protected MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
        // Item-change dispatch is paused so that adding the item and marking it exclusively
        // checkable reach listeners as one change once dispatch resumes.
        stopDispatchingItemsChanged();
        MenuItem item = super.addInternal(group, id, categoryOrder, title);
        // Exclusive checking makes items act like radio buttons within their group, so checking
        // one unchecks the others.
        if (item instanceof MenuItemImpl) {
            ((MenuItemImpl) item).setExclusiveCheckable(true);
        }
        startDispatchingItemsChanged();
        return item;
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // Every call fails, whatever its arguments, so items always stay at one level.
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}
