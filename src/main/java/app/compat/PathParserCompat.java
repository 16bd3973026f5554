package app.compat;

import android.graphics.Path;
import android.util.Log;
import android.util.PathParser;

import androidx.annotation.RequiresApi;

import app.common.ApiException;
import app.common.VersionCompat;

/**
 * Android Q 提供的 PathParser 工具类适配。
 */
public class PathParserCompat {
    private static final String TAG = "PathParserNative";

    private PathParserCompat() {}

    /**
     * 将 SVG path data 字符串转换为 Path 对象。
     * Parse a Path object from a SVG path data string.
     *
     * @throws ApiException 只有 Android Q 及以上版本支持，或无权访问该方法时抛出。
     */
    @RequiresApi(api = 29)
    public static Path parsePathData(String pathData) throws ApiException {
        // Checked first, so older releases get an ApiException instead of failing when they reach
        // the PathParser call.
        if (!VersionCompat.isAtLeastQ()) {
            throw new ApiException("not supported before Q");
        }
        // If the runtime refuses the method, the NoSuchMethodError is logged and rethrown as
        // ApiException with the error kept as cause.
        try {
            return PathParser.createPathFromPathData(pathData);
        } catch (NoSuchMethodError e) {
            Log.e(TAG, e.toString());
            throw new ApiException("no permission to access the blocked method", e);
        }
    }
}
