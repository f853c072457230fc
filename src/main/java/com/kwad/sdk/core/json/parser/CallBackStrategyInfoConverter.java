/*
 * Maps a callback strategy model, made of two millisecond ints and two boolean switches, to and
 * from a JSONObject. Unlike the int fields in the other converters, these two ints have non-zero
 * read fallbacks and are always written. The switches are written only when true. Keys and
 * fallback numbers come from decodeText and decodeString calls made at each use.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CallBackStrategyInfoConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdInfo.CallBackStrategyInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.CallBackStrategyInfo) jsonModel, jsonObject);
    }

    private static void fromJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback used when the key is absent is parsed from decoded text by new Integer,
        // which throws NumberFormatException if that text is not a decimal integer.
        callBackStrategyInfo.impressionCheckMs = jsonObject.optInt(decodeText(new byte[]{}, 228), new Integer(
                decodeText(new byte[]{}, 185)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jsonObject.optInt(decodeString(new byte[]{}, 254), new Integer(
                decodeString(new byte[]{}, 200)).intValue());
        // optBoolean defaults to false, the same state that toJson encodes by omitting the key.
        callBackStrategyInfo.serverCheckSwitch = jsonObject.optBoolean(decodeText(new byte[]{}, 143));
        callBackStrategyInfo.rewardAdvanceSwitch = jsonObject.optBoolean(decodeText(new byte[]{}, 93));
    }

    private static JSONObject toJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both ints are written unconditionally, zero included, unlike the boolean switches below.
        JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 49), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 172), callBackStrategyInfo.callBackAdvanceMs);
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 141), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 1), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jsonObject;
    }
}
