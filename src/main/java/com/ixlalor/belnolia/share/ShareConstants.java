/*
 * Holds the names, prefixes and size limit used when writing shared or saved images.
 */
package com.ixlalor.belnolia.share;

public final class ShareConstants {
    public static final String FILE_PROVIDER_AUTHORITY = "com.ixlalor.belnolia" +
            ".fileprovider";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, passed to the task as its max size.
     */
    public static final long MAX_FILE_SIZE = 10 * 1024 * 1024;

    private static final long KILOBYTE = 1024;
    private static final long MEGABYTE = KILOBYTE * KILOBYTE;

    public static final String SHARE_DIR_NAME = "share";

    public static final String IMAGE_NAME_PREFIX = "image_";

    public static final String IMAGES_DIR_NAME = "images";

    public static final String SHARE_IMAGE_PREFIX = "image_share";

    private ShareConstants() {
    }
}
