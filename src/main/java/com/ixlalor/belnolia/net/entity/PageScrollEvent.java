package com.ixlalor.belnolia.net.entity;

/**
 * Posted on EventBus while the home screen's theme pager moves: state 1 while it is dragged, 0 once
 * it is idle again.
 */
public class PageScrollEvent {
    public int state;
}
