/*
 * Failure reported by a server status; the caller supplies the code, such as ZEN_ARG_ERROR.
 */
package com.ixlalor.belnolia.net.error;

public class ZenProtocolException extends ZenException {

    public ZenProtocolException(int code) {
        super(code, "Missing required arguments or arguments error.");
    }

    public ZenProtocolException(int code, String message) {
        super(code, message);
    }

}
