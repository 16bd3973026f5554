/*
 * An end-to-end Robolectric test of the in-app update. A local ZenServer offers a version one
 * above the installed one, and the update server's address reaches the app through a system
 * property that tearDown clears again. The package manager shadow gives the installed app and the
 * archive at the download path the same signatures. The test opens MainActivityNew and waits for
 * the update dialog. Confirming it starts the download, and the test then waits for the install
 * intent and checks its URI and the downloaded bytes.
 */
package com.ixlalor.belnolia.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.MainActivityNew;
import com.ixlalor.belnolia.utils.PreferencesUtil;
import com.ixlalor.belnolia.utils.PrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import zenserver.ZenServer;

/**
 * A newer version offered by the update server is shown, downloaded and handed to the installer.
 * (UpdateMainlandUtil keeps the first application context of the process, so this runs in a class,
 * and so a process, of its own.)
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateFromServerTest {
    private ZenServer server;

    @After
    public void tearDown() {
        // Clearing the property and stopping the server keep later tests in this process from
        // reaching a server that is gone.
        System.clearProperty("belnolia.update.server");
        server.stop();
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PackageManager pm = app.getPackageManager();
        String pkg = app.getPackageName();
        // This phone's package manager: the app is installed signed with a key, and the file at
        // the download path parses as the app signed with the same key.
        Signature[] key = {new Signature(new byte[]{1, 2, 3})};
        shadowOf(pm).getInternalMutablePackageInfo(pkg).signatures = key;
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        archive.signatures = key;
        File apk = new File(app.getExternalFilesDir(UpdateUtil.getAppName()), UpdateUtil.getAppName() + ".apk");
        // The archive info is registered under the exact path the download is written to, so
        // reading that file yields the signed package info.
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);

        server = new ZenServer().start();
        System.setProperty("belnolia.update.server", server.baseUrl());
        JsonObject version = new JsonObject();
        // The offered version code is one above the installed one, so the app treats it as newer.
        version.addProperty("versionCode", UpdateUtil.getCurrentVersion(app) + 1);
        version.addProperty("versionName", "16.8.0");
        version.addProperty("releaseNoteEN", "Calmer sessions");
        // A 200,000-byte body of a single repeated value is served as the download; it is compared
        // byte for byte with the saved file at the end.
        byte[] file = new byte[200_000];
        Arrays.fill(file, (byte) 7);
        server.offerUpdate(pkg, version, file);
        PreferencesUtil.setHasAccessNetworkPermission(app, true);
        PrefsUtil.putBoolean(app, "isRunGuide", true);
        PrefsUtil.putBoolean(app, "first_in_zenmode", true);
        // The preference flags and the phone-state permission are set before the home screen is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // The older home checks for an update as it opens.
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // The check runs in the background. The loop sleeps 50 ms and drains the main looper up to
        // 100 times until a dialog is shown.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title ends with the offered version name, and the message is the offered release
        // note.
        assertTrue(((TextView) dialog.findViewById(R.id.title)).getText().toString().endsWith("16.8.0"));
        assertEquals("Calmer sessions", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // Each pass sleeps 20 ms of real time and advances the main looper by 100 ms, for up to
        // 200 passes, until an activity start is recorded on the application.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            install = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file through the app's FileProvider
        // authority, not a raw file path.
        assertEquals(FileProvider.getUriForFile(activity, "com.ixlalor.belnolia.fileprovider", apk), install.getData());
        assertArrayEquals(file, Files.readAllBytes(apk.toPath()));
        // The home activity finishes once it hands the package to the installer.
        assertTrue(activity.isFinishing());
    }
}
