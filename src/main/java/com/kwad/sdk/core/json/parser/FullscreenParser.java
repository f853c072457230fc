/*
 * Copies a fullscreen model's duration (long) and count (int) to and from JSON through the
 * JsonConverter pair, casting the model and delegating to private read and write helpers.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.components.ad.fullscreen.model.FullscreenInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class FullscreenParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readFullscreen((FullscreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeFullscreen((FullscreenInfo) jsonModel, json);
    }

    /**
     * A null JSON leaves the model untouched; missing keys read as 0, since optLong and optInt
     * fall back to zero.
     */
    private static void readFullscreen(FullscreenInfo fullscreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        fullscreenInfo.duration = json.optLong(NativeStringDecoder.decode(new byte[]{}, 169));
        fullscreenInfo.count = json.optInt(Base64XorKt.decode(new byte[]{}, 124));
    }

    private static JSONObject writeFullscreen(FullscreenInfo fullscreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are omitted, and a missing key reads back as zero; for example, duration 0
        // and count 3 write only the count entry.
        if (fullscreenInfo.duration != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 28), fullscreenInfo.duration);
        }
        if (fullscreenInfo.count != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 41), fullscreenInfo.count);
        }
        return json;
    }
}
