package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.utils.SettingTopMessageUtil;
import com.oplus.settingslib.messageentry.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Settings top card opens MainControlActivity through SettingTopCommandActivity, which removes the card. */
@RunWith(RobolectricTestRunner.class)
public class SettingTopCommandActivityTest {

    @Test
    public void settingsCardOpensMainControl() {
        Context app = ApplicationProvider.getApplicationContext();
        SettingTopMessageUtil.sendMessageEntry(app);
        assertEquals(1, c_2.ENTRIES.size());

        Intent intent = new Intent("oplus.intent.action.SETTING_TOP_RECOMMAND");
        intent.setIdentifier(SettingTopMessageUtil.MESSAGE_ENTRY_SOURCE_SETTINGS);
        intent.setClass(app, SettingTopCommandActivity.class);
        SettingTopCommandActivity activity =
                Robolectric.buildActivity(SettingTopCommandActivity.class, intent).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainControlActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(c_2.ENTRIES.isEmpty());
    }
}
