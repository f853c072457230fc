/*
 * Maps a HybridLoadMsg's string and int fields to and from a JSONObject for the JsonConverter
 * interface. fromJson reads each field with optString or optInt, and toJson writes back only the
 * fields that are set, so missing, empty and zero values all read back as the empty string or 0.
 * The public overrides cast the JsonModel to HybridLoadMsg and throw ClassCastException for other
 * models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class HybridLoadMsgJsonHelper implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        fromJson((HybridLoadMsg)model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((HybridLoadMsg)model, json);
    }

    private static void fromJson(HybridLoadMsg msg, JSONObject json) {
        if (json == null) {
            // A null json leaves every field of msg as it was.
            return;
        }
        
        msg.sceneId = json.optString(Base64XorKt.decode(new byte[] {}, 238));
        // optString returns the text null both for a JSON null value and for a literal string
        // null; both are normalised to the empty string.
        if (JSONObject.NULL.toString().equals(msg.sceneId)) {
            msg.sceneId = "";
        }
        msg.h5Version = json.optString(Base64XorKt.decode(new byte[] {}, 93));
        if (JSONObject.NULL.toString().equals(msg.h5Version)) {
            msg.h5Version = "";
        }
        // Int fields get 0 when the key is absent or not numeric, and need no null check because
        // optInt returns a primitive.
        msg.loadType = json.optInt(NativeStringDecoder.decode(new byte[] {}, 20));
        msg.state = json.optInt(NativeStringDecoder.decode(new byte[] {}, 222));
        msg.interval = json.optString(Base64XorKt.decode(new byte[] {}, 117));
        if (JSONObject.NULL.toString().equals(msg.interval)) {
            msg.interval = "";
        }
        msg.failState = json.optInt(NativeStringDecoder.decode(new byte[] {}, 193));
        msg.failReason = json.optString(NativeStringDecoder.decode(new byte[] {}, 106));
        if (JSONObject.NULL.toString().equals(msg.failReason)) {
            msg.failReason = "";
        }
        msg.url = json.optString(NativeStringDecoder.decode(new byte[] {}, 59));
        if (JSONObject.NULL.toString().equals(msg.url)) {
            msg.url = "";
        }
        msg.packageUrl = json.optString(NativeStringDecoder.decode(new byte[] {}, 149));
        if (JSONObject.NULL.toString().equals(msg.packageUrl)) {
            msg.packageUrl = "";
        }
    }

    private static JSONObject toJson(HybridLoadMsg msg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // Strings are skipped when null or empty, so this check agrees with fromJson's
        // normalisation: a JSON null sceneId is not written back.
        if (msg.sceneId != null && !msg.sceneId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 121), msg.sceneId);
        }
        
        if (msg.h5Version != null && !msg.h5Version.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 156), msg.h5Version);
        }
        
        // An int of 0 is left out; for example, loadType 0 with state 2 writes only the state key.
        if (msg.loadType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 1), msg.loadType);
        }
        
        if (msg.state != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 248), msg.state);
        }
        
        if (msg.interval != null && !msg.interval.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 250), msg.interval);
        }
        
        if (msg.failState != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 137), msg.failState);
        }
        
        if (msg.failReason != null && !msg.failReason.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 82), msg.failReason);
        }
        
        if (msg.url != null && !msg.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 68), msg.url);
        }
        
        if (msg.packageUrl != null && !msg.packageUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 26), msg.packageUrl);
        }
        
        // The json passed in is returned when it is non-null, so callers can merge these keys into
        // an existing object.
        return json;
    }
}
