package com.ixlalor.belnolia.net.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.database.AppDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The secret code posts a notification that opens the debug screen; its pages add a random breath
 * record, add a zen record from the panel, and clear both.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppDatabase db = AppDatabase.getInstance(context);

    @Test
    public void addsAndClearsDebugData() throws Exception {
        new SecretCodeReceiver().onReceive(context, new Intent(Telephony.Sms.Intents.SECRET_CODE_ACTION));
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class))
                .getNotification(669);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DebugActivity.class.getName(), opened.getComponent().getClassName());

        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, opened).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);

        // page 0: a random breath record
        activity.findViewById(R.id.button).performClick();
        await(() -> db.breathDao().getUnsyncedBreathData().size() == 1);

        // page 1: the panel saves a zen record
        pager.setCurrentItem(1, false);
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_start).performClick();
        await(() -> db.zenResultDao().count() == 1L);
        // the output is the last view of the scroll content (the pages hold a textView id too)
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.linear_content).getParent();
        assertTrue(((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString()
                .startsWith("保存成功: " + context.getString(R.string.dialog_zen_space_long_zen)));

        // page 2: clear
        pager.setCurrentItem(2, false);
        activity.findViewById(R.id.button).performClick();
        await(() -> db.zenResultDao().count() == 0L && db.breathDao().getUnsyncedBreathData().isEmpty());
    }

    /** Polls the database off the main thread until the condition holds (at most 2 s). */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (Executors.newSingleThreadExecutor().submit(condition).get()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("condition not met");
    }
}
