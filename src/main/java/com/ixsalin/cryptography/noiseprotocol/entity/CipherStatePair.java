/*
 * Holds the send and receive CipherState of one session; swap exchanges their roles and wipe
 * destroys both.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

import com.ixsalin.cryptography.noiseprotocol.CipherState;

public class CipherStatePair {

    public CipherStatePair(CipherState sendState, CipherState recvState) {
        this.sendState = sendState;
        this.recvState = recvState;
    }

    /**
     * Destroys each state and sets it to null, so repeat calls do nothing, but both getters return
     * null afterwards.
     */
    public void wipe() {
        if (sendState != null) {
            sendState.destroy();
            sendState = null;
        }
        if (recvState != null) {
            recvState.destroy();
            recvState = null;
        }
    }

    private CipherState sendState;
    private CipherState recvState;

    public CipherState getRecvState() {
        return recvState;
    }

    public CipherState getSendState() {
        return sendState;
    }

    /**
     * After a swap the former receive state is used for sending and the former send state for
     * receiving.
     */
    public void swap() {
        CipherState temp = sendState;
        sendState = recvState;
        recvState = temp;
    }
}
