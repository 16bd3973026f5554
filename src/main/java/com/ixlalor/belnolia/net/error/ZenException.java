/*
 * Base checked exception carrying an int code from ErrorCode. setCause returns this, so a cause
 * can be chained at construction.
 */
package com.ixlalor.belnolia.net.error;

public abstract class ZenException extends Exception {

    protected final int mErrorCode;

    public ZenException(int errorCode) {
        super();
        mErrorCode = errorCode;
    }

    public ZenException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public ZenException setCause(Throwable throwable) {
        // initCause may be called only once, and only because neither constructor sets a cause.
        this.initCause(throwable);
        return this;
    }

}
