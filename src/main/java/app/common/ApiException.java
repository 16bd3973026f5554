/*
 * Checked exception with an optional message and cause; each constructor hands its arguments to
 * the matching Exception constructor.
 */
package app.common;

public class ApiException extends Exception {

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
