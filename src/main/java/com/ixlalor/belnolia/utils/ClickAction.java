package com.ixlalor.belnolia.utils;

/**
 * The tap action of a policy text piece, as ExAnnouncementActivity names it; PolicyItem runs it
 * through its Callback2.
 */
public interface ClickAction {
    void onClick();
}
