/*
 * Sends a deprecated takeScreenshot call with a Bundle of extras to the screenshot manager class
 * as an Epona request, after a version range check.
 */
package screenshot;

import android.os.Bundle;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;

import app.annotation.SinceVersion;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class ScreenshotNative {
    private static final String SCREENSHOT_MANAGER_CLASS = "com.oplus.screenshot.OplusScreenshotManager";

    private ScreenshotNative() {
    }

    /**
     * 进行截屏操作
     *
     * @param args 传入的Bundle类型的参数
     */
    @Deprecated
    @SinceVersion(deprecated = 26)
    public static void takeScreenshot(Bundle args) throws EponaException {
        OplusVersionGuard.rejectVersionRange(22, 26);

        final Request.b_2 requestBuilder = new Request.b_2();
        final Request request = requestBuilder.c(SCREENSHOT_MANAGER_CLASS).b("takeScreenshot")
                .g("extras", args)
                .a();
        // The response is not inspected, so unlike removeActiveAdmin a failed result is not even
        // logged.
        f_2.s(request).execute();
    }
}
