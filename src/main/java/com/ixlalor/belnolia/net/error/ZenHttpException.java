/*
 * HTTP failure whose message shows the status taken from the code's low 16 bits, for example 404.
 */
package com.ixlalor.belnolia.net.error;

public class ZenHttpException extends ZenException {

    public ZenHttpException(int code) {
        super(code, "Error HTTP status codes, code: " + (code & 0xFFFF));
    }

    public ZenHttpException(int code, String message) {
        super(code, message);
    }

}
