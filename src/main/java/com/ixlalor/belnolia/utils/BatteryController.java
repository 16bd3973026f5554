/*
 * Integer codes for fast-charge states, each an offset from FAST_CHARGE_STATE_NONE, giving 0, 1
 * and 2.
 */
package com.ixlalor.belnolia.utils;

public class BatteryController {
    public static int FAST_CHARGE_STATE_NONE	= 0;
    public static int FAST_CHARGE_STATE_NORMAL	= FAST_CHARGE_STATE_NONE + 1;
    public static int FAST_CHARGE_STATE_WARP	= FAST_CHARGE_STATE_NONE + 2;
}
