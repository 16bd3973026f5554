/*
 * Holds preference constants that Java inlines into each class reading them.
 */
package app.preference;

public final class PreferenceConfig {
    public final static boolean DEBUG = false;
    public final static String PREFERENCE_NAME = "com.support.preference";
    public final static String BUILD_TYPE = "release";
}
