package com.ixlalor.belnolia.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.AddLightZenActivityTest;
import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.view.SettingCardSingleInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

/** Editing a light zen space: a new name and newly allowed apps are saved through ZenListRepo; the delete row removes the space. */
@RunWith(RobolectricTestRunner.class)
public class LightZenActivityTest {

    @Test
    public void renamesSpace() throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 7, "Reading");
        SettingCardSingleInputView input = activity.findViewById(R.id.setting_input_view);
        EditText editText = input.getEditText();
        editText.setText("Study");
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Study", waitForName(repo, "Study"));
    }

    @Test
    public void deletesSpace() throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 8, "Walking");
        ViewGroup settings = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference).requireView();
        // The last row of the space's settings deletes it.
        settings.getChildAt(settings.getChildCount() - 1).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                boolean listed = false;
                for (LightZen zen : repo.loadLightZenList()) {
                    listed |= zen.getId() == 8;
                }
                if (!listed) {
                    return true;
                }
                Thread.sleep(50);
            }
            return false;
        }).get());
    }

    @Test
    public void changesAllowedApps() throws Exception {
        AddLightZenActivityTest.installLauncherApp("com.example.maps", "Maps");
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 9, "Travel");
        ViewGroup settings = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference).requireView();
        // The allowed apps row opens the app list; back from it saves the checked apps.
        settings.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView apps = ((LightZenWhiteAppFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference)).binding.recyclerView;
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (((TextView) apps.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Maps")) {
                ((CheckBox) apps.getChildAt(i).findViewById(R.id.checkbox)).setChecked(true);
            }
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.example.maps", Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                for (LightZen zen : repo.loadLightZenList()) {
                    if (zen.getId() == 9 && zen.getAppWhiteReqVOList() != null && !zen.getAppWhiteReqVOList().isEmpty()) {
                        return zen.getAppWhiteReqVOList().get(0).getAppPackageName();
                    }
                }
                Thread.sleep(50);
            }
            return null;
        }).get());
    }

    private static LightZenActivity openNewSpace(ZenListRepo repo, int id, String name) throws Exception {
        repo.newLightZen(new LightZen(id, name, 25, 0, 0, 1, 0, null, 1));
        waitForName(repo, name);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LightZenActivity.class)
                .putExtra(LightZenActivity.THEME_ID, id);
        LightZenActivity activity = Robolectric.buildActivity(LightZenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String waitForName(ZenListRepo repo, String name) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                for (LightZen zen : repo.loadLightZenList()) {
                    if (zen.getSpaceName().equals(name)) {
                        return name;
                    }
                }
                Thread.sleep(50);
            }
            return null;
        }).get();
    }
}
