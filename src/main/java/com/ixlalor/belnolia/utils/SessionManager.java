package com.ixlalor.belnolia.utils;

/**
 * Marks whether an in-session screen is registered as the running session.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private boolean mRegistered;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register() {
        mRegistered = true;
    }

    public synchronized void unregister() {
        mRegistered = false;
    }
}
