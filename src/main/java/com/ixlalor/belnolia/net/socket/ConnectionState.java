package com.ixlalor.belnolia.net.socket;

/**
 * Set when the room socket hears from the server; the heartbeat clears it on each tick, so a tick
 * that finds it false reconnects.
 */
public class ConnectionState {
    public static volatile boolean connected = false;
}
