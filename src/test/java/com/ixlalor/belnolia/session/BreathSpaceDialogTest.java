/*
 * Follows the zen space picker to the start of a session. A light zen space is added, a fake
 * schedule provider reports one alarm, and the picker activity is set up. The test waits for the
 * picker's list to fill, lays the list out and taps the only item's start button. It grants the
 * requested calendar permission, waits for the conflict dialog listing covered alarms and presses
 * continue. Finally it checks the started home intent, the default home package and that the
 * picker finishes.
 */
package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.OplusPackageManager;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BreathSpaceDialogActivity;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The zen space picker lists the spaces; choosing one asks for the calendar, shows the alarm it would cover, and on continue starts its session. */
@RunWith(RobolectricTestRunner.class)
public class BreathSpaceDialogTest {

    /** The clock app's schedules: one alarm ten minutes from now. */
    public static class ClockSchedules extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and sort order, and always returns one fresh row
         * timed 600000 ms, ten minutes, after the call. The alarm therefore lies ahead of a
         * session that starts now.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"alarmtime", "message"});
            cursor.addRow(new Object[]{System.currentTimeMillis() + 600000L, "Tea"});
            return cursor;
        }
        /**
         * The remaining operations do nothing; only queries are needed.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void choosingASpaceStartsItsSession() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Turns the guide off so no guide step comes before the picker.
        BelnoLiaPreferences.setShowGuide(context, false);
        // Space id 9, named Study, lasting 30 minutes; the fake alarm ten minutes ahead falls
        // inside this span.
        SessionTestSpaces.addLightZen(9, "Study", 30);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Registers the fake provider under the authority the picker is expected to query for
        // alarms.
        Robolectric.setupContentProvider(ClockSchedules.class, "com.coloros.alarmclock.alarmclock");

        BreathSpaceDialogActivity picker = Robolectric.buildActivity(BreathSpaceDialogActivity.class).setup().get();
        // The list lives inside the picker's dialog, so it is found through the latest dialog
        // rather than the activity.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_zen_type);
        // The list fills asynchronously; up to 100 rounds of 50 ms until an adapter with items
        // appears.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out. 1000 by 1000
        // pixels gives room for the first item, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.startBtn).performClick();

        assertEquals(Manifest.permission.READ_CALENDAR,
                shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        // Calls the result callback directly with a grant, as the system would after the user
        // allows the permission.
        picker.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog conflict = null;
        for (int i = 0; i < 100 && conflict == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // A dialog without the space list is taken as the conflict dialog, which tells it
            // apart from the picker's own dialog.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.rv_zen_type) == null) {
                conflict = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        // The dialog's custom container holds the alarm list as its first child; one item is
        // expected, for the one fake alarm.
        RecyclerView events = (RecyclerView) ((ViewGroup) conflict.findViewById(R.id.custom)).getChildAt(0);
        assertEquals(1, events.getAdapter().getItemCount());
        conflict.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent home = SessionTestSpaces.awaitStarted(picker);
        assertEquals(InBreathModeActivity.class.getName(),
                context.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        // The default home entry is expected to name this app's package.
        assertEquals(context.getPackageName(), OplusPackageManager.CUSTOMIZE_DEFAULT_APPS.get("home"));
        assertEquals("light_zen", home.getStringExtra("from_where"));
        assertEquals(9, home.getIntExtra("zen_id", 0));
        assertTrue(picker.isFinishing());
    }
}
