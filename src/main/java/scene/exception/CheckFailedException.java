/*
 * Checked exception whose message appends ", please check." to the given parameter text.
 */
package scene.exception;

public class CheckFailedException extends Exception {
    public CheckFailedException(String param) {
        super(param + ", please check.");
    }
}
