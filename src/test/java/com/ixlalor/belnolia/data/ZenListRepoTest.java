/*
 * Reads the current top sort number, adds a light zen with id 17 through ZenListRepo, then polls
 * on a worker thread until that row appears and checks its name, use time and sort position.
 */
package com.ixlalor.belnolia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixlalor.belnolia.beans.LightZen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

/** A new light-zen space saved through ZenListRepo is read back from the Room database, sorted after the others. */
@RunWith(RobolectricTestRunner.class)
public class ZenListRepoTest {

    @Test
    public void savesAndReadsLightZen() throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        int highestSort = Executors.newSingleThreadExecutor().submit(() -> {
            List<LightZen> list = repo.loadLightZenList();
            // The first entry's sort number is taken as the highest, so the list is read as
            // ordered highest first; an empty list counts as 0, which gives the new space 1.
            return list.isEmpty() ? 0 : list.get(0).getSortNumber();
        }).get();
        repo.newLightZen(new LightZen(17, "Walking", 25, 0, 0, 1, 0, null, 1));
        // newLightZen saves in the background, so this loop retries every 50 ms for up to 100
        // tries and returns null if id 17 never appears, which then fails assertNotNull.
        LightZen saved = Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                List<LightZen> list = repo.loadLightZenList();
                for (LightZen zen : list) {
                    if (zen.getId() == 17) {
                        return zen;
                    }
                }
                Thread.sleep(50);
            }
            return null;
        }).get();
        assertNotNull(saved);
        assertEquals("Walking", saved.getSpaceName());
        assertEquals(25, saved.getUseTime());
        assertEquals(highestSort + 1, saved.getSortNumber());
    }
}
