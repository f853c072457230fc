/*
 * Converts the CycleAggregateInfo model nested in AdMatrixInfo to and from JSON, holding three
 * icon URL strings. Parsing reads each string with optString and maps a JSON null to an empty
 * string. Building writes only non-empty strings. The interface methods cast the JsonModel and
 * delegate, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CycleAggregateInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCycleAggregateInfo((AdMatrixInfo.CycleAggregateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCycleAggregateInfoJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, jSONObject);
    }

    private static void parseCycleAggregateInfo(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key and the text "null" for a JSON null value. The
        // comparison below turns that text into "", so the word null never remains as a URL.
        cycleAggregateInfo.cutIconUrl = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 222));
        String string = JSONObject.NULL.toString();
        String str = cycleAggregateInfo.cutIconUrl;
        if (string.equals(str)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 191));
        String string2 = JSONObject.NULL.toString();
        String str2 = cycleAggregateInfo.refreshIconUrl;
        if (string2.equals(str2)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 67));
        String string3 = JSONObject.NULL.toString();
        String str3 = cycleAggregateInfo.convertIconUrl;
        if (string3.equals(str3)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    /**
     * A new JSONObject is created when none is passed. Each URL goes to putValue only when it is
     * non-null and non-empty, so when all three are blank these fields add no keys.
     */
    private static JSONObject buildCycleAggregateInfoJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = cycleAggregateInfo.cutIconUrl;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 44), cycleAggregateInfo.cutIconUrl);
        }
        String str2 = cycleAggregateInfo.refreshIconUrl;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 227), cycleAggregateInfo.refreshIconUrl);
        }
        String str3 = cycleAggregateInfo.convertIconUrl;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 199), cycleAggregateInfo.convertIconUrl);
        }
        return jSONObject;
    }
}
