// Stand-in for the vendor system API that sets the default phone app: it records the package it was given.
package dialer;

import app.exception.EponaException;

public class DialerUtil {
    /** The package last made the default phone app, or null. */
    public static String defaultDialer;

    public static void setDefaultDialerApplication(String packageName) throws EponaException {
        defaultDialer = packageName;
    }
}
