/*
 * Streams sourceUrl into savePath through an 8 KB buffer. Because it blocks, it must be called off
 * the main thread. The listener is a single static field shared by all downloads and must be set
 * before doDownload. Progress is reported after each chunk only when the content length is known.
 * Any exception, including an interrupt, reports fail(). The connection is disconnected on every
 * path.
 */
package com.ixlalor.belnolia.update;

import com.ixlalor.belnolia.utils.LogUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package to a file on the calling thread, reporting the progress in percent
 * to the listener; a failure or an interrupt reports fail().
 */
public class DownloadTask {
    private static final String TAG = "DownloadTask";

    /**
     * Static, so the last listener set receives events from every download.
     */
    private static DownLoadStatusListener sListener;

    public interface DownLoadStatusListener {
        void publicProgress(int downloadSize, int totalSize, int progress);

        void fail();

        void cancel();
    }

    public static void setDownLoadStatusListener(DownLoadStatusListener listener) {
        sListener = listener;
    }

    public static void doDownload(String sourceUrl, String savePath) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(sourceUrl).openConnection();
            // This is -1 when the server sends no length; the download still runs but reports no
            // progress.
            int totalSize = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(savePath)) {
                byte[] buffer = new byte[8192];
                int downloadSize = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The interrupt is checked once per chunk, so it takes effect after the
                    // current read returns. The partial file is left at savePath.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException("download interrupted");
                    }
                    out.write(buffer, 0, read);
                    downloadSize += read;
                    if (sListener != null && totalSize > 0) {
                        // The 100L widens the product to long so downloadSize * 100 cannot
                        // overflow int on files over about 21 MB. For example, 4096 of 8192 bytes
                        // reports 50.
                        sListener.publicProgress(downloadSize, totalSize, (int) (downloadSize * 100L / totalSize));
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "doDownload: " + e.getMessage());
            // Also reached when the URL is malformed, the connection fails, or the file cannot be
            // opened.
            if (sListener != null) {
                sListener.fail();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
