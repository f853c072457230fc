/*
 * Serialises the single integer state of a ViewState to and from JSON, casting the generic model
 * in parseJson and toJson before delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.components.core.webview.tachikoma.model.ViewState;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ViewStateJsonParser2 implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseFields((ViewState)obj, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((ViewState)obj, json);
    }

    private static void parseFields(ViewState obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric state reads as 0, the same as an explicit zero.
        obj.state = json.optInt(Base64XorKt.decodeText(new byte[] {},132));
    }

    private static JSONObject writeFields(ViewState obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // State 0 is omitted, so writing a ViewState with state 0 adds no state key. When a target
        // object is passed in, its other keys are left untouched.
        if (obj.state != 0) {
            JsonUtils.putValue(json,NativeStringDecoder.decodeString(new byte[] {},206), obj.state);
        }
        return json;
    }
}
