// Stand-in for the ad SDK's JSON helper (outside code): puts values and models into JSON objects,
// turns model lists into arrays and reads a model from a JSON string.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.ConfigProvider;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class JsonUtils {
    public static void putValue(JSONObject json, String key, int value) {
        putOpt(json, key, value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        putOpt(json, key, value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        putOpt(json, key, value);
    }

    public static void putValue(JSONObject json, String key, float value) {
        putOpt(json, key, (double) value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        putOpt(json, key, value);
    }

    public static void putValue(JSONObject json, String key, String value) {
        putOpt(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONObject value) {
        putOpt(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JSONArray value) {
        putOpt(json, key, value);
    }

    public static void putValue(JSONObject json, String key, JsonModel value) {
        putJsonModel(json, key, value);
    }

    public static void putValue(JSONObject json, String key, Collection<?> values) {
        if (values != null) {
            putOpt(json, key, toJsonArray(values));
        }
    }

    public static void putValue(JSONObject json, String key, Map<?, ?> values) {
        if (values != null) {
            putOpt(json, key, new JSONObject(values));
        }
    }

    public static void putValue(JSONObject json, String key, Object value) {
        putOpt(json, key, toJsonValue(value));
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putOpt(json, key, model.toJson());
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        putJsonModel(json, key, model);
    }

    public static void putModel(JSONObject json, String key, Collection<?> models) {
        putValue(json, key, models);
    }

    public static void putOpt(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static JSONArray toJsonArray(Collection<?> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) {
                array.put(toJsonValue(value));
            }
        }
        return array;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            return toJsonArray((Collection<?>) value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public static <T extends JsonModel> T parseJson(String json, ConfigProvider provider) {
        T model = (T) provider.createModel();
        if (json == null || json.isEmpty()) {
            return model;
        }
        try {
            model.parseJson(new JSONObject(json));
        } catch (JSONException ignored) {
        }
        return model;
    }
}
