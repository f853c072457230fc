/*
 * Converts an AdWebCardInfo nested in AdStyleInfo.PlayEndInfo to and from a JSONObject whose keys
 * come from decoder calls. fromJson casts the model and passes it to fillInfo, which reads four
 * long fields, one int and two strings. toJson casts the model and passes it to buildJson, which
 * writes only non-zero numbers and non-empty strings. A null source leaves the object unchanged,
 * and a null target gets a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdWebCardInfoConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel json, JSONObject jsonObject) {
        fillInfo((AdStyleInfo.PlayEndInfo.AdWebCardInfo) json, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return buildJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) json, jsonObject);
    }

    private static void fillInfo(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 for a missing or unreadable value, which matches the zero that buildJson
        // omits, so a typeLandscape of 0 round-trips as an absent key.
        adWebCardInfo.typeLandscape = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 248));
        adWebCardInfo.typePortrait = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 121));
        adWebCardInfo.cardUrl = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 162));
        // A cardUrl whose text is "null", as optString can report for a JSON null value, is stored
        // as the empty string.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        adWebCardInfo.cardShowPlayCount = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 93));
        adWebCardInfo.cardShowTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 232));
        adWebCardInfo.cardDelayTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 162));
    }

    private static JSONObject buildJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The longs are compared against 0, so a negative type is still written and only exactly 0
        // is left out.
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 144), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 245), adWebCardInfo.typePortrait);
        }
        // Null and empty strings both leave the key out of the output.
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 111), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 246), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 120), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 19), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 66), adWebCardInfo.cardDelayTime);
        }
        // When a jsonObject was passed in, the same object is returned, filled in place.
        return jsonObject;
    }
}
