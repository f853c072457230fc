/*
 * Converts a rectangle model, double x and y plus int width and height, between the model and a
 * JSONObject. The overrides cast the JsonModel and hand the work to static helpers. Reading a null
 * object changes nothing, and writing adds only fields that differ from zero.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.RectInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RectInfoConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((RectInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((RectInfo) jsonModel, jsonObject);
    }

    private static void fromJson(RectInfo rectInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble defaults to NaN, not 0, so a missing x or y leaves NaN in the model; width and
        // height default to 0 through optInt.
        rectInfo.x = jsonObject.optDouble(decodeString(new byte[]{}, 97));
        rectInfo.y = jsonObject.optDouble(decodeText(new byte[]{}, 106));
        rectInfo.width = jsonObject.optInt(decodeText(new byte[]{}, 142));
        rectInfo.height = jsonObject.optInt(decodeString(new byte[]{}, 72));
    }

    private static JSONObject toJson(RectInfo rectInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a NaN coordinate is not skipped here and is handed to
        // putValue.
        if (rectInfo.x != 0.0) {
            JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 44), rectInfo.x);
        }
        if (rectInfo.y != 0.0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 121), rectInfo.y);
        }
        if (rectInfo.width != 0) {
            JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 219), rectInfo.width);
        }
        if (rectInfo.height != 0) {
            JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 7), rectInfo.height);
        }
        return jsonObject;
    }
}
