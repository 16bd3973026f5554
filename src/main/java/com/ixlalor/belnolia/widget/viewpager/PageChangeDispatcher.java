/*
 * Sends each page event to its registered callbacks in insertion order. Because it is a
 * PageChangeCallback itself, one dispatcher can be registered inside another.
 */
package com.ixlalor.belnolia.widget.viewpager;

import androidx.annotation.NonNull;
import androidx.annotation.Px;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PageChangeDispatcher extends PageChangeCallback {

    @NonNull
    private final List<PageChangeCallback> callbacks;

    /**
     * sizeHint only sets the list's initial capacity; the list still grows past it.
     */
    public PageChangeDispatcher(int sizeHint) {
        callbacks = new ArrayList<>(sizeHint);
    }

    /**
     * Turns the iterator's ConcurrentModificationException, raised when a callback adds or removes
     * callbacks during dispatch, into an IllegalStateException that keeps the original as its
     * cause.
     */
    private void throwConcurrentModification(ConcurrentModificationException parent) {
        throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", parent);
    }

    @Override
    public void onPageScrollStateChanged(@PageChangeCallback.ScrollState int state) {
        try {
            for (PageChangeCallback callback : callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            throwConcurrentModification(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
        try {
            for (PageChangeCallback callback : callbacks) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            throwConcurrentModification(e);
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            for (PageChangeCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            throwConcurrentModification(e);
        }
    }

    /**
     * Duplicates are kept, so a callback added twice gets each event twice; removeCallback drops
     * one occurrence per call.
     */
    public void addCallback(PageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(PageChangeCallback callback) {
        callbacks.remove(callback);
    }

}
