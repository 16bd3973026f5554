/*
 * Checked exception made from a scene name, as in "Scene(a) not found.", or from a wrapped cause.
 */
package scene.exception;

public class SceneNotFoundException extends Exception {
    public SceneNotFoundException(String scene) {
        super("Scene(" + scene + ") not found.");
    }
    public SceneNotFoundException(Throwable cause) {
        super(cause);
    }
}
