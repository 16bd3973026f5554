/*
 * Reads the STATS_SINCE_CHARGED constant of android.os.BatteryStats through one Epona request,
 * made once when the class is initialized, and keeps the result in a static field.
 */
package app.hiddenapi;

import com.oplus.epona.Request;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;

public class BatteryStatsProxy {
    private static final String RESULT_KEY = "result";
    private static final String BATTERY_STATS_CLASS = "android.os.BatteryStats";

    private BatteryStatsProxy() {
    }

    // Value of BatteryStats.STATS_SINCE_CHARGED; 0 when the call does not succeed.
    @SinceVersion(deprecated = 23)
    @Deprecated
    public static int chargedStats = readStatsSinceCharged();

    /**
     * Runs synchronously during static initialization and returns 0 unless the response check
     * passes, so a 0 in chargedStats may mean the lookup did not pass.
     */
    private static int readStatsSinceCharged() {
        n_2 response = com.oplus.epona.f_2.s(new Request.b_2()
                .c(BATTERY_STATS_CLASS)
                .b("STATS_SINCE_CHARGED").a()).execute();
        return response.l() ? response.h().getInt(RESULT_KEY) : 0;
    }
}
