package com.ixlalor.belnolia.net.account;

/**
 * State of the account sign-in and data sync that the older screens follow through LoginEvent.
 */
public enum SyncStatus {
    LOGGED,
    FINISH,
    ERROR
}
