// Stand-in for the OEM screen-capture service: the host has no screen to read, so a display capture is a blank bitmap of
// the asked size and a layer capture needs a layer.
package com.oplus.screenshot;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.RemoteException;
import android.view.SurfaceControl;

public class OplusScreenCapture {

    private static final OplusScreenCapture INSTANCE = new OplusScreenCapture();

    public static OplusScreenCapture getInstance() {
        return INSTANCE;
    }

    public ScreenshotHardwareBuffer captureDisplay(DisplayCaptureArgs args) throws RemoteException {
        // With no size and an empty crop this gives a 1x1 bitmap, whereas Android's display
        // capture treats an empty crop as the whole display.
        int width = args.width > 0 ? args.width : Math.max(1, args.sourceCrop.width());
        int height = args.height > 0 ? args.height : Math.max(1, args.sourceCrop.height());
        return new ScreenshotHardwareBuffer(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    public ScreenshotHardwareBuffer captureLayers(LayerCaptureArgs args) throws RemoteException {
        if (args.layer == null) {
            return null;
        }
        Rect crop = args.sourceCrop;
        int width = Math.max(1, (int) (crop.width() * args.frameScale));
        int height = Math.max(1, (int) (crop.height() * args.frameScale));
        return new ScreenshotHardwareBuffer(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    public static class ScreenshotHardwareBuffer {
        private final Bitmap bitmap;

        ScreenshotHardwareBuffer(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap asBitmap() {
            return bitmap;
        }

        /**
         * Always false here, whereas Android's ScreenshotHardwareBuffer reports whether secure
         * layers were captured.
         */
        public boolean containsSecureLayers() {
            return false;
        }
    }

    public static class DisplayCaptureArgs {
        final Rect sourceCrop = new Rect();
        int width;
        int height;

        public static class Builder {
            private final DisplayCaptureArgs args = new DisplayCaptureArgs();

            public Builder(int displayId) {
            }

            public Builder setSourceCrop(Rect crop) {
                args.sourceCrop.set(crop);
                return this;
            }

            public Builder setSize(int width, int height) {
                args.width = width;
                args.height = height;
                return this;
            }

            public DisplayCaptureArgs build() {
                return args;
            }
        }
    }

    public static class LayerCaptureArgs {
        final Rect sourceCrop = new Rect();
        SurfaceControl layer;
        float frameScale = 1f;
        int pixelFormat = PixelFormat.RGBA_8888;

        public static class Builder {
            private final LayerCaptureArgs args = new LayerCaptureArgs();

            public Builder(SurfaceControl layer) {
                args.layer = layer;
            }

            public Builder setSourceCrop(Rect crop) {
                args.sourceCrop.set(crop);
                return this;
            }

            public Builder setFrameScale(float frameScale) {
                args.frameScale = frameScale;
                return this;
            }

            /**
             * Kept but never read: captureLayers always makes ARGB_8888, unlike Android, which
             * captures in the asked format.
             */
            public Builder setPixelFormat(int pixelFormat) {
                args.pixelFormat = pixelFormat;
                return this;
            }

            public LayerCaptureArgs build() {
                return args;
            }
        }
    }
}
