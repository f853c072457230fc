// Stand-in for the ad SDK's short-named JSON helper (outside code); same work as JsonUtils, a() puts a model.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import java.util.Collection;

public final class t extends JsonUtils {
    public static void a(JSONObject json, String key, JsonModel model) {
        putJsonModel(json, key, model);
    }

    public static void a(JSONObject json, String key, Collection<?> models) {
        putValue(json, key, models);
    }
}
