package com.ixlalor.belnolia.net.entity;

import com.ixlalor.belnolia.net.account.SyncStatus;

/**
 * Posted on EventBus when the account sign-in or its sync moves on; message tells why it failed.
 */
public class LoginEvent {
    public SyncStatus status;
    public String message;

    public LoginEvent(SyncStatus status, String message) {
        this.status = status;
        this.message = message;
    }
}
