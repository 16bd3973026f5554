/*
 * A Robolectric test for the once-a-day limit on update checks, read through the last-check
 * timestamp in UpdatePrefs. A first check records a timestamp. A stored time one hour old is left
 * untouched by the next check, and one 25 hours old is replaced.
 */
package com.ixlalor.belnolia.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixlalor.belnolia.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The update check asks the server at most once a day. */
@RunWith(RobolectricTestRunner.class)
public class UpdateMainlandUtilTest {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void checksAtMostOnceADay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferencesUtil.setHasAccessNetworkPermission(activity, true);
        UpdateMainlandUtil util = UpdateMainlandUtil.getInstance(activity);

        long before = System.currentTimeMillis();
        util.checkPermissionAndUpdate();
        // The first check stores a timestamp taken no earlier than just before the call.
        assertTrue(UpdatePrefs.getLastCheckUpdateTimeStamp(activity) >= before);

        long anHourAgo = System.currentTimeMillis() - HOUR;
        UpdatePrefs.setLastCheckUpdateTimeStamp(activity, anHourAgo);
        util.checkUpdate();
        // One hour since the last check is under a day, so the stored time stays exactly as
        // written and no new check is recorded.
        assertEquals(anHourAgo, UpdatePrefs.getLastCheckUpdateTimeStamp(activity));

        long aDayAgo = System.currentTimeMillis() - 25 * HOUR;
        UpdatePrefs.setLastCheckUpdateTimeStamp(activity, aDayAgo);
        util.checkUpdate();
        // After 25 hours the check runs and rewrites the timestamp. aDayAgo + 24 h equals now
        // minus one hour, so a fresh timestamp of about now is larger.
        assertTrue(UpdatePrefs.getLastCheckUpdateTimeStamp(activity) > aDayAgo + 24 * HOUR);
    }
}
