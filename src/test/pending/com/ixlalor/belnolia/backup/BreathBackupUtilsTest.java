package com.ixlalor.belnolia.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/** A backup written by BreathBackupUtils restores its light zen and reminder settings. */
@RunWith(RobolectricTestRunner.class)
public class BreathBackupUtilsTest {

    @Test
    public void writesAndRestoresBackup() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        BreathBackupInfo info = new BreathBackupInfo();
        info.setLightZenList(Collections.singletonList(new LightZen(3, "Study", 45, 1, 0, 0, 1, null, 0)));
        info.setDailyNotificationHour(21);
        info.setDailyNotificationSwitch(true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BreathBackupUtils.writeBackupState(out, info);
        BreathBackupInfo read = BreathBackupUtils.readBackupState(new ByteArrayInputStream(out.toByteArray()));

        BreathBackupUtils.movePlaceSettingSp(context, read);
        BreathBackupUtils.movePlaceLightZenfilterAppWhite(context, read.getLightZenList());
        assertEquals(21, BelnoLiaPreferences.getDailyNotificationHour(context));
        assertTrue(BelnoLiaPreferences.isDailyNotificationSwitchOn(context));

        List<LightZen> restored = Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                List<LightZen> list = ZenListRepo.getInstance().loadLightZenList();
                if (!list.isEmpty()) {
                    return list;
                }
                Thread.sleep(50);
            }
            return ZenListRepo.getInstance().loadLightZenList();
        }).get();
        assertEquals(1, restored.size());
        assertEquals("Study", restored.get(0).getSpaceName());
    }
}
