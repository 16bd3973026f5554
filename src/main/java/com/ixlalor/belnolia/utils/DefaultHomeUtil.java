/*
 * Makes a given package the default home app and reads the current default home. setDefaultHome
 * drops overlapping or repeated calls using static guard state. It then checks the current default
 * through getDefaultHomeComponent and confirms that this app's own package answers the main home
 * intent. After that it hands off to addRoleHolder. addRoleHolder first records or clears the
 * vendor-side customized home setting, then requests the home role through one of two helpers,
 * picked by a device check.
 */
package com.ixlalor.belnolia.utils;

import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.OplusPackageManager;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.UserHandle;

import com.ixlalor.belnolia.application.BreathApplication;

import app.common.ApiException;
import app.role.RoleManagerHelper;
import rolehelper.RoleHelper;
import app.exception.EponaException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class DefaultHomeUtil {

    private static final String LOG_TAG = "DefaultHomeUtil";
    
    // 设置默认主屏相关
    private static final long HOME_CHANGE_THROTTLE_MS = 500;
    /**
     * Package, flag and time of the last request that got past the guards; only the repeat check
     * reads them.
     */
    private static String lastPackageName = null;
    private static boolean lastAddFlag = false;
    private static long lastSetTimeMillis = 0;
    /**
     * Set just before the role work starts and cleared only by the delayed reset, so while it is
     * true every call is dropped, whatever its arguments.
     */
    private static volatile boolean setInProgress = false;

    // 获取默认主屏信息
    public static ComponentName getDefaultHomeComponent(Context context) {
        ComponentName componentName = null;
        PackageManager packageManager = context.getPackageManager();
        ArrayList<ResolveInfo> homeActivities = new ArrayList<>();
        try {
            // Returns null when this lookup throws ApiException; the list passed in is not read
            // afterwards.
            componentName = com.oplus.compat.content.pm.k_2.n(packageManager, homeActivities);
        } catch (ApiException e) {
            LogUtils2.errorWithThrowable(LOG_TAG, "getDefaultHomeComponent error", e);
        }
        return componentName;
    }
    // set default app by role manager
    public static void setDefaultHome(ComponentName component, boolean addRoleHolderAsUser) {
        // The package is read from component at once, so component must not be null.
        Context context = BreathApplication.getContext();

        String packageName = component.getPackageName();
        long now = System.currentTimeMillis();
        // 防止短时间内重复触发
        if (setInProgress) {
            LogUtils2.warning(LOG_TAG, "setDefaultHome is already in progress, skip");
            return;
        }
        // Example: a call for package A with add true at time 1000 records those values. An
        // identical call at 1300 is skipped because 300 is below 500, while a call for package B
        // at 1300 passes this check.
        if (now - lastSetTimeMillis < HOME_CHANGE_THROTTLE_MS
                && packageName.equals(lastPackageName)
                && addRoleHolderAsUser == lastAddFlag) {
            LogUtils2.warning(LOG_TAG, "setDefaultHome called too frequently with same params, skip. packageName=" + packageName + ", add=" + addRoleHolderAsUser);
            return;
        }
        // 判断当前默认主屏是否已经是目标，
        ComponentName curComponent = getDefaultHomeComponent(context);
        // If the current default cannot be read, nothing is skipped here and the call proceeds.
        if (curComponent != null) {
            String curPackageName = curComponent.getPackageName();
            // Only a call with addRoleHolderAsUser true for the package that is already home
            // returns here.
            if (addRoleHolderAsUser && curPackageName.equals(packageName)) {
                LogUtils2.debug(LOG_TAG, "Current default home is already " + packageName + ", skip setDefaultHome");
                return;
            } else {
                // With addRoleHolderAsUser false the call continues even when the target is
                // already home, so the removal branch in addRoleHolder still runs.
                LogUtils2.debug(LOG_TAG, "Current default home is " + curPackageName + ", will set to " + packageName);
            }
        }

        // Guard state is committed only after every early skip above, so skipped calls neither
        // block later calls nor schedule a reset.
        setInProgress = true;
        lastSetTimeMillis = now;
        lastPackageName = packageName;
        lastAddFlag = addRoleHolderAsUser;
        try {
            // 1. 通过PackageManager查询所有Home Activity
            PackageManager pm = context.getPackageManager();

            // 遍历过程中将Home应用的Activity名称拼好
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setAction(Intent.ACTION_MAIN);

            List<ResolveInfo> homeActivities = pm.queryIntentActivities(intent, 0);
            if (homeActivities == null) {
                // Returning here still runs the finally block, so the delayed reset is posted on
                // every path past the guards.
                return;
            }
            LogUtils2.info(LOG_TAG, "homeActivities size = " + homeActivities.size());
            ComponentName[] ComponentNames = new ComponentName[homeActivities.size()];
            int defaultMatch = -1;
            for (int i = 0; i < ComponentNames.length; i++) {
                ResolveInfo r = homeActivities.get(i);
                ComponentNames[i] = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
                LogUtils2.info(LOG_TAG, "packageName = " + r.activityInfo.packageName + ",activityName = " + r.activityInfo.name);
                String activityPkg = r.activityInfo.packageName;
                // defaultMatch keeps the match value of the last home activity that belongs to
                // this app. If none does, it stays -1 and the method returns without touching any
                // role, even when component names another package.
                if (context.getPackageName().equals(activityPkg)) {
                    defaultMatch = r.match;
                }
            }
            if (defaultMatch == -1) {
                LogUtils2.info(LOG_TAG, "defaultMatch = -1 ");
                return;
            }

            // 2. 创建一个加载Home的Intent
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_HOME);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            LogUtils2.info(LOG_TAG, "call setRoleHolderAsUser");
            // Passes flags 0 and the current process's user; the package name comes from
            // component, not from this app.
            addRoleHolder(RoleManager.ROLE_HOME, component.getPackageName(), addRoleHolderAsUser, 0, android.os.Process.myUserHandle(), context);

        } finally {
            // 一段时间后重置进行中标志
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posted to the main looper, so the flag stays set for the throttle delay after the
            // role request returns, even when that request failed.
            mainHandler.postDelayed(() -> {
                resetInProgress();
            }, HOME_CHANGE_THROTTLE_MS);
        }
    }

    /**
     * Only called from the delayed task posted in setDefaultHome.
     */
    private static void resetInProgress() {
        setInProgress = false;
    }

    // 根据RoleName和包名添加/删除默认APP
    private static void addRoleHolder(String RoleName, String packageName, boolean add, int flags, UserHandle user, Context context) {
        // 应用角色的管理器 RoleManager
        RoleManager roleManager = context.getSystemService(RoleManager.class);
        // Only the RoleHelper path takes this executor.
        Executor executor = context.getMainExecutor();
        // Handed to both helpers; it only logs whether the role request succeeded.
        Consumer<Boolean> clearRoleHoldersCallback = (clearRoleHoldersSuccessful) -> {
            if (clearRoleHoldersSuccessful) {
                LogUtils2.info(LOG_TAG, "Cleared role holders, role: " + RoleName);
            } else {
                LogUtils2.info(LOG_TAG, "Failed to clear role holders, role: " + RoleName);
            }
        };

        // The vendor setting is written with a fixed package string, not packageName. A
        // RemoteException in either branch is only logged, so the role request below still runs.
        if (add) {
            try {
                OplusPackageManager oplusPackageManager = OplusPackageManager.getOplusPackageManager(context);
                oplusPackageManager.setCustomizeDefaultApp("home", "com.ixlalor.belnolia");
                LogUtils2.debug(LOG_TAG, "setCustomizeDefaultApp");
            } catch (RemoteException e) {
                LogUtils2.error("setCustomizeDefaultApp error", e.getMessage());
            }
        } else {
            try {
                OplusPackageManager oplusPackageManager = OplusPackageManager.getOplusPackageManager(context);
                oplusPackageManager.removeCustomizeDefaultApp("home");
                LogUtils2.debug(LOG_TAG, "removeCustomizeDefaultApp");
            } catch (RemoteException e) {
                LogUtils2.error("removeCustomizeDefaultApp error", e.getMessage());
            }
        }
        // Whichever branch ran above, the role is then requested through addRoleHolderAsUser. Each
        // helper path logs its own exception and continues.
        if (DeviceUtils.supportsRoleManagerHelper()) {
            try {
                RoleManagerHelper.addRoleHolderAsUser(
                        RoleName,
                        packageName,
                        flags,
                        user,
                        clearRoleHoldersCallback
                );
            } catch (EponaException e) {
                LogUtils2.errorWithThrowable(LOG_TAG, "setRoleHolderAsUser, addRoleHolderAsUser error", e);
            }
        } else {
            try {
                RoleHelper.addRoleHolderAsUser(
                        BreathApplication.getContext(),
                        RoleName,
                        packageName,
                        flags,
                        user,
                        executor,
                        clearRoleHoldersCallback
                );
            } catch (ApiException e) {
                LogUtils2.errorWithThrowable(LOG_TAG, "setRoleHolderAsUser, addRoleHolderAsUser error", e);
            }
        }
        // Logged on every path, including after a helper threw, so it does not confirm success;
        // the callback reports the outcome.
        LogUtils2.debug(LOG_TAG, "addRoleHolderAsUser " + packageName);
    }
}
