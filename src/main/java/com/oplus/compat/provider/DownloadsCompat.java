/*
 * Exposes download-provider constants (an intent action, column names, a content URI and two
 * visibility ints) as public static fields. Each field is filled once, during class
 * initialization, by a private resolver. A resolver returns its value only when VersionCompat
 * reports the new or the base version, and returns null otherwise. Two static methods pass status
 * checks to Downloads.Impl when VersionCompat.isSupported() holds, and throw ApiException when it
 * does not. Static fields are assigned in textual order, so contentUri resolves first and the two
 * int fields resolve last.
 */
package com.oplus.compat.provider;

import android.net.Uri;
import android.provider.Downloads;

import androidx.annotation.RequiresApi;

import annotation.CompatibleMethod;
import app.common.ApiException;
import app.common.VersionCompat;

public class DownloadsCompat {

    /**
     * This field is declared above its resolver, but it can still call the static method during
     * class initialization. Because contentUri() checks only isBaseVersion, the field stays null
     * on a device that reports just the new version.
     */
    @RequiresApi(api = 29)
    public static Uri contentUri = (Uri) contentUri();

    /**
     * The private constructor leaves the class as a holder of statics that is never instantiated.
     */
    private DownloadsCompat() {
    }

    @CompatibleMethod
    private static Object downloadCompletedAction() {
        // The new-version check runs first. Both branches yield the same string, so the order only
        // decides which check gets evaluated. When neither check passes, the method returns null,
        // and the String cast at the field leaves that field null.
        if (VersionCompat.isNewVersion()) {
            return "android.intent.action.DOWNLOAD_COMPLETED";
        } else if (VersionCompat.isBaseVersion()) {
            return "android.intent.action.DOWNLOAD_COMPLETED";
        }
        return null;
    }

    @CompatibleMethod
    private static Object entityColumn() {
        if (VersionCompat.isNewVersion()) {
            return "entity";
        } else if (VersionCompat.isBaseVersion()) {
            return "entity";
        }
        return null;
    }

    @CompatibleMethod
    private static Object descriptionColumn() {
        if (VersionCompat.isNewVersion()) {
            return "description";
        } else if (VersionCompat.isBaseVersion()) {
            return "description";
        }
        return null;
    }

    @CompatibleMethod
    private static Object destinationColumn() {
        if (VersionCompat.isNewVersion()) {
            return "destination";
        } else if (VersionCompat.isBaseVersion()) {
            return "destination";
        }
        return null;
    }

    @CompatibleMethod
    private static Object hintColumn() {
        if (VersionCompat.isNewVersion()) {
            return "hint";
        } else if (VersionCompat.isBaseVersion()) {
            return "hint";
        }
        return null;
    }

    @CompatibleMethod
    private static Object mimeTypeColumn() {
        if (VersionCompat.isNewVersion()) {
            return "mimetype";
        } else if (VersionCompat.isBaseVersion()) {
            return "mimetype";
        }
        return null;
    }

    @CompatibleMethod
    private static Object notificationClassColumn() {
        if (VersionCompat.isNewVersion()) {
            return "notificationclass";
        } else if (VersionCompat.isBaseVersion()) {
            return "notificationclass";
        }
        return null;
    }

    @CompatibleMethod
    private static Object notificationPackageColumn() {
        if (VersionCompat.isNewVersion()) {
            return "notificationpackage";
        } else if (VersionCompat.isBaseVersion()) {
            return "notificationpackage";
        }
        return null;
    }

    @CompatibleMethod
    private static Object refererColumn() {
        if (VersionCompat.isNewVersion()) {
            return "referer";
        } else if (VersionCompat.isBaseVersion()) {
            return "referer";
        }
        return null;
    }

    @CompatibleMethod
    private static Object titleColumn() {
        if (VersionCompat.isNewVersion()) {
            return "title";
        } else if (VersionCompat.isBaseVersion()) {
            return "title";
        }
        return null;
    }

    @CompatibleMethod
    private static Object uriColumn() {
        // Unlike most other column resolvers, this one tests only isBaseVersion. A
        // new-version-only result therefore gives null here.
        if (VersionCompat.isBaseVersion()) {
            return "uri";
        }
        return null;
    }

