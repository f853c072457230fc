/*
 * Converts FlagHandler.ComponentFlags to and from JSON, with one boolean and one int field whose
 * keys come from decoder calls. parseFields defaults these fields to false and 0, and buildJson
 * writes only values other than those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class ComponentFlagJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonData) {
        parseFields((com.kwad.components.core.webview.tachikoma.handler.FlagHandler.ComponentFlags) modelInfo, jsonData);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonObject) {
        return buildJson((com.kwad.components.core.webview.tachikoma.handler.FlagHandler.ComponentFlags) modelInfo, jsonObject);
    }

    /**
     * Null input is ignored, so the existing flag values stay.
     */
    private static void parseFields(com.kwad.components.core.webview.tachikoma.handler.FlagHandler.ComponentFlags bagInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        
        // optBoolean gives false for a missing key and also accepts the strings "true" or "false"
        // in any case.
        bagInfo.enabled = json.optBoolean(Base64XorKt.decode(new byte[]{}, 132));
        
        bagInfo.flagValue = json.optInt(Base64XorKt.decode(new byte[]{}, 134));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.core.webview.tachikoma.handler.FlagHandler.ComponentFlags bagInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        
        // Only true is written, so after a round trip a false value shows up as a missing key.
        if (bagInfo.enabled) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 153), bagInfo.enabled);
        }
        
        if (bagInfo.flagValue != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 114), bagInfo.flagValue);
        }
        
        return json;
    }
}
