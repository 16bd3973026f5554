/*
 * Raised when network access is not permitted. Both constructors fix the code to
 * ZEN_PERMISSION_ERROR, with an optional message.
 */
package com.ixlalor.belnolia.net.error;

public class ZenPermissionException extends ZenException {

    public ZenPermissionException() {
        super(ErrorCode.ZEN_PERMISSION_ERROR.mCode, "User is not allowed network access.");
    }

    public ZenPermissionException(String message) {
        super(ErrorCode.ZEN_PERMISSION_ERROR.mCode, message);
    }

}
