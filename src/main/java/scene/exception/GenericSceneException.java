/*
 * Checked exception with no message or cause; only its type signals the failure.
 */
package scene.exception;

public class GenericSceneException extends Exception {}
