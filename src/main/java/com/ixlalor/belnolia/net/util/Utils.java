/*
 * Formatting and error-message helpers. toHex pads an int's hexadecimal form to eight digits, and
 * getUserErrorMessageFromZenException maps a ZenException subtype to a localized message string.
 */
package com.ixlalor.belnolia.net.util;

import android.content.Context;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.ZenHttpException;
import com.ixlalor.belnolia.net.error.ZenNetException;
import com.ixlalor.belnolia.net.error.ZenSSLHandshakeException;

public final class Utils {

    private Utils() {}

    /**
     * Get standard hexadecimal value of the given 32bit integer. Contains "0x" as prefix.
     */
    public static String toHex(int i) {
        StringBuilder builder = new StringBuilder(10);
        builder.append("0x");
        String hex = Integer.toHexString(i);
        // Integer.toHexString treats negative values as unsigned, so the result is always "0x"
        // followed by exactly 8 digits. For example, 255 gives "ff", which is padded to
        // "0x000000ff".
        final int zeroSize = 8 - hex.length();
        for (int j = 0; j < zeroSize; j++) {
            builder.append("0");
        }
        builder.append(hex);
        return builder.toString();
    }

    public static String getUserErrorMessageFromZenException(Context context, ZenException e) {
        if (e instanceof ZenNetException) {
            return context.getString(R.string.zen21_network_error);
        } else if (e instanceof ZenSSLHandshakeException) {
            return context.getString(R.string.zen21_ssl_handshake_error);
        } else if (e instanceof ZenHttpException
                && (e.getErrorCode() & 0x0000FFFF) >= 500) {
            return context.getString(R.string.zen21_server_error);
        } else {
            return context.getString(R.string.zen21_unknown_error);
        }
    }
}
