package com.ixlalor.belnolia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixlalor.belnolia.beans.LightZen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

/** A light-zen space saved through ZenListRepo is read back from the Room database. */
@RunWith(RobolectricTestRunner.class)
public class ZenListRepoTest {

    @Test
    public void savesAndReadsLightZen() throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        repo.newLightZen(new LightZen(7, "Reading", 25, 0, 0, 1, 0, null, 1));
        LightZen saved = Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                List<LightZen> list = repo.loadLightZenList();
                for (LightZen zen : list) {
                    if (zen.getId() == 7) {
                        return zen;
                    }
                }
                Thread.sleep(50);
            }
            return null;
        }).get();
        assertNotNull(saved);
        assertEquals("Reading", saved.getSpaceName());
        assertEquals(25, saved.getUseTime());
        assertEquals(1, saved.getSortNumber());
    }
}
