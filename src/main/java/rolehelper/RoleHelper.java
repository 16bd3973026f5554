package rolehelper;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.UserHandle;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import app.common.ApiException;

/**
 * Role changes through the platform RoleManager, where the Epona path of RoleManagerHelper is not offered.
 */
public class RoleHelper {

    private RoleHelper() {
    }

    /**
     * Adds {@code packageName} as a holder of {@code roleName} for {@code user}; {@code callback} receives on
     * {@code executor} whether it succeeded.
     *
     * @throws ApiException if the device has no RoleManager
     */
    public static void addRoleHolderAsUser(Context context, String roleName, String packageName, int flags,
            UserHandle user, Executor executor, Consumer<Boolean> callback) throws ApiException {
        RoleManager roleManager = context.getSystemService(RoleManager.class);
        if (roleManager == null) {
            throw new ApiException("RoleManager is not available");
        }
        roleManager.addRoleHolderAsUser(roleName, packageName, flags, user, executor, callback);
    }
}
