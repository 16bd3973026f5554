/*
 * Holds the shared constants used when saving and sharing images.
 */
package com.ixlalor.belnolia.share;

public final class Configuration {

    public static final String SHARE_AUTHORITY = "com.ixlalor.belnolia.fileprovider";
    public static final String SHARE_IMAGE_PATH = "images";
    public static final String SHARE_PHOTO_PREFIX = "image_";

    private static final long KB = 1024;
    private static final long MB = KB * KB;

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    public static final long SHARE_IMAGE_MAX_SIZE = 10 * MB;

    private Configuration() {

    }
}
