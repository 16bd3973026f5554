/*
 * Drives the DaoHelperExKt helper functions against one AppDatabase instance: zen results, a light
 * zen space with its app whitelist, a super zen theme update, and a medal rule with its list
 * entry. All the steps run in one task on a worker executor, and get rethrows any assertion
 * failure from there, so the test fails. The After method closes the singleton and clears its
 * static field by reflection.
 */
package com.ixlalor.belnolia.database;

import static com.ixlalor.belnolia.utils.DaoHelperExKt.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.beans.Conditions;
import com.ixlalor.belnolia.beans.MedalStyle;
import com.ixlalor.belnolia.beans.WhiteApp;
import com.ixlalor.belnolia.database.entity.LightZenEntity;
import com.ixlalor.belnolia.database.entity.MedalListEntity;
import com.ixlalor.belnolia.database.entity.MedalRuleEntity;
import com.ixlalor.belnolia.database.entity.SuperZenEntity;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;

/** Rows saved through the app's DAO helpers on the real Room database come back unchanged. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void savesAndReadsBackZenData() throws Exception {
        AppDatabase db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext());
        // Room refuses queries on the main thread, so the work runs on a worker like in the app.
        Executors.newSingleThreadExecutor().submit(() -> {
            ZenResultEntity result = new ZenResultEntity(0, 3, "Reading", 1, 1000L, 61000L, 1, "", 1, null, 0);
            safeSaveZenResult(db.zenResultDao(), result);
            List<ZenResultEntity> results = safeGetZenResults(db.zenResultDao());
            // A size of exactly 1 holds only if no other result is in the table before this save.
            assertEquals(1, results.size());
            assertEquals("Reading", results.get(0).getSpaceName());
            // Called with a null second argument, the helper still returns this row, so the saved
            // result counts as unsynced.
            assertEquals(1, safeGetUnSyncedZenResults(db.zenResultDao(), null).size());

            List<WhiteApp> apps = Collections.singletonList(new WhiteApp("Clock", "com.example.clock", null, false, null));
            // The second argument, 7, is the id that safeFindLightZen and safeDeleteLightZen use;
            // the whitelist is stored with the row and read back by package name.
            safeUpdateLightZen(db.lightZenDao(), new LightZenEntity(0, 7, "Reading", 25, 1, 2, 1, 4, apps, 0, 0, 0));
            LightZenEntity space = safeFindLightZen(db.lightZenDao(), 7);
            assertNotNull(space);
            assertEquals("com.example.clock", space.getAppWhiteReqVOList().get(0).getAppPackageName());
            safeDeleteLightZen(db.lightZenDao(), 7, "Reading");
            // Deleting by id 7 and name Reading leaves the list empty, since this was the only
            // space.
            assertEquals(0, safeGetLightZenList(db.lightZenDao()).size());

            safeUpdateSuperZen(db.superZenDao(), new SuperZenEntity(0, 1, 60, 0, 1, 1, 1));
            // The update with 3 and 0 changes the saved row, so the re-read shows atmosphere type
            // 3 and isSynced 0.
            safeUpdateThemeUnSynced(db.superZenDao(), 3, 0);
            SuperZenEntity superZen = safeGetSuperZenList(db.superZenDao()).get(0);
            assertEquals(3, superZen.getAtmosphereType());
            assertEquals(0, superZen.isSynced());

            safeInsertMedalRule(db.medalRuleDao(), new MedalRuleEntity(5, "Ten hours", "Zen for ten hours",
                    new MedalStyle(1), null, new Conditions(0, 10, 0, 0, 0L, 0L, 0), 2, 0L, "", "", 1, 1));
            safeInsertMedalList(db.medalListDao(), new MedalListEntity(5, new MedalStyle(1), 2000L, 2));
            // The rule's Conditions carries 10 as its hours, and safeGetMileageMedalRule returns
            // this rule first.
            assertEquals(10, safeGetMileageMedalRule(db.medalRuleDao()).get(0).getConditions().getHours());
            // safeGetMedalId gives the medal ids of the saved list rows, here only 5.
            assertEquals(Collections.singletonList(5), safeGetMedalId(db.medalListDao()));
            // Returning null makes the lambda a Callable, so get rethrows its failures wrapped in
            // ExecutionException.
            return null;
        }).get();
    }

    /** The database is an app-wide singleton; each test starts on its own file. */
    @After
    public void closeDatabase() throws Exception {
        // The private static field instance holds the singleton; because it is static, it is read
        // with a null target.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        // If no test opened the database, the field is null and there is nothing to close.
        if (db != null) {
            db.close();
        }
        // Clearing the field makes the next getInstance build a new database.
        field.set(null, null);
    }
}
