/*
 * Each code packs the flag 1 << 24 with a category in bits 16 to 23 and a detail in the low bits.
 * from maps an int back to its constant.
 */
package com.ixlalor.belnolia.net.error;

public enum ErrorCode {

    NO_ERROR(0),

    // code logic error
    ZEN_ARG_ERROR(1 << 24 | 1 << 16 | 1),
    ZEN_PERIOD_ERROR(1 << 24 | 1 << 16 | 2),
    ZEN_INVALID_ERROR(1 << 24 | 1 << 16 | 3),

    // http error
    ZEN_HTTP_ERROR(1 << 24 | 2 << 16),

    // connection exception
    ZEN_NET_ERROR(1 << 24 | 3 << 16),

    // permission denied
    ZEN_PERMISSION_ERROR(1 << 24 | 4 << 16),

    // tls/ssl
    ZEN_SSL_ERROR(1 << 24 | 5 << 16),

    // unexpected error
    ZEN_UNEXPECTED_ERROR(-1);

    public final int mCode;

    ErrorCode(int code) {
        mCode = code;
    }

    public static ErrorCode from(int code) {
        for (ErrorCode errorCode : values()) {
           if (errorCode == ZEN_HTTP_ERROR) {
               // HTTP codes carry the status in the low 16 bits, which are masked off here; for
               // example 0x010201F4 (status 500) masks to 0x01020000 and matches.
               if ((code & ~0xFFFF) == ZEN_HTTP_ERROR.mCode) {
                   return errorCode;
               }
           } else {
               if (errorCode.mCode == code)
                   return errorCode;
           }
        }
        // Codes matching no constant return null.
        return null;
    }
}
