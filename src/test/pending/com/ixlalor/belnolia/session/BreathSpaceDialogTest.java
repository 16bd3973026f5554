package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

/**
 * The zen space picker lists the spaces; choosing one (calendar allowed, no upcoming events) starts its session.
 * Pending: the picker moves the dialog's contentPanel to the end of parentPanel's first container, as the vendor
 * dialog layout has it; the COUIAlertDialogBuilder stand-in shows AppCompat's layout, where contentPanel is not
 * in that container, so onCreate throws (the stand-in needs the vendor layout's nesting).
 */
@RunWith(RobolectricTestRunner.class)
public class BreathSpaceDialogTest {

    @Test
    public void choosingASpaceStartsItsSession() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SessionTestSpaces.startProcess();
        BelnoLiaPreferences.setShowGuide(context, false);
        SessionTestSpaces.addLightZen(9, "Study", 30);
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CALENDAR);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        BreathSpaceDialogActivity picker = Robolectric.buildActivity(BreathSpaceDialogActivity.class).setup().get();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_zen_type);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.startBtn).performClick();

        Intent home = SessionTestSpaces.awaitStarted(picker);
        assertEquals(InBreathModeActivity.class.getName(),
                context.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        assertEquals("light_zen", home.getStringExtra("from_where"));
        assertEquals(9, home.getIntExtra("zen_id", 0));
        assertTrue(picker.isFinishing());
    }
}
