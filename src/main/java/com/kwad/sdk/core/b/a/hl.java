/*
 * Converts a PhotoInfo model to and from a JSONObject through the d_2 interface. One string field
 * is copied directly, while the base and video info sub-models are nested as child objects. Those
 * are handled by t.a on write and by their own parseJson on read, and reading does nothing for a
 * null source.
 */
package com.kwad.sdk.core.b.a;

import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a photo info model from and to JSON.
 */
public final class hl implements com.kwad.sdk.core.d_2
{
    /**
     * The cast throws ClassCastException if the model is not a PhotoInfo.
     */
    @Override
    public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        a((com.kwad.sdk.core.response.model.PhotoInfo) model, json);
    }

    @Override
    public final org.json.JSONObject b(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        return b((com.kwad.sdk.core.response.model.PhotoInfo) model, json);
    }

    private static org.json.JSONObject b(com.kwad.sdk.core.response.model.PhotoInfo info, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        // The origin string is written only when it is non-null and non-empty. The two sub-models
        // are passed to t.a without any check here.
        if (info.mOriginJString != null && !info.mOriginJString.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 65), info.mOriginJString);
        }
        com.kwad.sdk.utils.t.a(json, NativeStringDecoder.decodeString(new byte[] {}, 215), info.baseInfo);
        com.kwad.sdk.utils.t.a(json, NativeStringDecoder.decodeString(new byte[] {}, 218), info.videoInfo);
        return json;
    }

    private static void a(com.kwad.sdk.core.response.model.PhotoInfo info, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives "" and a JSON null gives "null", which the next check turns into "".
        info.mOriginJString = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 166));
        if (JSONObject.NULL.toString().equals(info.mOriginJString)) {
            info.mOriginJString = "";
        }
        // New sub-model objects replace any existing ones before parsing, so earlier values are
        // dropped even when the child object is absent and optJSONObject returns null.
        info.baseInfo = new com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo();
        info.baseInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[] {}, 215)));
        info.videoInfo = new com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo();
        info.videoInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[] {}, 41)));
    }

}
