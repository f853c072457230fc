/*
 * Null-tolerant wrappers around org.json parsing, reads and writes. Getters return the caller's
 * default when the object is null, the key is empty or missing, or the lookup fails; the shortcut
 * variants use 0, false or an empty string. Setters do nothing in those cases. Exceptions are
 * caught and passed to Logger2.error instead of being thrown.
 */
package app.cache.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Malformed or null text gives null after the parse error is logged, so callers must check for
     * null.
     */
    @Nullable
    public static JSONObject parseObject(String text) {
        try {
            return new JSONObject(text);
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 26), Base64XorKt.decodeText(new byte[]{}, 111), e);
            return null;
        }
    }

    /**
     * Follows the same contract as parseObject; CacheLoader relies on the null result to skip
     * loading.
     */
    @Nullable
    public static JSONArray parseArray(String text) {
        try {
            return new JSONArray(text);
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 48), Base64XorKt.decodeText(new byte[]{}, 99), e);
            return null;
        }
    }

    /**
     * Unlike the other getters there is no null check on json; a null object makes opt throw,
     * which is caught and logged, and the method returns null, as it does for an empty or missing
     * key.
     */
    public static Object getObject(JSONObject json, String key) {
        try {
            if (!TextUtils.isEmpty(key)) {
                return json.opt(key);
            }
        } catch (Throwable e) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 155), Base64XorKt.decodeText(new byte[]{}, 187), e);
        }
        return null;
    }

    /**
     * org.json's put with a null value removes the key instead of storing null.
     */
    public static void putObject(JSONObject json, String key, Object value) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 69), NativeStringDecoder.decodeString(new byte[]{}, 169), e);
        }
    }

    public static void putInt(JSONObject json, String key, int value) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 36), Base64XorKt.decodeText(new byte[]{}, 184), e);
        }
    }

    /**
     * A missing key, a null object and an empty key all give 0, so a stored 0 cannot be told apart
     * from an absent value.
     */
    public static long getLongOrZero(JSONObject json, String key) {
        return getLong(json, key, 0L);
    }

    public static void putLong(JSONObject json, String key, long value) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 116), Base64XorKt.decodeText(new byte[]{}, 37), e);
        }
    }

    /**
     * optJSONArray gives null when the key is absent or maps to something other than an array, so
     * null means either missing or wrong type.
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                return json.optJSONArray(key);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 187), Base64XorKt.decodeText(new byte[]{}, 203), e);
            return null;
        }
        return null;
    }

    /**
     * As with getJSONArray, null means the value is absent or of the wrong type, json is null or
     * the key is empty.
     */
    public static JSONObject getJSONObject(JSONObject json, String key) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                return json.optJSONObject(key);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 48), Base64XorKt.decodeText(new byte[]{}, 33), e);
            return null;
        }
        return null;
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                return json.optBoolean(key, defaultValue);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 47), Base64XorKt.decodeText(new byte[]{}, 8), e);
        }
        return defaultValue;
    }

    public static boolean getBooleanOrFalse(JSONObject json, String key) {
        return getBoolean(json, key, false);
    }

    public static int getIntOrZero(JSONObject json, String key) {
        return getInt(json, key, 0);
    }

    /**
     * There is no null check on json; a null object throws inside the try and is only logged.
     */
    public static void putBoolean(JSONObject json, String key, boolean value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(key, value);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 252), Base64XorKt.decodeText(new byte[]{}, 209), e);
        }
    }

    /**
     * optInt falls back to defaultValue when the key is missing or its value cannot be coerced to
     * an int.
     */
    public static int getInt(JSONObject json, String key, int defaultValue) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                return json.optInt(key, defaultValue);
            }
        } catch (Throwable e) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 99), NativeStringDecoder.decodeString(new byte[]{}, 254), e);
        }
        return defaultValue;
    }

    public static double getDouble(JSONObject json, String key, double defaultValue) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                return json.optDouble(key, defaultValue);
            }
        } catch (Throwable e) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 145), Base64XorKt.decodeText(new byte[]{}, 32), e);
        }
        return defaultValue;
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                return json.optLong(key, defaultValue);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 134), Base64XorKt.decodeText(new byte[]{}, 103), e);
        }
        return defaultValue;
    }

    /**
     * Returns an empty string whenever no value can be read.
     */
    public static String getString(JSONObject json, String key) {
        return getStringOrDefault(json, key, "");
    }

    /**
     * optString converts a value that is not a string to its string form; defaultValue applies
     * when the key is absent or the guards fail.
     */
    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        try {
            if (json != null && !TextUtils.isEmpty(key)) {
                return json.optString(key, defaultValue);
            }
        } catch (Throwable e) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 28), NativeStringDecoder.decodeString(new byte[]{}, 211), e);
        }
        return defaultValue;
    }
}
