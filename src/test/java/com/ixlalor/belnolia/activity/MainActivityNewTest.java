/*
 * Launches the Gen-2 home with the widget's intent against a local server, accepts white noise in
 * the welcome dialog and waits for ZenManager to start playing. It then moves to the third theme,
 * picks the third duration, turns white noise off and waits for playback to stop. Finally, create
 * room must start the session screen. Preferences and the phone-state permission are set before
 * launch, and the media player gets fixed media info so the noise track can play.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.utils.PreferencesUtil;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.ZenManager;
import com.ixlalor.belnolia.widget.WelcomeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The Gen-2 home opened from the widget: the white-noise welcome, a theme and a duration picked,
 * white noise turned off, and a "Me" session started.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void pickThemeAndDurationToggleWhiteNoiseAndStartMeSession() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Preferences and the permission are set before the activity is built.
        PrefsUtil.putBoolean(app, "isRunGuide", true);
        PreferencesUtil.setHasAccessNetworkPermission(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The noise track plays as a minute of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));

        // As BreathAppWidgetProvider starts it.
        Intent intent = new Intent(app, MainActivityNew.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                .putExtra("value_note", "shelf_click");
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class, intent).setup().get();
        // Runs posted work, so the welcome dialog is showing before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // The welcome offers white noise; accepting turns it on and shows its switch.
        WelcomeDialog welcome = (WelcomeDialog) ShadowDialog.getLatestDialog();
        welcome.findViewById(R.id.welcome_accept).performClick();
        // Lets the work posted by the accept run before the flag, the switch and the setting are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(PrefsUtil.getBoolean(app, "first_in_zenmode"));
        View whiteNoise = home.findViewById(R.id.white_noise);
        assertEquals(View.VISIBLE, whiteNoise.getVisibility());
        assertTrue(SettingsActivity.isWhiteNoiseOn(app));
        // Playback starts asynchronously, so the test waits on ZenManager rather than asserting at
        // once.
        ServerRule.waitFor(() -> ZenManager.getInstance().isPlaying());

        ((ViewPager2) home.findViewById(R.id.theme_viewpage)).setCurrentItem(2, false);
        // Page index 2 is the grass theme; idling delivers the page change, which saves the theme
        // and updates the title.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("theme_grass", SettingsActivity.getSavedTheme(app));
        assertEquals(app.getString(R.string.theme_title_grass),
                ((TextView) home.findViewById(R.id.take_twenty_break)).getText().toString());

        home.findViewById(R.id.choose_duration).performClick();
        AlertDialog durations = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position 2 with id 2, the third entry, which stores "30" and shows "30
        // minutes".
        durations.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", SettingsActivity.getDuration(app));
        assertEquals("30 minutes", ((TextView) home.findViewById(R.id.duration_text)).getText().toString());

        whiteNoise.performClick();
        // Tapping the switch stops playback and clears the white-noise setting.
        ServerRule.waitFor(() -> !ZenManager.getInstance().isPlaying());
        assertFalse(SettingsActivity.isWhiteNoiseOn(app));

        home.findViewById(R.id.create_room).performClick();
        // create_room starts InBreathModeActivity by explicit class.
        Intent session = shadowOf(home).getNextStartedActivity();
        assertEquals(InBreathModeActivity.class.getName(), session.getComponent().getClassName());
    }
}
