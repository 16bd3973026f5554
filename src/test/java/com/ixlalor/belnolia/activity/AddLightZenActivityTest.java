/*
 * Installs two launcher apps in the shadow package manager, then builds AddLightZenActivity.
 * Saving with an empty name must leave the activity open. The test then types a name and moves the
 * pager to the app step, whose category chips filter the app list. It allows Notes and saves,
 * which must finish the activity. Last, on a separate thread, it polls ZenListRepo until the space
 * named "Reading" appears, and checks that its first allowed app is Notes.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.fragment.ZenFragment;
import com.ixlalor.belnolia.ui.setting.LightZenWhiteAppFragment;
import com.ixlalor.belnolia.view.SettingCardSingleInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/** A new light zen space: an empty name is refused; a category chip lists only its apps; a plain name is saved with the app allowed in it. */
@RunWith(RobolectricTestRunner.class)
public class AddLightZenActivityTest {

    @Test
    public void refusesEmptyNameThenSavesSpace() throws Exception {
        // Only these two launcher apps exist, so the expected chips and rows below depend on them:
        // Calculator under the practical-tool chip, and both apps under all apps.
        installLauncherApp("com.example.notes", "Notes");
        installLauncherApp("com.android.calculator2", "Calculator");
        AddLightZenActivity activity = Robolectric.buildActivity(AddLightZenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The same button is clicked at both steps. The first click must be refused, and the
        // second must save.
        View save = activity.findViewById(R.id.btn_single);

        save.performClick();
        assertFalse(activity.isFinishing());

        SettingCardSingleInputView input = null;
        // The last ZenFragment found supplies the input. If there is none, input stays null and
        // the next line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZenFragment) {
                input = fragment.requireView().findViewById(R.id.single_input);
            }
        }
        input.getEditText().setText("Reading");

        // The second step lists the installed apps, with one chip per category that has apps.
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Lets the page switch and the app list load before the step fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        LightZenWhiteAppFragment step = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LightZenWhiteAppFragment) {
                step = (LightZenWhiteAppFragment) fragment;
            }
        }
        ChipGroup chips = step.binding.flContent.findViewById(R.id.chip_group);
        // One chip for all apps and one for the single category that has apps.
        assertEquals(2, chips.getChildCount());
        assertEquals(activity.getString(R.string.all_application), ((Chip) chips.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.practical_tool), ((Chip) chips.getChildAt(1)).getText().toString());
        chips.getChildAt(1).performClick();
        // Clicking a chip changes the adapter, and rows lays the list out again so its children
        // show the new contents.
        assertEquals(Collections.singletonList("Calculator"), rows(step.binding.recyclerView));
        chips.getChildAt(0).performClick();
        // Switching back to all apps restores both rows. This layout also gives the search below
        // real children to look through.
        assertEquals(2, rows(step.binding.recyclerView).size());

        // The user allows Notes.
        RecyclerView apps = step.binding.recyclerView;
        View notesRow = null;
        for (int i = 0; i < apps.getChildCount(); i++) {
            TextView title = apps.getChildAt(i).findViewById(R.id.title);
            if (title.getText().toString().equals("Notes")) {
                notesRow = apps.getChildAt(i);
            }
        }
        ((CheckBox) notesRow.findViewById(R.id.checkbox)).setChecked(true);

        save.performClick();
        assertTrue(activity.isFinishing());

        LightZen saved = Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                for (LightZen zen : ZenListRepo.Companion.getInstance().loadLightZenList()) {
                    if (zen.getSpaceName().equals("Reading")) {
                        return zen;
                    }
                }
                Thread.sleep(50);
            }
            return null;
        }).get();
        // The saved space keeps the checked app by its package name, not by its label.
        assertEquals("com.example.notes", saved.getAppWhiteReqVOList().get(0).getAppPackageName());
    }

    /**
     * Measures and lays the list out at an exact 1080 × 1920, so the RecyclerView creates child
     * views for the rows that fit. Rows below that height would not be listed.
     */
    private static List<String> rows(RecyclerView apps) {
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            titles.add(((TextView) apps.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Registers an enabled package with a label, an icon, and an activity with a MAIN/LAUNCHER
     * filter. A query for launcher activities therefore finds it with a name and an icon.
     */
    public static void installLauncherApp(String packageName, String label) {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }
}
