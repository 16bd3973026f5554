// Stand-in for the vendor crypto SDK's noise cipher state: holds the key of one direction until destroyed.
package com.ixsalin.cryptography.noiseprotocol;

import com.ixsalin.cryptography.noiseprotocol.entity.CipherAlgorithm;
import com.ixsalin.cryptography.noiseprotocol.entity.IvMode;

import java.util.Arrays;

public class CipherState {

    private final CipherAlgorithm algorithm;
    private byte[] key;

    public CipherState(CipherAlgorithm algorithm, IvMode ivMode) {
        this.algorithm = algorithm;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        if (key != null && key.length != algorithm.getKeyLength()) {
            throw new IllegalArgumentException("key length " + key.length + " for " + algorithm);
        }
        this.key = key;
    }

    /** Zeroes the key and forgets it. */
    public void destroy() {
        if (key != null) {
            Arrays.fill(key, (byte) 0);
            key = null;
        }
    }
}
