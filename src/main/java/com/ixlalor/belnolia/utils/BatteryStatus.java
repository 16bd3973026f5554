package com.ixlalor.belnolia.utils;

import android.os.BatteryManager;

/**
 * The battery state read from an ACTION_BATTERY_CHANGED intent by BatteryUtil.getBatteryStatus.
 */
public class BatteryStatus {
    public static final int CHARGING_SLOWLY = 0;
    public static final int CHARGING_REGULAR = 1;
    public static final int CHARGING_FAST = 2;

    public final int status;
    public int level;
    public final int plugged;
    public final int health;
    public final int maxChargingWattage;
    public final int fastChargeState;

    public BatteryStatus(int status, int level, int plugged, int health, int maxChargingWattage,
                         int fastChargeState) {
        this.status = status;
        this.level = level;
        this.plugged = plugged;
        this.health = health;
        this.maxChargingWattage = maxChargingWattage;
        this.fastChargeState = fastChargeState;
    }

    public boolean isPluggedIn() {
        return plugged == BatteryManager.BATTERY_PLUGGED_AC
                || plugged == BatteryManager.BATTERY_PLUGGED_USB
                || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    /**
     * Fast when the charger reports fast charging or its wattage is above the fast threshold, slow
     * below the slow threshold, regular otherwise.
     */
    public int getChargingSpeed(int slowThreshold, int fastThreshold) {
        if (fastChargeState > BatteryController.FAST_CHARGE_STATE_NONE || maxChargingWattage > fastThreshold) {
            return CHARGING_FAST;
        }
        return maxChargingWattage <= 0 || maxChargingWattage < slowThreshold ? CHARGING_SLOWLY : CHARGING_REGULAR;
    }
}
