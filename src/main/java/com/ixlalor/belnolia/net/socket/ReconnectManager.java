package com.ixlalor.belnolia.net.socket;

import com.ixlalor.belnolia.utils.AppLog;

/**
 * Counts the heartbeat's reconnects of the room socket since the service started.
 */
public class ReconnectManager {
    private static final ReconnectManager INSTANCE = new ReconnectManager();
    private int attempts;

    public static ReconnectManager getInstance() {
        return INSTANCE;
    }

    public static void init() {
        INSTANCE.attempts = 0;
        SocketManager.getInstance().connect();
    }

    public void reconnect() {
        attempts++;
        AppLog.info("ReconnectManager", "reconnect:" + attempts);
    }
}
