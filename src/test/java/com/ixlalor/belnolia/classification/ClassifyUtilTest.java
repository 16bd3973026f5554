/*
 * Installs five packages into Robolectric's package manager, runs TopThirdAppType's suspend
 * loadPresetAppType to completion on the IO dispatcher, then reads each package's category back
 * through ClassifyUtil. The presets must be loaded before getCategory is asked, which is why the
 * blocking call sits between the installs and the assertions.
 */
package com.ixlalor.belnolia.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Installed apps get their type from the system list, the whitelist and the shipped asset lists
 * (edu.txt and software.txt, read by TopThirdAppType).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyUtilTest {

    @Test
    public void classifiesInstalledAppsFromAssetData() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The last package is in none of the lists, so its lookup must give null rather than some
        // category.
        for (String pkg : new String[]{"com.duolingo", "com.evernote", "com.android.calculator2",
                "com.android.gallery3d", "org.example.unknown"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        // runBlocking hands its continuation to the Kotlin suspend function and blocks the test
        // thread until loading ends.
        BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> TopThirdAppType.INSTANCE.loadPresetAppType(continuation));

        // Expected values are boxed Integers because getCategory returns a boxed value, which is
        // null when nothing matches.
        assertEquals(Integer.valueOf(11), ClassifyUtil.getCategory("com.duolingo"));
        assertEquals(Integer.valueOf(16), ClassifyUtil.getCategory("com.evernote"));
        assertEquals(Integer.valueOf(4), ClassifyUtil.getCategory("com.android.calculator2"));
        assertEquals(Integer.valueOf(8), ClassifyUtil.getCategory("com.android.gallery3d"));
        assertNull(ClassifyUtil.getCategory("org.example.unknown"));
    }
}
