package com.ixsalin.cryptography.noiseprotocol.entity;

/**
 * NoiseSessionState always restores its cipher states in RANDOM_IV mode.
 */
public enum IvMode {
    DEFAULT,	    ///< Use the default mode for the cipher
    EXPLICIT_NONCE, ///< The IV contains an explicit nonce value
    RANDOM_IV,      ///< Randomly generated IV
    TIME_XOR_IV,
}
