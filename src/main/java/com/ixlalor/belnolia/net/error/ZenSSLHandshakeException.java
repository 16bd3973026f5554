/*
 * TLS handshake failure tagged ZEN_SSL_ERROR. The default message blames the device clock,
 * matching a certificate that is not yet valid.
 */
package com.ixlalor.belnolia.net.error;

public class ZenSSLHandshakeException extends ZenException {

    public ZenSSLHandshakeException() {
        super(ErrorCode.ZEN_SSL_ERROR.mCode, "The date and time of the device is incorrect.");
    }

    public ZenSSLHandshakeException(String message) {
        super(ErrorCode.ZEN_SSL_ERROR.mCode, message);
    }

}
