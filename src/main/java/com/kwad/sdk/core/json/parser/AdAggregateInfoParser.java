/*
 * Converts an AdInfo.AdAggregateInfo model to and from a JSONObject holding one int and two string
 * fields. The public JsonConverter methods cast the generic model and pass it to private static
 * overloads: parseFields copies values in with defaults for absent keys, and buildJson writes back
 * only values that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * @see com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo
 */
public final class AdAggregateInfoParser implements JsonConverter {
    @Override
    public final void parseFields(JsonModel instance, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other JsonModel subtype, so this converter
        // only works with AdAggregateInfo instances.
        parseFields((AdInfo.AdAggregateInfo) instance, jsonObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel instance, JSONObject jsonObject) {
        return buildJson((AdInfo.AdAggregateInfo) instance, jsonObject);
    }

    /**
     * Null input leaves the instance unchanged; absent keys still overwrite fields, with 0 from
     * optInt and "" from optString.
     */
    private static void parseFields(AdInfo.AdAggregateInfo instance, JSONObject jsonObject) {
        AdInfo.AdAggregateInfo adAggregateInfo = instance;
        JSONObject input = jsonObject;
        if (input != null) {
            adAggregateInfo.aggregateAdType = input.optInt(Base64XorKt.decodeText(new byte[]{}, 131));
            adAggregateInfo.upperTab = input.optString(Base64XorKt.decodeText(new byte[]{}, 140));
            // optString returns the text "null" for an explicit JSON null, so that case is turned
            // into "" to match an absent key.
            if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
                adAggregateInfo.upperTab = "";
            }
            adAggregateInfo.hotTagUrl = input.optString(Base64XorKt.decodeText(new byte[]{}, 93));
            if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
                adAggregateInfo.hotTagUrl = "";
            }
        }
    }

    private static JSONObject buildJson(AdInfo.AdAggregateInfo instance, JSONObject jsonObject) {
        JSONObject output;
        AdInfo.AdAggregateInfo adAggregateInfo = instance;
        JSONObject given = jsonObject;
        // A supplied object is filled in place and returned, so several converters can add to one
        // shared object.
        if (given == null) {
            output = new JSONObject();
        } else {
            output = given;
        }
        // 0, null and "" count as unset and are skipped; aggregateAdType 0 adds no entry, 3 adds
        // one.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 186), adAggregateInfo.aggregateAdType);
        }
        String upperTab = adAggregateInfo.upperTab;
        if (upperTab != null && !upperTab.equals("")) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 128), adAggregateInfo.upperTab);
        }
        String hotTagUrl = adAggregateInfo.hotTagUrl;
        if (hotTagUrl != null && !hotTagUrl.equals("")) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 113), adAggregateInfo.hotTagUrl);
        }
        return output;
    }
}
