// Stand-in for the vendor crypto SDK's CBOR error.
package com.ixsalin.cryptography.util.cbor;

public class CborException extends Exception {
    public CborException(String message) {
        super(message);
    }
}
