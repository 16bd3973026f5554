// Stand-in for the OEM class absent from android-all: keeps the defaults and restrictions the app sets.
package android.content.pm;

import android.content.Context;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class OplusPackageManager {

    /** Customized default apps by type (e.g. "home" -> package), as set by the app. */
    public static final Map<String, String> CUSTOMIZE_DEFAULT_APPS = new HashMap<>();
    /** Distracting-package restriction flags by package, as set by the app (0 = none). */
    public static final Map<String, Integer> DISTRACTING_RESTRICTIONS = new HashMap<>();
    /** Freeze state by package; a package not listed is not frozen (0). */
    public static final Map<String, Integer> FREEZE_STATES = new HashMap<>();

    public OplusPackageManager(Context context) {
    }

    public static OplusPackageManager getOplusPackageManager(Context context) {
        return new OplusPackageManager(context);
    }

    public void setCustomizeDefaultApp(String type, String packageName) throws RemoteException {
        CUSTOMIZE_DEFAULT_APPS.put(type, packageName);
    }

    public void removeCustomizeDefaultApp(String type) throws RemoteException {
        CUSTOMIZE_DEFAULT_APPS.remove(type);
    }

    /** Returns the packages that could not be restricted: none here. */
    public String[] setDistractingPackageRestrictions(String[] packages, int flags) {
        for (String pkg : packages) {
            DISTRACTING_RESTRICTIONS.put(pkg, flags);
        }
        return new String[0];
    }

    public int getOplusFreezePackageState(String packageName, int userId) {
        Integer state = FREEZE_STATES.get(packageName);
        return state == null ? 0 : state;
    }
}