    @CompatibleMethod
    private static Object visibilityColumn() {
        if (VersionCompat.isNewVersion()) {
            return "visibility";
        } else if (VersionCompat.isBaseVersion()) {
            return "visibility";
        }
        return null;
    }

    @CompatibleMethod
    private static Object contentUri() {
        // This returns the framework's Downloads.Impl.CONTENT_URI object itself, typed as Object
        // so that every resolver shares one return type.
        if (VersionCompat.isBaseVersion()) {
            return Downloads.Impl.CONTENT_URI;
        }
        return null;
    }

    @CompatibleMethod
    private static Object dataColumn() {
        if (VersionCompat.isNewVersion()) {
            return "_data";
        } else if (VersionCompat.isBaseVersion()) {
            return "_data";
        }
        return null;
    }

    @CompatibleMethod
    private static Object notifyCompletedVisibility() {
        // The value is boxed as Integer so that the Object return type covers both branches. The
        // same boxed 4 is returned for either version.
        boolean newVersion = VersionCompat.isNewVersion();
        Integer value = 4;
        if (newVersion) {
            return value;
        } else if (VersionCompat.isBaseVersion()) {
            return value;
        }
        return null;
    }

    @CompatibleMethod
    private static Object visibleVisibility() {
        boolean newVersion = VersionCompat.isNewVersion();
        Integer value = 1;
        if (newVersion) {
            return value;
        } else if (VersionCompat.isBaseVersion()) {
            return value;
        }
        return null;
    }

    /**
     * The field and the method share the name downloadCompletedAction. Java keeps fields and
     * methods in separate namespaces, and the parentheses select the method.
     */
    @RequiresApi(api = 29)
    public static String downloadCompletedAction = (String) downloadCompletedAction();

    @RequiresApi(api = 29)
    public static String entityColumn = (String) entityColumn();

    @RequiresApi(api = 29)
    public static String descriptionColumn = (String) descriptionColumn();

    @RequiresApi(api = 29)
    public static String destinationColumn = (String) destinationColumn();

    @RequiresApi(api = 29)
    public static String hintColumn = (String) hintColumn();

    @RequiresApi(api = 29)
    public static String mimeTypeColumn = (String) mimeTypeColumn();

    @RequiresApi(api = 29)
    public static String notificationClassColumn = (String) notificationClassColumn();

    @RequiresApi(api = 29)
    public static String notificationPackageColumn = (String) notificationPackageColumn();

    @RequiresApi(api = 29)
    public static String visibilityColumn = (String) visibilityColumn();

    @RequiresApi(api = 29)
    public static String refererColumn = (String) refererColumn();

    @RequiresApi(api = 29)
    public static String titleColumn = (String) titleColumn();

    /**
     * This field can be null on new-version-only devices, because uriColumn() has no new-version
     * branch.
     */
    @RequiresApi(api = 29)
    public static String uriColumn = (String) uriColumn();

    @RequiresApi(api = 29)
    public static String dataColumn = (String) dataColumn();

    /**
     * The result is cast to Integer and then unboxed into an int. If notifyCompletedVisibility
     * returns null, unboxing throws NullPointerException and class initialization fails, unlike
     * the String fields, which simply stay null.
     */
    @RequiresApi(api = 29)
    public static int visibilityNotifyCompleted = (Integer) notifyCompletedVisibility();

    /**
     * The same unboxing rule applies here: it only succeeds while visibleVisibility returns a
     * non-null Integer, such as the boxed 1.
     */
    @RequiresApi(api = 29)
    public static int visibilityVisible = (Integer) visibleVisibility();

    @RequiresApi(api = 29)
    public static boolean isStatusCompleted(int status) throws ApiException {
        // The gate here is isSupported, not the isNewVersion or isBaseVersion checks that the
        // fields use. When it is false, ApiException replaces any result, so callers must handle
        // it.
        if (VersionCompat.isSupported()) {
            return Downloads.Impl.isStatusCompleted(status);
        } else {
            throw new ApiException();
        }
    }

    @RequiresApi(api = 29)
    public static boolean isStatusSuccess(int status) throws ApiException {
        // This uses the same gate as isStatusCompleted. The int status is passed unchanged to
        // Downloads.Impl.isStatusSuccess.
        if (VersionCompat.isSupported()) {
            return Downloads.Impl.isStatusSuccess(status);
        } else {
            throw new ApiException();
        }
    }
}
