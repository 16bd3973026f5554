/*
 * Robolectric tests that drive the light zen settings screen against the shared ZenListRepo. Each
 * test first stores a space through the repo and waits until it is listed. It then opens
 * LightZenActivity with that space's id, works the screen's views, and polls the repo off the main
 * thread until the change shows. The helpers open, openNewSpace, find and waitForName carry this
 * store, wait, open and poll order. The last test also opens a breath session from the edit
 * screen, to check that two spaces created with id 0 keep their own names, apps and deletion.
 */
package com.ixlalor.belnolia.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.beans.WhiteApp;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.view.SettingCardSingleInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/** Editing a light zen space: a new name and newly allowed apps are saved through ZenListRepo; the delete row removes the space; two new spaces keep apart. */
@RunWith(RobolectricTestRunner.class)
public class LightZenActivityTest {

    @Test
    public void renamesSpace() throws Exception {
        // Each test gives its space its own id (7, 8, 9), so rows that another test left in the
        // shared repo do not match its lookups.
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 7, "Reading");
        SettingCardSingleInputView input = activity.findViewById(R.id.setting_input_view);
        EditText editText = input.getEditText();
        editText.setText("Study");
        // The done action on the name field is what commits the rename; only setting the text is
        // not enough.
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // waitForName gives null after about 5 s (100 tries of 50 ms) if the name never appears,
        // so this fails rather than hangs.
        assertEquals("Study", waitForName(repo, "Study"));
    }

    @Test
    public void deletesSpace() throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 8, "Walking");
        // The settings fragment's root view holds the space's setting rows as direct children, so
        // rows are reached by position.
        ViewGroup settings = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference).requireView();
        // The last row of the space's settings deletes it.
        settings.getChildAt(settings.getChildCount() - 1).performClick();

        assertTrue(activity.isFinishing());
        // The repo is read on a worker thread while the test thread waits on get(). The loop
        // returns true on the first pass where no listed space has id 8, and gives up with false
        // after 100 passes of 50 ms.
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
        // The app is installed as a launcher app so that it appears in the allowed-app list.
        AddLightZenActivityTest.installLauncherApp("com.example.maps", "Maps");
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 9, "Travel");
        ViewGroup settings = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference).requireView();
        // The allowed apps row opens the app list; back from it saves the checked apps.
        settings.getChildAt(1).performClick();
        // Idling the main looper runs the pending fragment change, so the same container now holds
        // the app-list fragment cast below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView apps = ((LightZenWhiteAppFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference)).binding.recyclerView;
        // A RecyclerView creates no child views until it is measured and laid out. An exact 1080
        // by 1920 size gives it room to bind the rows.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        // Only the row titled Maps is checked; every other row stays as it was.
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (((TextView) apps.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Maps")) {
                ((CheckBox) apps.getChildAt(i).findViewById(R.id.checkbox)).setChecked(true);
            }
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Idling lets the back handling and the save it starts run before the repo is polled.
        shadowOf(Looper.getMainLooper()).idle();

        // The poll returns the first allowed package once space 9 has a non-empty list. It returns
        // null after about 5 s, which fails the equality.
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

    @Test
    public void newSpacesKeepApartThroughEditSessionAndDelete() throws Exception {
        // Three launcher apps are installed so the two spaces can allow different apps.
        AddLightZenActivityTest.installLauncherApp("com.android.calculator2", "Calculator");
        AddLightZenActivityTest.installLauncherApp("com.example.music", "Music");
        AddLightZenActivityTest.installLauncherApp("com.android.gallery3d", "Gallery");
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        // Both are built with id 0, as the add-space screen builds them.
        repo.newLightZen(new LightZen(0, "Reading", 25, 0, 0, 1, 0, apps("com.android.calculator2", "com.example.music"), 1));
        waitForName(repo, "Reading");
        repo.newLightZen(new LightZen(0, "Guitar", 50, 0, 0, 1, 0, apps("com.android.gallery3d"), 1));
        waitForName(repo, "Guitar");
        // Both spaces were passed id 0, so their stored ids are looked up by name. The inequality
        // shows the repo gave each one its own id.
        int reading = find(repo, "Reading").getId();
        int guitar = find(repo, "Guitar").getId();
        assertNotEquals(reading, guitar);

        // Reading's settings show Reading, and its rename leaves Guitar as it was.
        LightZenActivity edit = open(reading);
        EditText name = ((SettingCardSingleInputView) edit.findViewById(R.id.setting_input_view)).getEditText();
        assertEquals("Reading", name.getText().toString());
        name.setText("Books");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForName(repo, "Books");
        // Guitar still has its id after Reading's rename, so the rename changed only the space it
        // was opened for.
        assertEquals(guitar, find(repo, "Guitar").getId());

        // Reading's session lists Reading's two apps.
        BreathModeUtil.startBreathMode(edit, "light_zen", reading, 0, false);
        ActivityController<InBreathModeActivity> session = Robolectric.buildActivity(
                InBreathModeActivity.class, shadowOf(edit).getNextStartedActivity()).setup();
        // Two items match the calculator and music apps that Reading was created with; Guitar's
        // single app must not appear.
        assertEquals(2, ((RecyclerView) session.get().findViewById(R.id.app_recyclerView)).getAdapter().getItemCount());
        // The session activity is torn down so it does not stay alive during the delete that
        // follows.
        session.pause().stop().destroy();

        // Guitar's delete row removes Guitar alone.
        ViewGroup settings = (ViewGroup) open(guitar).getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference).requireView();
        settings.getChildAt(settings.getChildCount() - 1).performClick();
        // find runs its own worker-thread read each time. This loop retries it up to 100 times, 50
        // ms apart, until Guitar is gone.
        for (int i = 0; i < 100 && find(repo, "Guitar") != null; i++) {
            Thread.sleep(50);
        }
        assertNull(find(repo, "Guitar"));
        LightZen books = find(repo, "Books");
        // 25 is the number Reading was created with, read back as its use time, so the rename and
        // the delete left Books' other fields alone.
        assertEquals(25, books.getUseTime());
        // Index 1 is the second package Reading was created with, so the app order survives the
        // rename.
        assertEquals("com.example.music", books.getAppWhiteReqVOList().get(1).getAppPackageName());
    }

    /**
     * Builds the allowed-app list from bare package names; every other WhiteApp field is left null
     * or false.
     */
    private static ArrayList<WhiteApp> apps(String... packages) {
        ArrayList<WhiteApp> apps = new ArrayList<>();
        for (String pkg : packages) {
            apps.add(new WhiteApp(null, pkg, null, false, null));
        }
        return apps;
    }

    /**
     * Reads the list once on a worker thread and returns the first space whose name matches
     * exactly, or null when none does.
     */
    private static LightZen find(ZenListRepo repo, String name) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            for (LightZen zen : repo.loadLightZenList()) {
                if (zen.getSpaceName().equals(name)) {
                    return zen;
                }
            }
            return null;
        }).get();
    }

    private static LightZenActivity open(int id) {
        // THEME_ID carries the space id the activity loads.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LightZenActivity.class)
                .putExtra(LightZenActivity.THEME_ID, id);
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs work it posted, so views show the loaded space.
        LightZenActivity activity = Robolectric.buildActivity(LightZenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static LightZenActivity openNewSpace(ZenListRepo repo, int id, String name) throws Exception {
        // The space is stored before the activity opens, and waitForName makes sure it is listed,
        // so the screen finds it by id.
        repo.newLightZen(new LightZen(id, name, 25, 0, 0, 1, 0, null, 1));
        waitForName(repo, name);
        return open(id);
    }

    private static String waitForName(ZenListRepo repo, String name) throws Exception {
        // Polls up to 100 times, 50 ms apart, on a worker thread and returns the name once a space
        // with that exact name is listed, or null after about 5 s.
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
