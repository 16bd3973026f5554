/*
 * Wraps two remote calls to a surface-control service: one captures a screenshot and one recycles
 * it. Each method calls the version guard, builds a request naming the target class and method,
 * executes it, and reads its answer from the response bundle. Capture prefers a hardware buffer
 * and turns it into a Bitmap.
 */
package app.display;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.os.Bundle;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class ScreenshotProvider {
    private static final String surfaceControlClassName = "com.oplus.view.OplusSurfaceControl";

    private static final String screenshotMethod = "screenshot";
    private static final String sourceCropKey = "sourceCrop";
    private static final String widthKey = "width";
    private static final String heightKey = "height";
    private static final String maxLayerKey = "maxLayer";
    private static final String rotationKey = "rotation";
    private static final String typeKey = "type";

    /**
     * These keys are read from the response bundle; recycleKey also serves as the remote method
     * name in recycleScreenshot.
     */
    private static final String bufferResultKey = "buffer_result";
    private static final String recycleKey = "recycle";
    private static final String colorSpaceIdKey = "ColorSpaceId";
    private static final String resultKey = "result";

    private ScreenshotProvider() {}

    /**
     * convert int to {@link ColorSpace.Named} by its ordinal
     *
     * @param value int value
     * @return Named
     */
    private static ColorSpace.Named toNamedColorSpace(int value) {
        // Indexes the enum by ordinal, so 0 gives SRGB, the first constant; a value outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        return ColorSpace.Named.values()[value];
    }

    /**
     * recycle screenshot
     *
     * @return result reported by the remote call, {@code false} if the call failed
     */
    @SinceVersion(start = 26)
    public static boolean recycleScreenshot() throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(26);
        Request request = new Request.b_2()
                .c(surfaceControlClassName)
                .b(recycleKey)
                .a();

        n_2 response = f_2.s(request).execute();
        // The result flag is read only when l() holds on the response; otherwise false is
        // returned, the same value as a remote false.
        if (response.l()) {
            return response.h().getBoolean(resultKey);
        }

        return false;
    }

    /**
     * get screenshot bitmap
     *
     * @param sourceCrop source crop rectangle
     * @param width      captured screen width
     * @param height     captured screen height
     * @param maxLayer   max layer number
     * @param rotation   rotation mode
     * @return screenshot bitmap
     */
    @SinceVersion
    public static Bitmap captureScreenshot(Rect sourceCrop, int width, int height, int maxLayer,
                                           int rotation) throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(22);

        // Asks for a buffer-type result; the crop, size, layer cap and rotation travel under the
        // keys declared above.
        Request request = new Request.b_2()
                .c(surfaceControlClassName)
                .b(screenshotMethod)
                .x(sourceCropKey, sourceCrop)
                .s(widthKey, width)
                .s(heightKey, height)
                .s(maxLayerKey, maxLayer)
                .s(rotationKey, rotation)
                .F(typeKey, "buffer_type")
                .a();

        n_2 response = f_2.s(request).execute();
        Bundle bundle = response.h();
        HardwareBuffer hardwareBuffer = bundle.getParcelable(bufferResultKey);
        // A hardware buffer is wrapped in a Bitmap. Its color space comes from the ColorSpaceId
        // ordinal when that key is present (for example, 0 gives SRGB) and is SRGB otherwise.
        if (hardwareBuffer != null) {
            ColorSpace colorSpace = bundle.containsKey(colorSpaceIdKey)
                    ? ColorSpace.get(toNamedColorSpace(bundle.getInt(colorSpaceIdKey)))
                    : ColorSpace.get(ColorSpace.Named.SRGB);

            return Bitmap.wrapHardwareBuffer(hardwareBuffer, colorSpace);
        }

        // Without a buffer, the Bitmap parcelable under "result" is returned, or null if the
        // bundle lacks that key.
        return bundle.getParcelable(resultKey);
    }

}
