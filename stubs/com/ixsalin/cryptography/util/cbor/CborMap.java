// Stand-in for the vendor crypto SDK's CBOR map (major type 5) with text keys, byte string and
// integer values. A Long is written with an 8-byte argument so that it decodes as a Long again.
package com.ixsalin.cryptography.util.cbor;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class CborMap extends LinkedHashMap<String, Object> {

    public byte[] encode() throws CborException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeHead(out, 5, size(), false);
        for (Map.Entry<String, Object> entry : entrySet()) {
            byte[] key = entry.getKey().getBytes(StandardCharsets.UTF_8);
            writeHead(out, 3, key.length, false);
            out.write(key, 0, key.length);
            Object value = entry.getValue();
            if (value instanceof CborByteString) {
                byte[] bytes = ((CborByteString) value).getBytes();
                writeHead(out, 2, bytes.length, false);
                out.write(bytes, 0, bytes.length);
            } else if (value instanceof CborNumber) {
                Number number = ((CborNumber) value).getValue();
                long n = number.longValue();
                boolean wide = number instanceof Long;
                if (n >= 0) {
                    writeHead(out, 0, n, wide);
                } else {
                    writeHead(out, 1, -1 - n, wide);
                }
            } else {
                throw new CborException("unsupported value for " + entry.getKey());
            }
        }
        return out.toByteArray();
    }

    private static void writeHead(ByteArrayOutputStream out, int major, long arg, boolean wide) {
        int type = major << 5;
        if (!wide && arg < 24) {
            out.write(type | (int) arg);
            return;
        }
        int size;
        if (wide || arg > 0xFFFFFFFFL) {
            out.write(type | 27);
            size = 8;
        } else if (arg > 0xFFFF) {
            out.write(type | 26);
            size = 4;
        } else if (arg > 0xFF) {
            out.write(type | 25);
            size = 2;
        } else {
            out.write(type | 24);
            size = 1;
        }
        for (int i = size - 1; i >= 0; i--) {
            out.write((int) (arg >>> (8 * i)) & 0xFF);
        }
    }
}
