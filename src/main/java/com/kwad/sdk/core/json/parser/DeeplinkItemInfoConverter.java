/*
 * Converts DeeplinkItemInfo, nested in AdInfo.AdConversionInfo, to and from JSON: two integer
 * lists and a URL string. Parsing rebuilds both lists from arrays and normalizes the URL. Building
 * always passes the lists to putValue and writes the URL only when it is non-empty. The interface
 * methods cast and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseDeeplinkItemInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildDeeplinkItemInfoJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jSONObject);
    }

    private static void parseDeeplinkItemInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new list is assigned before reading, so after parsing a non-null object the list is
        // never null. A missing key leaves it empty.
        deeplinkItemInfo.sceneConf = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 236));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be held by org.json as an Integer. A decimal or a JSON null
                // element makes the cast throw ClassCastException.
                deeplinkItemInfo.sceneConf.add((Integer) optJSONArray.opt(i));
            }
        }
        deeplinkItemInfo.areaConf = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 233));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                deeplinkItemInfo.areaConf.add((Integer) optJSONArray2.opt(i2));
            }
        }
        deeplinkItemInfo.url = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 152));
        String string = JSONObject.NULL.toString();
        String str = deeplinkItemInfo.url;
        if (string.equals(str)) {
            deeplinkItemInfo.url = "";
        }
    }

    private static JSONObject buildDeeplinkItemInfoJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both lists go to putValue with no check, so null or empty lists are passed through as
        // they are, while a blank URL below is skipped.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 45), deeplinkItemInfo.sceneConf);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 177), deeplinkItemInfo.areaConf);
        String str = deeplinkItemInfo.url;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 132), deeplinkItemInfo.url);
        }
        return jSONObject;
    }
}
