// Stand-in for the vendor crypto SDK's CBOR byte string (major type 2).
package com.ixsalin.cryptography.util.cbor;

public class CborByteString {
    private final byte[] bytes;

    public CborByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
