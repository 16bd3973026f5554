/*
 * Lists handshake patterns; HandshakeTokens maps each one to a token array.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

public enum HandshakePattern {
    NN,
    NK,
    KK,
    IK,
    IX,
    NNpsk0,
}
