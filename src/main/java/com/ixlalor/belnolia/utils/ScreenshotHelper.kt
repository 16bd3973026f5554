/*
 * Turns a region of the screen into a Bitmap through the OplusScreenCapture singleton, using one
 * of two routes. When both width and height are nonzero, it captures the cropped area of display 0
 * at that size. Otherwise it captures the layer returned by the long-shot window lookup at frame
 * scale 1 in RGBA_8888. A missing capture or a RemoteException, which is logged, gives null.
 */
package com.ixlalor.belnolia.utils

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.RemoteException
import android.view.OplusWindowManager
import com.oplus.screenshot.OplusScreenCapture

object ScreenshotHelper {

    /**
     * Edge length of the probe capture that is checked for secure layers.
     */
    private const val SCREENSHOT_TEST_SIZE = 3
    const val TAG = "OplusSurfaceControl"

    fun captureScreenshot(
        sourceCrop: Rect, width: Int, height: Int
    ): Bitmap? {
        try {
            val instance = OplusScreenCapture.getInstance()
            // A zero in either dimension, such as width 0 with height 500, selects the layer
            // capture below.
            if (width != 0 && height != 0) {
                val captureDisplay = instance.captureDisplay(
                    OplusScreenCapture.DisplayCaptureArgs.Builder(0).setSourceCrop(sourceCrop).setSize(
                        width, height
                    ).build()
                )
                // A 3x3 test capture of the top-left corner reports secure layers as no screenshot
                if (width == SCREENSHOT_TEST_SIZE && height == SCREENSHOT_TEST_SIZE && sourceCrop.left == 0 && sourceCrop.right == SCREENSHOT_TEST_SIZE && sourceCrop.top == 0 && sourceCrop.bottom == SCREENSHOT_TEST_SIZE && captureDisplay?.containsSecureLayers() == true) {
                    return null
                }
                return if (captureDisplay == null) null else captureDisplay.asBitmap()
            } else {
                // The result of this lookup is the layer handle that the capture builder below
                // takes.
                val sl = OplusWindowManager().getLongshotWindowByTypeForR(-1)
                val layerCaptureArgs = OplusScreenCapture.LayerCaptureArgs.Builder(sl)
                    .setSourceCrop(sourceCrop)
                    .setFrameScale(1.0f)
                    .setPixelFormat(PixelFormat.RGBA_8888)
                    .build()
                val captureLayers = instance.captureLayers(layerCaptureArgs) ?: return null
                return captureLayers.asBitmap()
            }
        } catch (e: RemoteException) {
            LogUtils2.errorWithThrowable(TAG, "captureDisplay", e)
            return null
        }
    }
}
