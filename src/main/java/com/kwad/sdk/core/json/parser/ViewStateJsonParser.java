/*
 * Converts an AppStatusHandler.NativeViewState to and from JSON, with a double ratio and an int
 * status, both under keys from decoder calls. parseFields reads both fields with org.json opt
 * getters, and buildJson writes each field only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class ViewStateJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonData) {
        parseFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.NativeViewState) modelInfo, jsonData);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonObject) {
        return buildJson((com.kwad.components.core.webview.jshandler.AppStatusHandler.NativeViewState) modelInfo, jsonObject);
    }

    /**
     * Null input returns early, so both fields keep their current values.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.NativeViewState bagInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        
        // Unlike optInt, optDouble returns NaN instead of 0 when the key is missing or the value
        // is not numeric.
        bagInfo.ratio = json.optDouble(Base64XorKt.decode(new byte[]{}, 111));
        
        // status falls back to 0 when missing.
        bagInfo.status = json.optInt(Base64XorKt.decode(new byte[]{}, 93));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.core.webview.jshandler.AppStatusHandler.NativeViewState bagInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        
        // NaN compares unequal to 0, so a ratio parsed from a missing key passes this check and
        // goes on to putValue. Only an exact 0.0 or -0.0 is skipped.
        if (bagInfo.ratio != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 86), bagInfo.ratio);
        }
        
        if (bagInfo.status != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 44), bagInfo.status);
        }
        
        return json;
    }
}
