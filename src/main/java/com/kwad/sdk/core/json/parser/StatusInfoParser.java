/*
 * Converts an ad's load and download status to and from an org.json object, with parseJson and
 * toJson casting the generic model and passing it to private static helpers. Reading overwrites
 * every field, using the opt default of false or 0 for absent keys. Writing skips each field that
 * holds false or 0, so every omitted value matches what the reader produces for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.TextDecoder;

import guard.strings.codec.runtime.impl.StringDecoder;

import org.json.JSONObject;

public final class StatusInfoParser implements JsonConverter {
    /**
     * A null object leaves the model untouched. optLong and optInt give 0, and optBoolean gives
     * false, for absent keys.
     */
    private static void parseStatusInfo(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adStatusInfo.loadFromCache = json.optBoolean(TextDecoder.decode(new byte[]{}, 205));
        adStatusInfo.loadDataTime = json.optLong(TextDecoder.decode(new byte[]{}, 115));
        adStatusInfo.downloadFinishTime = json.optLong(StringDecoder.decode(new byte[]{}, 221));
        adStatusInfo.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 57));
        adStatusInfo.downloadSize = json.optLong(TextDecoder.decode(new byte[]{}, 190));
        adStatusInfo.downloadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 191));
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseStatusInfo((AdStatusInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildStatusJson((AdStatusInfo) jsonModel, json);
    }

    /**
     * Fills the given object in place and returns it, or builds a new one when null is passed. For
     * example, a null argument and a model with only downloadSize set to 2048 yield an object
     * holding that single key.
     */
    private static JSONObject buildStatusJson(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean loadFromCache = adStatusInfo.loadFromCache;
        if (loadFromCache) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 165), loadFromCache);
        }
        long loadDataTime = adStatusInfo.loadDataTime;
        if (loadDataTime != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 210), loadDataTime);
        }
        long downloadFinishTime = adStatusInfo.downloadFinishTime;
        if (downloadFinishTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), downloadFinishTime);
        }
        int downloadType = adStatusInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 12), downloadType);
        }
        long downloadSize = adStatusInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 136), downloadSize);
        }
        int downloadStatus = adStatusInfo.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), downloadStatus);
        }
        return json;
    }
}
