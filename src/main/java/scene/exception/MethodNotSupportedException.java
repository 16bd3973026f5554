/*
 * Checked exception; method "a" gives "Method(a) not supported in current scene."
 */
package scene.exception;

public class MethodNotSupportedException extends Exception {
    public MethodNotSupportedException(String method) {
        super("Method(" + method + ") not supported in current scene.");
    }
}
