/*
 * Opens the information-collected list and records one device model value through
 * InformationCollectedProvider. It then polls until the database holds that value. The device
 * model entry opens the detail screen, whose last preference category must fill with that single
 * value. Both steps poll because neither the insert nor the detail's list is ready at once.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.provider.InformationCollectedProvider;
import com.ixlalor.belnolia.ui.setting.InformationDetailActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The information-collected list: an entry opens its detail, which lists what
 * InformationCollectedProvider recorded for it.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationListActivityTest {

    @Test
    public void detailShowsRecordedInformation() throws Exception {
        InformationListActivity list = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        // Recorded after the list is built; the entry is looked up afterwards by the same key.
        InformationCollectedProvider.insertCollectionInfo(InformationCollectedProvider.DEVICE_MODEL, "Model X1");
        ExecutorService io = Executors.newSingleThreadExecutor();
        // Queries the collection table on a worker thread, up to 100 times with 50 ms pauses,
        // until a row for the key exists anywhere in the time range 0 to Long.MAX_VALUE.
        for (int i = 0; i < 100 && io.submit(() -> AppDatabase.getInstance(list).collectionDao()
                .getByKeyAndTimeRange(InformationCollectedProvider.DEVICE_MODEL, 0, Long.MAX_VALUE)).get().isEmpty(); i++) {
            Thread.sleep(50);
        }
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                list.getSupportFragmentManager().findFragmentById(R.id.settings_preference);
        // The entry's key is the DEVICE_MODEL constant itself, and its title is the localized
        // device model label.
        Preference model = fragment.findPreference(InformationCollectedProvider.DEVICE_MODEL);
        assertEquals(list.getString(R.string.device_model), model.getTitle());

        model.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());

        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, next).setup().get();
        PreferenceFragmentCompat detailFragment = (PreferenceFragmentCompat)
                detail.getSupportFragmentManager().findFragmentById(R.id.settings_preference);
        PreferenceCategory records = null;
        // The records category is the screen's last preference. It is read again after each looper
        // idle, and polling stops once it has children or after 100 passes.
        for (int i = 0; i < 100 && (records == null || records.getPreferenceCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            records = (PreferenceCategory) detailFragment.getPreferenceScreen()
                    .getPreference(detailFragment.getPreferenceScreen().getPreferenceCount() - 1);
        }
        assertNotNull(records);
        // Exactly one record is listed, titled with the stored value.
        assertEquals(1, records.getPreferenceCount());
        assertEquals("Model X1", records.getPreference(0).getTitle());
    }
}
