/*
 * Checked exception whose message wraps the algorithm name: "a" gives "Algorithm(a) not supported
 * in current scene."
 */
package scene.exception;

public class AlgorithmNotSupportedException extends Exception {
    public AlgorithmNotSupportedException(String algorithm) {
        super("Algorithm(" + algorithm + ") not supported in current scene.");
    }
}
