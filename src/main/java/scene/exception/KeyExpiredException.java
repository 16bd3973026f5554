/*
 * Checked exception; scene "a" gives the message "key for Scene(a) is expired."
 */
package scene.exception;

public class KeyExpiredException extends Exception {
    public KeyExpiredException(String scene) {
        super("key for Scene(" + scene + ") is expired.");
    }
}
