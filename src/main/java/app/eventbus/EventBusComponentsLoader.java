/*
 * Finds Android-only EventBus pieces by reflection, so this code loads without Android classes
 * present; EventBusBridge calls isMainLooperAvailable and only then createComponents.
 */
package app.eventbus;

import java.lang.reflect.InvocationTargetException;

public class EventBusComponentsLoader {
    private static final String CLASS_NAME = "org.greenrobot.eventbus.android.AndroidComponentsImpl";

    public static boolean isAndroidComponentsPresent() {
        try {
            Class.forName(CLASS_NAME);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Any Throwable, such as a missing class, no public no-arg constructor or a class that is not
     * an EventBusBridge, yields null instead of propagating.
     */
    public static EventBusBridge createComponents() {
        try {
            return (EventBusBridge) Class.forName(CLASS_NAME).getConstructor().newInstance();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            // invoke gets null as its receiver because getMainLooper is static; a null looper
            // counts as unavailable, just like the caught reflection failures.
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException ignored) {
            // Looper not reachable: treated as unavailable
        }
        return false;
    }
}
