/*
 * Reads typed org.json values with fallbacks and converts objects to and from JSON with Gson,
 * logging Gson failures instead of throwing. The four getters share isEmptyValue, so a null
 * object, null or empty key, absent key or JSON null yields false, 0, 0 or an empty string.
 */
package app.json;

import android.text.TextUtils;

import com.google.gson.Gson;

import support.log.Logger3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 工具类
 */
public final class JsonUtil {

    private static final String TAG = "JsonUtil";

    private JsonUtil() {
    }

    private static boolean isEmptyValue(JSONObject jsonObject, String key) throws JSONException {
        // isNull is true for both an absent key and JSONObject.NULL; a present value that the
        // typed getter cannot convert still throws JSONException.
        return jsonObject == null || TextUtils.isEmpty(key) || jsonObject.isNull(key) || jsonObject.get(key) == JSONObject.NULL;
    }

    public static boolean getBooleanOrDefault(JSONObject jsonObject, String key) throws JSONException {
        return isEmptyValue(jsonObject, key) ? false : jsonObject.getBoolean(key);
    }

    public static int getIntOrDefault(JSONObject jsonObject, String key) throws JSONException {
        return isEmptyValue(jsonObject, key) ? 0 : jsonObject.getInt(key);
    }

    public static long getLongOrDefault(JSONObject jsonObject, String key) throws JSONException {
        return isEmptyValue(jsonObject, key) ? 0 : jsonObject.getLong(key);
    }

    public static String getStringOrDefault(JSONObject jsonObject, String key) throws JSONException {
        return isEmptyValue(jsonObject, key) ? "" : jsonObject.getString(key);
    }

    /**
     * Json字符串转对象
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        Gson gson = new Gson();
        try {
            // Returns null both for Gson's own null results and, after logging, for any parse
            // exception, so callers must null-check.
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
        return null;
    }

    /**
     * 对象转 JSON 字符串
     */
    public static String toJson2(Object object) {
        // Never returns null: a null object or a serialization failure both give an empty string.
        if (object == null) return "";
        try {
            return new Gson().toJson(object);
        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
        return "";
    }

}
