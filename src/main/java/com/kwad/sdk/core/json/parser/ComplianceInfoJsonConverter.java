/*
 * Converts an AdInfo.ComplianceInfo model to and from a JSONObject through four integer fields.
 * parseJson and toJson only cast the generic model and pass it to the private readFields and
 * writeFields, so any other model type fails with a ClassCastException. Each key is produced at
 * run time by a decoder call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ComplianceInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.ComplianceInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.ComplianceInfo) jsonModel, json);
    }

    /**
     * A null json returns early and leaves the model untouched; otherwise all four fields are
     * assigned, so one missing from the JSON is reset to 0 rather than kept.
     */
    private static void readFields(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number.
        complianceInfo.materialJumpType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 253));
        complianceInfo.actionBarType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 210));
        complianceInfo.describeBarType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 154));
        complianceInfo.titleBarTextSwitch = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 72));
    }

    // Only non-default values are written.
    private static JSONObject writeFields(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // With no target object a fresh one is made; otherwise the fields are added to the
        // caller's object and that same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Skipping 0 loses nothing, because reading a missing key gives 0 back; for example,
        // actionBarType 0 survives a round trip without being stored.
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 156), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 16), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 117), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 165), complianceInfo.titleBarTextSwitch);
        }
        return json;
    }
}
