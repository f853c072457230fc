/*
 * Converts an InterstitialRealTimeInfo, which has two long fields and a material URL string, to
 * and from JSON. Reading normalizes the URL so it is never the literal text null. Writing omits
 * zero longs and null or empty URLs, so an empty URL and a missing one serialize the same way.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFields((InterstitialRealTimeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((InterstitialRealTimeInfo) model, json);
    }

    private static void readFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both longs default to 0 when absent, and optLong also parses numeric strings.
        interstitialRealTimeInfo.renderType = json.optLong(NativeStringDecoder.decode(new byte[]{}, 115));
        interstitialRealTimeInfo.monitorIndex = json.optLong(NativeStringDecoder.decode(new byte[]{}, 123));
        // optString gives an empty string for a missing key, so after this block materialUrl is
        // never null.
        interstitialRealTimeInfo.materialUrl = json.optString(Base64XorKt.decode(new byte[]{}, 78));
        // A JSON null arrives as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static JSONObject writeFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 4), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[]{}, 0), interstitialRealTimeInfo.monitorIndex);
        }
        // The null check covers a model whose URL was set directly rather than through readFields.
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 92), interstitialRealTimeInfo.materialUrl);
        }
        return json;
    }
}
