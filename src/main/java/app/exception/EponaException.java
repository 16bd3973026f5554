package app.exception;

/**
 * Thrown by the Epona-backed system APIs when the OS version does not offer the call. This is a checked
 * exception, so callers must catch or declare it.
 */
public class EponaException extends Exception {

    public EponaException() {
        super("The OS version does not support this call");
    }
}
