/*
 * Converts the show-type int of AdMatrixInfo.PreLandingPageTKInfo to and from JSON. Reading falls
 * back to a number parsed from a decoded string, and writing always emits the field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PreLandingPageHandler implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        parseFields((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return buildFields((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // new Integer parses the fallback eagerly on every call, even when the key exists; a
        // non-numeric decoded string throws NumberFormatException.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(NativeStringDecoder.decodeString(new byte[0], 245), new Integer(NativeStringDecoder.decodeString(new byte[0], 148)).intValue());
    }

    private static JSONObject buildFields(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the zero-skipping handlers, this writes the value even when it is 0.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 255), preLandingPageTKInfo.preLandingPageShowType);
        return json;
    }
}
