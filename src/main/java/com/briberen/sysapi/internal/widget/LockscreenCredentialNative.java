/*
 * Wraps a LockscreenCredential created by reflection. fromSystem calls a RefMethod kept in a
 * nested holder class. fromPassword looks up the static createPassword(CharSequence) by name and
 * invokes it. Either factory can return null instead of a wrapper, and getCredential hands the
 * wrapped object back only to code in the same package.
 */
package com.briberen.sysapi.internal.widget;

import android.util.Log;

import com.android.internal.widget.LockscreenCredential;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LockscreenCredentialNative {
    private static final String TAG = "LockscreenCredentialNative";

    private final LockscreenCredential credential;

    private LockscreenCredentialNative(LockscreenCredential credential) {
        this.credential = credential;
    }

    /**
     * The creator is called with a null target, and a null result yields null rather than a
     * wrapper around null.
     */
    public static LockscreenCredentialNative fromSystem() {
        LockscreenCredential credential = (LockscreenCredential)
                CredentialMethodHolder.getCreator().call(null);
        if (credential == null) {
            return null;
        }
        return new LockscreenCredentialNative(credential);
    }

    public static LockscreenCredentialNative fromPassword(CharSequence password) {
        final String lockscreenClass = "com.android.internal.widget.LockscreenCredential";
        try {
            final String createPassword = "createPassword";
            Method method = findDeclaredMethod(
                    lockscreenClass,
                    createPassword,
                    new Class[]{CharSequence.class}
            );
            return new LockscreenCredentialNative((LockscreenCredential)
                    (invokeMethod(method, null, password)));
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    private static Method findDeclaredMethod(
            String className,
            String methodName,
            Class<?>[] parameterTypes
    ) throws NoSuchMethodException, ClassNotFoundException {
        return Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
    }

    /**
     * For a static method, Method.invoke ignores obj, which is why fromPassword passes null here.
     */
    private static Object invokeMethod(Method method, Object obj, Object... params)
            throws InvocationTargetException, IllegalAccessException {
        return method.invoke(obj, params);
    }

    LockscreenCredential getCredential() {
        return credential;
    }

    private static class CredentialMethodHolder {
        private static RefMethod<LockscreenCredential> creator;

        static {
            // Runs once, when getCreator first initializes the holder class, so the reflection
            // load waits until fromSystem needs it.
            RefClass.load(
                    CredentialMethodHolder.class,
                    "com.android.internal.widget.LockscreenCredential"
            );
        }

        static RefMethod getCreator() {
            return creator;
        }
    }
}
