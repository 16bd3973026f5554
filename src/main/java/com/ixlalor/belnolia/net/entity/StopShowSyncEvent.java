package com.ixlalor.belnolia.net.entity;

/**
 * Posted on EventBus when an account sync ends.
 */
public class StopShowSyncEvent {
}
