/*
 * Converts a splash slide info model to and from JSON; it holds two strings, two ints and a nested
 * download-texts model. Strings default to "" with the text "null" mapped to "", and ints default
 * to 0 and are written only when nonzero. The nested model is read and written through its own
 * parseJson and JsonUtils.putModel, so its format lives in that class.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject data) {
        parseFields((AdMatrixInfo.SplashSlideInfo) jsonObject, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((AdMatrixInfo.SplashSlideInfo) jsonObject, json);
    }

    private static void parseFields(AdMatrixInfo.SplashSlideInfo object, JSONObject data) {
        if (data == null) {
            return;
        }
        object.title = data.optString(NativeStringDecoder.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(object.title)) {
            object.title = "";
        }
        // subtitle is normalized the same way as title.
        object.subtitle = data.optString(Base64XorKt.decodeText(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(object.subtitle)) {
            object.subtitle = "";
        }
        // Both ints read as 0 when absent or not numeric.
        object.style = data.optInt(Base64XorKt.decodeText(new byte[]{}, 42));
        object.convertDistance = data.optInt(NativeStringDecoder.decodeString(new byte[]{}, 101));
        // A new DownloadTexts is always created before parsing. So downloadTexts is non-null after
        // any call with non-null data, even when the nested object is missing and optJSONObject
        // passes null.
        object.downloadTexts = new AdMatrixInfo.DownloadTexts();
        object.downloadTexts.parseJson(data.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 149)));
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashSlideInfo object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        if (object.title != null && !object.title.equals("")) {
            JsonUtils.putValue(data, Base64XorKt.decodeText(new byte[]{}, 171), object.title);
        }
        if (object.subtitle != null && !object.subtitle.equals("")) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 188), object.subtitle);
        }
        // style and convertDistance are omitted at 0. For example, style 2 with convertDistance 0
        // yields only the style key.
        if (object.style != 0) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 78), object.style);
        }
        if (object.convertDistance != 0) {
            JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 81), object.convertDistance);
        }
        // Unlike the scalar fields, the nested model is passed with no null or empty check in this
        // method.
        JsonUtils.putModel(data, Base64XorKt.decodeText(new byte[]{}, 119), object.downloadTexts);
        return data;
    }
}
