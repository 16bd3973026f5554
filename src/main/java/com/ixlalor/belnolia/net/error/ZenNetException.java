/*
 * Connection failure, tagged ZEN_NET_ERROR by both constructors, with an optional custom message.
 */
package com.ixlalor.belnolia.net.error;

public class ZenNetException extends ZenException {

    public ZenNetException() {
        super(ErrorCode.ZEN_NET_ERROR.mCode, "Network connection error.");
    }

    public ZenNetException(String message) {
        super(ErrorCode.ZEN_NET_ERROR.mCode, message);
    }
}
