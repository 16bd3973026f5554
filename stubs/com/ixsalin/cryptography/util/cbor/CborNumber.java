// Stand-in for the vendor crypto SDK's CBOR integer (major types 0 and 1): an int stays an Integer
// and a long a Long through encode and decode.
package com.ixsalin.cryptography.util.cbor;

public class CborNumber {
    private final Number value;

    public CborNumber(int value) {
        this.value = value;
    }

    public CborNumber(long value) {
        this.value = value;
    }

    public Number getValue() {
        return value;
    }
}
