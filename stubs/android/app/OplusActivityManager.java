// Stand-in for the OEM class absent from android-all: answers as a device with one user.
package android.app;

public class OplusActivityManager {

    /** The user in the foreground; a device with one user has only user 0. */
    public static int sCurrentUser = 0;

    public int getCurrentUser() {
        return sCurrentUser;
    }
}
