package app.common;

/**
 * HTTP status code constants.
 */
public class HttpStatusCodes {

    /**
     * HTTP OK
     */
    public static final int HTTP_OK = 200;

    /**
     * HTTP Forbidden
     */
    public static final int HTTP_FORBIDDEN = 403;

    /**
     * HTTP Internal Error
     */
    public static final int HTTP_INTERNAL_ERROR = 500;
}
