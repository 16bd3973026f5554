/*
 * Maps each supported symmetric cipher to a key length, an IV length and the CipherSpec
 * transformation that runs it; callers read all three through the getters.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

import com.ixsalin.cryptography.entity.CipherSpec;

public enum CipherAlgorithm {
    /**
     * GCM pairs with IV length 12 and CTR with 16, while both share key length 32.
     */
    AESGCM(32, 12, CipherSpec.Transformation.AES_GCM_NoPadding),
    AESCTR(32, 16, CipherSpec.Transformation.AES_CTR_NoPadding),
    ;

    private final int keyLength;
    private final int ivLength;
    private final CipherSpec.Transformation cipher;
    CipherAlgorithm(int keyLength, int ivLength, CipherSpec.Transformation cipher) {
        this.keyLength = keyLength;
        this.ivLength = ivLength;
        this.cipher = cipher;
    }

    public CipherSpec.Transformation getCipher() {
        return cipher;
    }

    public int getIvLength() {
        return ivLength;
    }

    public int getKeyLength() {
        return keyLength;
    }
}
