/*
 * Checks the Settings top-card entry. An intent with the SETTING_TOP_RECOMMAND action, this
 * package and the settings identifier must resolve to the exported SettingTopCommandActivity.
 * Built from that intent, the activity starts MainControlActivity, finishes, and leaves
 * c_2.ENTRIES empty.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.utils.SettingTopMessageUtil;
import com.oplus.settingslib.messageentry.b_2;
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
        // The card as Settings holds it (posted on an OS before 14; this one reports 14, where none is posted).
        c_2.e(app, new b_2.b_3("belnolia_message_id", app.getPackageName()).n());

        Intent intent = new Intent("oplus.intent.action.SETTING_TOP_RECOMMAND").setPackage(app.getPackageName());
        intent.setIdentifier(SettingTopMessageUtil.MESSAGE_ENTRY_SOURCE_SETTINGS);
        // Resolving through the package manager tests the manifest's intent filter rather than
        // only the class.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(SettingTopCommandActivity.class.getName(), target.activityInfo.name);
        // Must be exported, since Android lets another app start only exported activities.
        assertTrue(target.activityInfo.exported);
        // Building the activity needs an explicit component, so the resolved name is set on the
        // same intent.
        intent.setClassName(app, target.activityInfo.name);
        SettingTopCommandActivity activity =
                Robolectric.buildActivity(SettingTopCommandActivity.class, intent).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainControlActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(c_2.ENTRIES.isEmpty());
    }
}
