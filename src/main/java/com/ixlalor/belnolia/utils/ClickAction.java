package com.ixlalor.belnolia.utils;

/**
 * The tap action of a policy text piece, as ExAnnouncementActivity names it: a Callback2 whose
 * run() is onClick().
 */
public interface ClickAction extends Callback2 {
    void onClick();

    @Override
    default void run() {
        onClick();
    }
}
