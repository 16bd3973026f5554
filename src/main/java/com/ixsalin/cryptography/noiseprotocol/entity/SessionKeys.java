/*
 * Holds a raw private key and public key as byte arrays, each null until set; the setters keep the
 * given array references without copying.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

import com.ixsalin.cryptography.entity.KeyData;

public class SessionKeys implements KeyData {

    private byte[] privateKey = null;
    private byte[] publicKey = null;

    public byte[] getPublicKey() {
        return publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public void setPublicKey(byte[] key) {
        publicKey = key;
    }

    public void setPrivateKey(byte[] key) {
        privateKey = key;
    }
}
