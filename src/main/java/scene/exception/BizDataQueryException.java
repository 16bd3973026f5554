/*
 * Checked exception built either from a message prefixed with "Biz data query failed, " or from a
 * wrapped cause.
 */
package scene.exception;

public class BizDataQueryException extends Exception {
    public BizDataQueryException(String message) {
        super("Biz data query failed, " + message);
    }

    public BizDataQueryException(Throwable cause) {
        super(cause);
    }
}
