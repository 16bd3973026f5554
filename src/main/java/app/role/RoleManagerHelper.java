/*
 * Runs a version guard, then builds an Epona request naming the framework role manager class and
 * the method string "addRoleHolderAsUserForV", with role, package, flags and user as parameters.
 * It passes the request and a callback to f_2. Each response reaching the callback goes to
 * notifyResult, which reduces it to one Boolean for the caller's consumer.
 */
package app.role;

import android.os.Build;
import android.os.UserHandle;

import androidx.annotation.NonNull;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

import java.util.function.Consumer;

import app.annotation.SinceVersion;

import app.compat2.OplusVersionGuard;

import app.exception.EponaException;

/**
 * Role-related guarded APIs.
 */
public class RoleManagerHelper {
    private static final String TAG = "RoleManagerNative";
    private static final String ROLE_MANAGER_CLASS = "android.app.role.RoleManager";

    private RoleManagerHelper() {}

    /**
     * Asks the Epona service to add {@code packageName} as a holder of {@code roleName} for {@code user}.
     * {@code callback} receives whether the call succeeded.
     *
     * <p>Since API level 34.
     */
    @SinceVersion(start = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public static void addRoleHolderAsUser(@NonNull String roleName, @NonNull String packageName, int flags,
            @NonNull UserHandle user, @NonNull Consumer<Boolean> callback) throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);

        final Request request = new Request.b_2().c(ROLE_MANAGER_CLASS).b("addRoleHolderAsUserForV")
                .F("roleName", roleName).F("packageName", packageName).s("flags", flags).x("userHandle", user).a();
        // Adapts the library callback type to the caller's Consumer by forwarding each response to
        // notifyResult.
        final Call.Callback c = response -> notifyResult(callback, response);
        f_2.s(request).a(c);
    }

    /**
     * result stays false unless response.l() is true; only then is the "successful" boolean read
     * from response.h(), and the consumer is called once per response either way.
     */
    private static void notifyResult(Consumer consumer, n_2 response) {
        boolean result = false;
        if (response.l()) {
            result = response.h().getBoolean("successful");
        }
        consumer.accept(result);
    }
}
