/*
 * Reads wall-clock epoch milliseconds; INVALID_TIME supplies -1 as a no-time marker.
 */
package app.crypto;

public class Clock {
    public static final long INVALID_TIME = -1L;

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
