/*
 * Thin wrappers over android.util.Base64 that encode to a single line, passing NO_WRAP in both
 * directions.
 */
package app.crypto;

public class Base64Util {
    public static String encodeBase64(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String base64) {
        return android.util.Base64.decode(base64, android.util.Base64.NO_WRAP);
    }

}
