/*
 * Checks the quick-settings tile against the zen mode flag in secure settings. The flag is written
 * as 1, then 0, and after each onStartListening the tile must be active, then inactive. After
 * onClick the test looks for an existing PendingIntent to MainControlActivity and reads the note
 * extra saved in it.
 */
package com.ixlalor.belnolia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.service.quicksettings.Tile;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.activity.MainControlActivity;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quick-settings tile follows the zen state, and a click opens MainControlActivity. */
@RunWith(RobolectricTestRunner.class)
public class BreathModeTileServiceTest {

    @Test
    public void showsZenStateAndOpensMainControl() {
        Context app = ApplicationProvider.getApplicationContext();
        // setupService creates the service so that getQsTile returns a tile under Robolectric.
        BreathModeTileService service = Robolectric.setupService(BreathModeTileService.class);

        Settings.Secure.putInt(app.getContentResolver(), BreathModeUtil.BREATH_MODE_STATUS_KEY, 1);
        // The tile is checked only after onStartListening, so each flag write is followed by that
        // call.
        service.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, service.getQsTile().getState());

        Settings.Secure.putInt(app.getContentResolver(), BreathModeUtil.BREATH_MODE_STATUS_KEY, 0);
        service.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, service.getQsTile().getState());

        service.onClick();
        // FLAG_NO_CREATE returns null unless a matching PendingIntent already exists, so a
        // non-null result shows that onClick created one. Matching compares the intent's
        // component, not its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(app, 0,
                new Intent(app, MainControlActivity.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(pendingIntent);
        assertEquals("systemui_click", shadowOf(pendingIntent).getSavedIntent().getStringExtra("value_note"));
    }
}
