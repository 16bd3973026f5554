package com.ixlalor.belnolia.net.entity;

/**
 * Posted on EventBus when an account sync starts, so the open screen shows the sync dialog.
 */
public class StartShowSyncEvent {
}
