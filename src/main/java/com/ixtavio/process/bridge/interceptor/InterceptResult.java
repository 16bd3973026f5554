/*
 * Outcome of an interception: a code and a message, where any non-zero code means the call was
 * intercepted.
 */
package com.ixtavio.process.bridge.interceptor;

public class InterceptResult {

    /**
     * Shared pass-through result with code 0 and an empty message, so isIntercepted() returns
     * false.
     */
    public static final InterceptResult DEFAULT = new InterceptResult();
    final int code;
    final String message;

    public InterceptResult() {
        this.code = 0;
        this.message = "";
    }

    public InterceptResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Example: new InterceptResult(3, "x") gives true; DEFAULT gives false.
     */
    public boolean isIntercepted() {
        return code != 0;
    }

    @Override
    public String toString() {
        return "InterceptResult{"
                + "code=" + code
                + ", message='" + message + '\''
                + '}';
    }
}
