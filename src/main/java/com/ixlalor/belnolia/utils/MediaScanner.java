/*
 * Feeds file paths to the platform media scanner one at a time. scanFile wraps a single path and
 * type in a one-item list and passes it to scanFiles, which builds and connects a new client for
 * each call. Once connected, the client removes the last pending entry and scans it. Each
 * completion callback repeats this until the list is empty, and then the client disconnects. The
 * list passed in is consumed in place, from its end.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class MediaScanner {

    /**
     * Created lazily through double-checked locking; volatile makes the fully built instance
     * visible to other threads.
     */
    private static volatile MediaScanner instance;

    private MediaScanner() {
    }

    public static MediaScanner getInstance() {
        MediaScanner localInstance = instance;
        if (localInstance == null) {
            synchronized (MediaScanner.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new MediaScanner();
                }
            }
        }
        return localInstance;
    }

    public void scanFile(Context context, String filePath, String mimeType) {
        ScanFile scanFile = new ScanFile(filePath, mimeType);
        List<ScanFile> files = new ArrayList<>(1);
        files.add(scanFile);
        scanFiles(context, files);
    }

    public void scanFiles(Context context, List<ScanFile> files) {
        ScanConnectionClient connectionClient = new ScanConnectionClient(context, files);
        connectionClient.connect();
    }

    public static class ScanFile {
        public String mimeType;
        public String filePath;

        public ScanFile(String filePath, String mimeType) {
            this.filePath = filePath;
            this.mimeType = mimeType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            // Compares path and mime type, each null-safe, so two entries with both fields null
            // are equal.
            ScanFile other = (ScanFile)obj;
            if (filePath == null) {
                if (other.filePath != null) return false;
            } else if (!filePath.equals(other.filePath))
                return false;
            if (mimeType == null) {
                if (other.mimeType != null) return false;
            } else if (!mimeType.equals(other.mimeType))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }

    public class ScanConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private List<ScanFile> pendingFiles;
        private MediaScannerConnection scanner;

        public ScanConnectionClient(Context context, List<ScanFile> pendingFiles) {
            this.pendingFiles = pendingFiles;
            // Built with the application context, so the connection does not hold the caller's
            // context.
            this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
        }

        private void scanNext() {
            ScanFile file;
            if (pendingFiles != null && !pendingFiles.isEmpty()) {
                // Removing from the end scans files in reverse order. A null or empty list ends
                // the session by disconnecting.
                file = pendingFiles.remove(pendingFiles.size() - 1);
                scanner.scanFile(file.filePath, file.mimeType);
            } else {
                scanner.disconnect();
            }
        }

        public void connect() {
            // With a null list nothing connects, so no callbacks follow.
            if (null != pendingFiles) {
                scanner.connect();
            }
        }

        @Override
        public void onMediaScannerConnected() {
            scanNext();
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scanNext();
        }
    }
}
