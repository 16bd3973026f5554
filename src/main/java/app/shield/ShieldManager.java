/*
 * Keeps one lazily created manager per process that, once init runs, holds the application context
 * and three rule checkers built from it. init also sets up ServiceMaps, DeviceHelper and
 * RuleEngine, but only when the app's package equals the resolved system package. checkPolicy,
 * checkPair and checkRule each forward to one checker, and those checker fields stay null until
 * init runs, so init must be called first. isAllowed reads only RuleEngine.
 */
package app.shield;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.oplus.shield.servicemaps.ServiceMaps;
import com.oplus.shield.utils.DeviceHelper;
import com.oplus.shield.utils.RuleEngine;
import com.oplus.shield.utils.SystemUtils;

import app.rules.IntRuleChecker;
import app.rules.PairRuleChecker;
import app.rules.StringRuleChecker;

/**
 * Central manager for the shield security subsystem.
 */
public class ShieldManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile ShieldManager instance;

    private Context appContext;

    private StringRuleChecker stringRuleChecker;
    private IntRuleChecker    intRuleChecker;
    private PairRuleChecker   pairRuleChecker;

    /**
     * Set once and never cleared; because init is synchronized, only the first call does the work.
     */
    private volatile boolean initialized = false;

    private ShieldManager() {}

    /**
     * Returns the singleton instance.
     */
    public static ShieldManager getInstance() {
        if (instance == null) {
            synchronized (ShieldManager.class) {
                if (instance == null) {
                    instance = new ShieldManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the resolved system package name.
     */
    private String resolveSystemPackage() {
        // System-core processes get a fixed name; any other process asks SystemPackageResolver.
        if (SystemUtils.isSystemCore()) {
            return "com.oplus.systemcore";
        }
        return SystemPackageResolver.getPackageName();
    }

    /**
     * Initializes the manager; later calls do nothing.
     *
     * @param context application or context to initialize with
     */
    public synchronized void init(@NonNull Context context) {
        if (initialized) return;
        // Set before the setup steps, so if one of them throws, later calls still return early and
        // init is not retried.
        initialized = true;

        // An Application is kept as is; any other context is swapped for its application context,
        // which may be null, hence the null check below.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        this.appContext = context;

        if (context != null && TextUtils.equals(context.getPackageName(), resolveSystemPackage())) {
            ServiceMaps.init();
            DeviceHelper.register(appContext);
            RuleEngine.getInstance().init(appContext);
        }

        this.stringRuleChecker = new StringRuleChecker(appContext);
        this.intRuleChecker    = new IntRuleChecker(appContext);
        this.pairRuleChecker   = new PairRuleChecker(appContext);
    }

    /**
     * Returns whether shield operations are currently allowed.
     */
    public boolean isAllowed() {
        return !RuleEngine.getInstance().isDisabled();
    }

    /**
     * Checks a string-based policy rule.
     */
    public boolean checkPolicy(String scene, String value, String fallback) {
        return stringRuleChecker.check(scene, value, fallback);
    }

    /**
     * Checks a pair-based policy rule.
     */
    public boolean checkPair(String building, String activity) {
        return pairRuleChecker.check(building, activity);
    }

    /**
     * Checks an integer-based policy rule.
     */
    public boolean checkRule(String key, int ver) {
        return intRuleChecker.check(key, ver);
    }
}
