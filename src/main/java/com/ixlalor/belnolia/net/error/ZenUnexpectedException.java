/*
 * Catch-all failure tagged ZEN_UNEXPECTED_ERROR, whose code is -1, used for errors that fit no
 * other category.
 */
package com.ixlalor.belnolia.net.error;

public class ZenUnexpectedException extends ZenException {

    public ZenUnexpectedException() {
        super(ErrorCode.ZEN_UNEXPECTED_ERROR.mCode, "Unexpected error.");
    }

    public ZenUnexpectedException(String message) {
        super(ErrorCode.ZEN_UNEXPECTED_ERROR.mCode, message);
    }

}
