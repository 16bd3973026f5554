/*
 * Turns a battery-changed Intent into a BatteryStatus, then draws that status into a percentage
 * TextView and two ImageViews. getBatteryStatus reads the standard BatteryManager extras plus
 * extras for maximum charging current, maximum charging voltage and fast-charge status. It derives
 * a wattage and a fast-charge state. The first updateBattery overload takes a BatteryStatus and
 * shows a 17-step charging drawable on the battery icon when plugged in at charging speed 2.
 * Otherwise it falls back to the level-based overload, which shows a rounded ten-step battery icon
 * and a separate charging icon. isChargingFromStatus maps a BatteryManager status code to a
 * charging flag.
 */
package com.ixlalor.belnolia.utils;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlalor.belnolia.R;

public class BatteryUtil {

    /**
     * 5,000,000 µV, that is 5 V, used when the Intent gives no positive maximum voltage.
     */
    private static final int DEFAULT_CHARGING_VOLTAGE_MICRO_VOLT = 5000000;

    /**
     * Missing extras fall back to their defaults: status and health to UNKNOWN, plug type and
     * level to 0, current and voltage to -1.
     */
    public static BatteryStatus getBatteryStatus(Intent batteryChangedIntent) {
        final int status = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_STATUS,
                BatteryManager.BATTERY_STATUS_UNKNOWN);
        final int plugType = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        final int level = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        final int health = batteryChangedIntent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                BatteryManager.BATTERY_HEALTH_UNKNOWN);

        final int maxChargingMicroAmp = batteryChangedIntent.getIntExtra(
                "max_charging_current", -1);
        int maxChargingMicroVolt = batteryChangedIntent.getIntExtra(
                "max_charging_voltage", -1);
        if (maxChargingMicroVolt <= 0) {
            maxChargingMicroVolt = DEFAULT_CHARGING_VOLTAGE_MICRO_VOLT;
        }
        // Stays -1 when the current extra is missing or not positive, which marks the wattage as
        // unknown.
        int maxChargingWattage = -1;
        if (maxChargingMicroAmp > 0) {
            // Each factor is scaled down by 1000 before multiplying so the int product stays in
            // range, for example 2,000,000 µA and 5,000,000 µV give 2000 × 5000 = 10,000,000 (µW,
            // i.e. 10 W); the integer division drops anything below 1000.
            maxChargingWattage = ((maxChargingMicroAmp / 1000)
                    * (maxChargingMicroVolt / 1000));
        }

        int fastChargeStatus = BatteryController.FAST_CHARGE_STATE_NONE;
        // If reading the extra throws, the state falls back to NONE rather than failing the whole
        // status.
        try {
            fastChargeStatus = batteryChangedIntent.getIntExtra("fastcharge_status", BatteryController.FAST_CHARGE_STATE_NONE);
        } catch (Exception e) {
            fastChargeStatus = BatteryController.FAST_CHARGE_STATE_NONE;
        }
        int fastChargeState = BatteryController.FAST_CHARGE_STATE_NONE;
        // Any positive code collapses to NORMAL, so this method only ever produces NONE or NORMAL,
        // never WARP.
        if (fastChargeStatus > BatteryController.FAST_CHARGE_STATE_NONE) {
            fastChargeState = BatteryController.FAST_CHARGE_STATE_NORMAL;
        }

        // The constructor takes level before plug type, an order that differs from the order the
        // extras were read in.
        return new BatteryStatus(status, level, plugType, health,
                maxChargingWattage, fastChargeState);
    }


    /**
     * The two adapter thresholds are handed unchanged to BatteryStatus.getChargingSpeed; this
     * method only checks whether that result equals 2.
     */
    public static void updateBattery(BatteryStatus batteryStatus,
                               int defaultChargingWattageStandardAdapter,
                               int oldChargingVoltageStandardAdapter,TextView batteryText,ImageView batteryIcon, ImageView chargingIcon){
        // charging speed 2 is fast charging
        if (batteryStatus.isPluggedIn() && batteryStatus.getChargingSpeed(
                defaultChargingWattageStandardAdapter,
                oldChargingVoltageStandardAdapter) == 2) {
            // In this path the charging drawable is drawn on batteryIcon itself, so the separate
            // charging icon is hidden.
            chargingIcon.setVisibility(View.INVISIBLE);
            // Divides the 0–100 level into 17 steps, for example 50 / 6.25 = 8 and 100 / 6.25 =
            // 16; a level above 100 gives 17 or more, which hits default and leaves the icon
            // unchanged.
            int x = (int) (batteryStatus.level / 6.25f);
            batteryText.setText(batteryStatus.level + "%");
            // The tint set here stays on the view until the level-based overload clears it with
            // null.
            batteryIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(chargingIcon.getContext(), R.color.oneplus_contorl_text_color_primary_dark)));
            switch (x) {
                case 0:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_0_dark);
                    break;
                case 1:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_1_dark);
                    break;
                case 2:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_2_dark);
                    break;
                case 3:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_3_dark);
                    break;
                case 4:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_4_dark);
                    break;
                case 5:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_5_dark);
                    break;
                case 6:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_6_dark);
                    break;
                case 7:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_7_dark);
                    break;
                case 8:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_8_dark);
                    break;
                case 9:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_9_dark);
                    break;
                case 10:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_10_dark);
                    break;
                case 11:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_11_dark);
                    break;
                case 12:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_12_dark);
                    break;
                case 13:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_13_dark);
                    break;
                case 14:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_14_dark);
                    break;
                case 15:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_15_dark);
                    break;
                case 16:
                    batteryIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_16_dark);
                    break;
                default:
                    break;
            }
        } else {
            // The plug state stands in for the charging flag, so a device that is plugged in still
            // shows the charging icon when its speed is not 2.
            updateBattery(batteryStatus.level, batteryStatus.isPluggedIn(),batteryText,batteryIcon, chargingIcon);
        }
    }

    /**
     * The level is used as given; it is not clamped.
     */
    public static void updateBattery(int level,boolean isCharging,TextView batteryText,ImageView batteryIcon, ImageView chargingIcon){
        // Clears any tint left by the fast-charging path, so the plain battery drawables show in
        // their own colours.
        batteryIcon.setImageTintList(null);
        batteryText.setText(level + "%");
        // Rounds to the nearest ten, with .5 rounding up: 44 gives 49 / 10 = 4 (ic_battery_40),
        // and 45 gives 50 / 10 = 5 (ic_battery_50); a level of 105 or more gives 11 or more, which
        // matches no case and keeps the previous drawable.
        int x = ((level + 5) / 10);
        switch (x) {
            case 0:
                batteryIcon.setImageResource(R.drawable.ic_battery_0);
                break;
            case 1:
                batteryIcon.setImageResource(R.drawable.ic_battery_10);
                break;
            case 2:
                batteryIcon.setImageResource(R.drawable.ic_battery_20);
                break;
            case 3:
                batteryIcon.setImageResource(R.drawable.ic_battery_30);
                break;
            case 4:
                batteryIcon.setImageResource(R.drawable.ic_battery_40);
                break;
            case 5:
                batteryIcon.setImageResource(R.drawable.ic_battery_50);
                break;
            case 6:
                batteryIcon.setImageResource(R.drawable.ic_battery_60);
                break;
            case 7:
                batteryIcon.setImageResource(R.drawable.ic_battery_70);
                break;
            case 8:
                batteryIcon.setImageResource(R.drawable.ic_battery_80);
                break;
            case 9:
                batteryIcon.setImageResource(R.drawable.ic_battery_90);
                break;
            case 10:
                batteryIcon.setImageResource(R.drawable.ic_battery_100);
                break;
        }
        // Same 17-step split as the fast-charging path, applied here to the separate charging icon
        // instead of the battery icon.
        int x1 = (int) (level / 6.25f);
        if (isCharging) {
            chargingIcon.setVisibility(View.VISIBLE);
            switch (x1) {
                case 0:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_0_dark);
                    break;
                case 1:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_1_dark);
                    break;
                case 2:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_2_dark);
                    break;
                case 3:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_3_dark);
                    break;
                case 4:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_4_dark);
                    break;
                case 5:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_5_dark);
                    break;
                case 6:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_6_dark);
                    break;
                case 7:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_7_dark);
                    break;
                case 8:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_8_dark);
                    break;
                case 9:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_9_dark);
                    break;
                case 10:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_10_dark);
                    break;
                case 11:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_11_dark);
                    break;
                case 12:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_12_dark);
                    break;
                case 13:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_13_dark);
                    break;
                case 14:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_14_dark);
                    break;
                case 15:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_15_dark);
                    break;
                case 16:
                    chargingIcon.setImageResource(R.drawable.ic_sys_dash_charging_state_16_dark);
                    break;
                default:
                    break;
            }
        } else {
            // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
            chargingIcon.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Only CHARGING and FULL count as charging; every other code returns false, including codes
     * not listed here.
     */
    public static boolean isChargingFromStatus(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
            case BatteryManager.BATTERY_STATUS_FULL:
                return true;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
            default:
                return false;
        }
    }
}
