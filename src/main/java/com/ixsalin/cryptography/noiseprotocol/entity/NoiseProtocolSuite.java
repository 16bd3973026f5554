/*
 * Enumerates the supported protocol combinations, each tying a handshake pattern to a curve, a
 * cipher and a hash. Constant names spell these four parts in order. Every pattern appears twice,
 * once with AESGCM and once with AESCTR, and all twelve use SECP256R1 and SHA256. The pattern
 * leads to HandshakeTokens.getTokens, the cipher to key and IV lengths, and the curve to its curve
 * name.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

public enum NoiseProtocolSuite {

    /**
     * Example: this constant gives pattern NN, whose getTokens array is nnTokens, and cipher
     * AESGCM with key length 32 and IV length 12.
     */
    NOISE_NN_SECP256R1_AESGCM_SHA256    (HandshakePattern.NN, EllipticCurve.SECP256R1, CipherAlgorithm.AESGCM, HashAlgorithm.SHA256),
    NOISE_NN_SECP256R1_AESCTR_SHA256    (HandshakePattern.NN, EllipticCurve.SECP256R1, CipherAlgorithm.AESCTR, HashAlgorithm.SHA256),

    NOISE_NK_SECP256R1_AESGCM_SHA256    (HandshakePattern.NK, EllipticCurve.SECP256R1, CipherAlgorithm.AESGCM, HashAlgorithm.SHA256),
    NOISE_NK_SECP256R1_AESCTR_SHA256    (HandshakePattern.NK, EllipticCurve.SECP256R1, CipherAlgorithm.AESCTR, HashAlgorithm.SHA256),

    NOISE_KK_SECP256R1_AESGCM_SHA256    (HandshakePattern.KK, EllipticCurve.SECP256R1, CipherAlgorithm.AESGCM, HashAlgorithm.SHA256),
    NOISE_KK_SECP256R1_AESCTR_SHA256    (HandshakePattern.KK, EllipticCurve.SECP256R1, CipherAlgorithm.AESCTR, HashAlgorithm.SHA256),

    NOISE_IK_SECP256R1_AESGCM_SHA256    (HandshakePattern.IK, EllipticCurve.SECP256R1, CipherAlgorithm.AESGCM, HashAlgorithm.SHA256),
    NOISE_IK_SECP256R1_AESCTR_SHA256    (HandshakePattern.IK, EllipticCurve.SECP256R1, CipherAlgorithm.AESCTR, HashAlgorithm.SHA256),

    NOISE_IX_SECP256R1_AESGCM_SHA256    (HandshakePattern.IX, EllipticCurve.SECP256R1, CipherAlgorithm.AESGCM, HashAlgorithm.SHA256),
    NOISE_IX_SECP256R1_AESCTR_SHA256    (HandshakePattern.IX, EllipticCurve.SECP256R1, CipherAlgorithm.AESCTR, HashAlgorithm.SHA256),

    NOISE_NNpsk0_SECP256R1_AESGCM_SHA256(HandshakePattern.NNpsk0, EllipticCurve.SECP256R1, CipherAlgorithm.AESGCM, HashAlgorithm.SHA256),
    NOISE_NNpsk0_SECP256R1_AESCTR_SHA256(HandshakePattern.NNpsk0, EllipticCurve.SECP256R1, CipherAlgorithm.AESCTR, HashAlgorithm.SHA256),

    ;

    private final HandshakePattern pattern;
    private final EllipticCurve curve;
    private final CipherAlgorithm cipher;
    private final HashAlgorithm hash;

    /**
     * A new suite needs only a new constant, but a new pattern also needs a case in
     * HandshakeTokens.getTokens, or that lookup returns null.
     */
    NoiseProtocolSuite(HandshakePattern pattern, EllipticCurve curve, CipherAlgorithm cipher, HashAlgorithm hash) {
        this.pattern = pattern;
        this.curve = curve;
        this.cipher = cipher;
        this.hash = hash;
    }

    public CipherAlgorithm getCipher() {
        return cipher;
    }

    public EllipticCurve getCurve() {
        return curve;
    }

    public HandshakePattern getPattern() {
        return pattern;
    }

    public HashAlgorithm getHash() {
        return hash;
    }
}
