package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixlalor.belnolia.activity.AnnouncementActivityExport2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0007J\b\u0010\u0007\u001a\u00020\u0006H\u0007R\u0014\u0010\n\u001a\u00020\b8\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\tR\u0014\u0010\f\u001a\u00020\b8\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\t\u00a8\u0006\u000f"}, d2 = {"Lcom/ixlalor/belnolia/utils/r0;", "", "Landroid/content/Context;", "context", "Lkotlin/l2;", "b", "", "a", "", "Ljava/lang/String;", "SELF_PACKAGE_NAME", "c", "TAG", "<init>", "()V", "app_ballFullExportAallRelease"}, k = 1, mv = {1, 9, 0})
public final class LaunchUtils {
    @NotNull
    private static final String SELF_PACKAGE_NAME = "com.ixlalor.belnolia";
    @NotNull
    private static final String TAG = "LaunchUtils";
    @NotNull
    public static final LaunchUtils INSTANCE = new LaunchUtils();

    private LaunchUtils() {
    }

    @kotlin.jvm.JvmStatic
    public static final boolean isOnePlusDevice() {
        return kotlin.text.StringsKt.equals("ONEPLUS", Build.BRAND, true);
    }

    @kotlin.jvm.JvmStatic
    public static final void launchAnnouncement(@Nullable Context context) {
        if (context == null) {
            LogUtils2.debug("LaunchUtils", "launchAnnouncement context is null");
            return;
        }
        LogUtils2.debug("LaunchUtils", "launchAnnouncement IS_DOMESTIC:false brand: " + Build.BRAND);
        Intent intent = new Intent(context, AnnouncementActivityExport2.class);
        intent.setPackage("com.ixlalor.belnolia");
        context.startActivity(intent);
    }
}
