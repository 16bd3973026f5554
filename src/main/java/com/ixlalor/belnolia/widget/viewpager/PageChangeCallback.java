/*
 * Base class for page event listeners. Every method is an empty default, so subclasses override
 * only the events they need.
 */
package com.ixlalor.belnolia.widget.viewpager;

import androidx.annotation.Px;

public abstract class PageChangeCallback {

    public @interface ScrollState {}

    public void onPageScrollStateChanged(@ScrollState int state) {
    }

    public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

}
