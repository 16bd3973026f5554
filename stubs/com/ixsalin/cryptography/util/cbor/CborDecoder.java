// Stand-in for the vendor crypto SDK's CBOR decoder: reads one map as CborMap writes it.
package com.ixsalin.cryptography.util.cbor;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class CborDecoder {

    private final byte[] data;
    private int pos;
    /** Byte count of the last head's argument: 8 marks a Long. */
    private int argSize;

    private CborDecoder(byte[] data) {
        this.data = data;
    }

    public static CborMap decode(byte[] cbor) throws CborException {
        if (cbor == null) {
            throw new CborException("no data");
        }
        CborDecoder decoder = new CborDecoder(cbor);
        CborMap map = new CborMap();
        long count = decoder.readArg(5);
        for (long i = 0; i < count; i++) {
            String key = new String(decoder.readBytes(3), StandardCharsets.UTF_8);
            map.put(key, decoder.readValue());
        }
        if (decoder.pos != cbor.length) {
            throw new CborException("trailing data");
        }
        return map;
    }

    private int peek() throws CborException {
        if (pos >= data.length) {
            throw new CborException("unexpected end of data");
        }
        return data[pos] & 0xFF;
    }

    private Object readValue() throws CborException {
        int major = peek() >> 5;
        if (major == 2) {
            return new CborByteString(readBytes(2));
        }
        if (major == 0 || major == 1) {
            long arg = readArg(major);
            long n = major == 0 ? arg : -1 - arg;
            if (argSize == 8 || n != (int) n) {
                return new CborNumber(n);
            }
            return new CborNumber((int) n);
        }
        throw new CborException("unsupported major type " + major);
    }

    private byte[] readBytes(int major) throws CborException {
        long length = readArg(major);
        if (length > data.length - pos) {
            throw new CborException("unexpected end of data");
        }
        byte[] bytes = Arrays.copyOfRange(data, pos, pos + (int) length);
        pos += (int) length;
        return bytes;
    }

    private long readArg(int major) throws CborException {
        int head = peek();
        pos++;
        if (head >> 5 != major) {
            throw new CborException("expected major type " + major + " but was " + (head >> 5));
        }
        int info = head & 0x1F;
        if (info < 24) {
            argSize = 0;
            return info;
        }
        if (info > 27) {
            throw new CborException("unsupported additional info " + info);
        }
        argSize = 1 << (info - 24);
        long arg = 0;
        for (int i = 0; i < argSize; i++) {
            arg = (arg << 8) | peek();
            pos++;
        }
        return arg;
    }
}
