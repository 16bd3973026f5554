package com.ixlalor.belnolia.net.util;

/**
 * Exception-related utilities.
 */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * Return the root cause of the given throwable. Return itself if the cause cannot be detected.
     */
    public static Throwable getRootCause(Throwable throwable){
        // Walks to the last non-null cause. A null argument throws NullPointerException.
        while (throwable.getCause() != null){
            throwable = throwable.getCause();
        }
        return throwable;
    }
}
