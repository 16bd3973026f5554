/*
 * Gives each handshake pattern a fixed array of short tokens, looked up by getTokens, and tells
 * whether a pattern uses a pre-shared key. Each array is split by TOKEN_END into a part before and
 * a part after it, with NONE at positions that hold no token.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

public class HandshakeTokens {
    public static final short NONE = -1;
    public static final short TOKEN_E = 1;
    public static final short TOKEN_S = 2;

    public static final short TOKEN_EE = 3;
    public static final short TOKEN_ES = 4;
    public static final short TOKEN_SE = 5;
    public static final short TOKEN_SS = 6;

    public static final short TOKEN_PSK = 15;
    /**
     * 255 lies above every other token value, so it cannot collide with a real token.
     */
    public static final short TOKEN_END = 255; // special

    private static final short[] nnTokens = new short[] {
            NONE,
            NONE,
            TOKEN_S,

            TOKEN_END,

            TOKEN_S,
            TOKEN_EE,

    };

    private static final short[] nkTokens = new short[] {
            NONE,
            TOKEN_E,
            TOKEN_S,
            TOKEN_ES,

            TOKEN_END,

            TOKEN_S,
            TOKEN_EE,
    };

    private static final short[] kkTokens = new short[] {
            TOKEN_E,
            TOKEN_E,
            TOKEN_S,
            TOKEN_ES,
            TOKEN_SS,

            TOKEN_END,

            TOKEN_S,
            TOKEN_EE,
            TOKEN_SE,
    };

    private static final short[] ikTokens = new short[] {
            NONE,
            TOKEN_E,
            TOKEN_S,
            TOKEN_ES,
            TOKEN_E,
            TOKEN_SS,

            TOKEN_END,

            TOKEN_S,
            TOKEN_EE,
            TOKEN_SE,
    };

    private static final short[] ixTokens = new short[] {
            NONE,
            NONE,
            TOKEN_S,
            TOKEN_E,

            TOKEN_END,

            TOKEN_S,
            TOKEN_EE,
            TOKEN_SE,
            TOKEN_E,
            TOKEN_ES
    };

    private static final short[] nnPskTokens = new short[] {
            NONE,
            NONE,
            TOKEN_PSK,
            TOKEN_S,

            TOKEN_END,

            TOKEN_S,
            TOKEN_EE,
    };

    private HandshakeTokens() { }

    /**
     * Matches on the enum constant name and is case-sensitive, so NNpsk0 is the only current
     * pattern for which this returns true; a new pattern counts as psk only if its name contains
     * lowercase "psk".
     */
    public static boolean isPsk(HandshakePattern handshakePattern) {
        return handshakePattern.name().contains("psk");
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the tokens
     * for every later caller; no current constant reaches the default null.
     */
    public static short[] getTokens(HandshakePattern handshakePattern) {
        switch (handshakePattern) {
            case NN: return nnTokens;
            case NK: return nkTokens;
            case KK: return kkTokens;
            case IK: return ikTokens;
            case IX: return ixTokens;
            case NNpsk0: return nnPskTokens;
            default: return null;
        }
    }
}
