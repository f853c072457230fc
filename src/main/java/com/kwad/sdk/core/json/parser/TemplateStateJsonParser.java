/*
 * Converts a TemplateState model to and from JSON. The model holds a single int field, mode,
 * stored under a key from a decoder call. When the key is missing or the value is 0, parsing and
 * building agree on 0.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class TemplateStateJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonData) {
        parseFields((com.kwad.components.core.webview.tachikoma.model.TemplateState) modelInfo, jsonData);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonObject) {
        return buildJson((com.kwad.components.core.webview.tachikoma.model.TemplateState) modelInfo, jsonObject);
    }

    /**
     * A null object leaves mode unchanged.
     */
    private static void parseFields(com.kwad.components.core.webview.tachikoma.model.TemplateState bagInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        
        // A missing or non-numeric value sets mode to 0.
        bagInfo.mode = json.optInt(Base64XorKt.decode(new byte[]{}, 182));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.core.webview.tachikoma.model.TemplateState bagInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        
        // Mode 0 is not written, so a default state builds to an object with no key added.
        if (bagInfo.mode != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 237), bagInfo.mode);
        }
        
        return json;
    }
}
