/*
 * Sends package-install operations as Epona Request objects instead of calling PackageInstaller
 * directly. installInBackground opens the given file, sends its descriptor and length with the
 * session params and PendingIntent, and turns a failed response into a thrown Exception.
 * writeSession sends a descriptor supplied by the caller with the session id, name, offset and
 * length, and only logs a failed response. Both methods run the version guard with 22 before they
 * build a request. The private constructor keeps the class from being instantiated.
 */
package com.briberen.sysapi.content.pm;

import android.app.PendingIntent;
import android.content.pm.PackageInstaller;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.annotation.SinceVersion;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

import app.compat2.OplusVersionGuard;

import exception.UnsupportedVersionException;

import java.io.File;

public class PackageInstallerNative {
    private static final String TAG = "PackageInstallerNative";
    private static final String SESSION_CLASS_NAME = "android.content.pm.PackageInstaller.Session";

    private PackageInstallerNative() {
    }

    @SinceVersion
    public static void installInBackground(PackageInstaller.SessionParams params, File file, PendingIntent intent) throws Exception {
        OplusVersionGuard.requireVersionAtLeast(22);

        // Opening comes before file.length(), so a missing file fails here with
        // FileNotFoundException instead of being sent with a length of 0.
        ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        long size = file.length();

        Request request = new Request.b_2()
                .c("android.content.pm.PackageInstaller")
                .b("installBackground")
                .v("size", size)
                .x("descriptor", parcelFileDescriptor)
                .x("sessionParams", params)
                .x("broadcastIntent", intent)
                .a();

        n_2 response;
        try {
            response = f_2.s(request).execute();
        } finally {
            parcelFileDescriptor.close();
        }

        // When l() is false, a(Exception.class) is called first; if that returns, a plain
        // Exception is thrown, so the caller never sees a failed install as success.
        if (!response.l()) {
            response.a(Exception.class);
            throw new Exception("response has exception");
        }
    }

    @SinceVersion
    public static void writeSession(int sessionId, String name, long offsetBytes, long lengthBytes, ParcelFileDescriptor fd) throws UnsupportedVersionException {
        // This method does not close fd, so the caller keeps ownership of it.
        OplusVersionGuard.requireVersionAtLeast(22);

        Request request = new Request.b_2()
                .c(SESSION_CLASS_NAME)
                .b("write")
                .s("sessionId", sessionId)
                .F("name", name)
                .v("offsetBytes", offsetBytes)
                .v("lengthBytes", lengthBytes)
                .x("fd", fd)
                .a();

        n_2 response = f_2.s(request).execute();
        // A failure is only logged with k(), and the method returns normally.
        if (!response.l()) {
            Log.e(TAG, "response error:" + response.k());
        }
    }
}
