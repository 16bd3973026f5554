/*
 * Saves one zen result, makes a backup through DataBackupManager, closes and drops the singleton,
 * then calls SafeDatabaseBuilder's migration-failure handler as if a migration had thrown. A
 * database built straight from Room on the same file must hold the saved row. The newest entry in
 * m0_2.EVENTS must be the restore event for the dynamic-migration scene with result 1.
 */
package com.ixlalor.belnolia.database;

import static com.ixlalor.belnolia.utils.DaoHelperExKt.safeGetZenResults;
import static com.ixlalor.belnolia.utils.DaoHelperExKt.safeSaveZenResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.oplus.statistics.m0_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * A failed migration restores the last backup into a fresh database, and the restore is
 * reported through DatabaseBackupTracker.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseBackupTest {

    @Test
    public void restoresBackupAfterFailedMigration() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDatabase db = AppDatabase.getInstance(context);
            safeSaveZenResult(db.zenResultDao(), new ZenResultEntity(0, 1, "Work", 1, 1000L, 61000L, 1, "", 1, null, 1));
            // shouldBackup has to be true before backup runs, and backup signals success by
            // returning true.
            assertTrue(DataBackupManager.INSTANCE.shouldBackup());
            assertTrue(DataBackupManager.INSTANCE.backup(context));
            // Closing here releases the file before the failure handler works on it; the After
            // method later runs again and finds the field already null.
            closeDatabase();

            SafeDatabaseBuilder.INSTANCE.handleMigrationFailure(context, AppDatabase.DB_NAME, new IllegalStateException("migration"));

            // Building with Room directly, not through getInstance, opens the restored file
            // without setting the app's singleton.
            AppDatabase restored = androidx.room.Room.databaseBuilder(context, AppDatabase.class, AppDatabase.DB_NAME).build();
            List<ZenResultEntity> results = safeGetZenResults(restored.zenResultDao());
            assertEquals(1, results.size());
            assertEquals("Work", results.get(0).getSpaceName());
            restored.close();
            return null;
        }).get();

        // Only the last map in EVENTS is checked, so the restore event must be the newest one
        // recorded.
        Map<String, String> event = m0_2.EVENTS.get(m0_2.EVENTS.size() - 1);
        assertEquals("event_db_restore", event.get("eventId"));
        assertEquals(DatabaseBackupTracker.SCENE_DYNAMIC_MIGRATION, event.get("scene"));
        assertEquals("1", event.get("result"));
    }

    /** The database is an app-wide singleton; each test starts on its own file. */
    @After
    public void closeDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }
}
