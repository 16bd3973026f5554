package com.ixlalor.belnolia.utils;

/**
 * The in-session screen registers here as the running session and unregisters when it ends;
 * nothing reads the mark, so none is kept.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void register() {
    }

    public void unregister() {
    }
}
