package com.ixlalor.belnolia.net.entity;

/**
 * State of the white-noise player.
 */
public enum WhiteNoiseStatus {
    PLAYING,
    PAUSE,
    RELEASE
}
