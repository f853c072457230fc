/*
 * Serializes the width, height and type ints of a play-stat model to JSON and reads them back;
 * fromJson and toJson cast the model and call private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.stats.PlayStatInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ScreenSizeParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readSize((PlayStatInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeSize((PlayStatInfo) jsonModel, json);
    }

    /**
     * A null JSON returns without touching the model, so the prior width, height and type survive;
     * otherwise missing keys read as 0.
     */
    private static void readSize(PlayStatInfo playStatInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playStatInfo.width = json.optInt(NativeStringDecoder.decode(new byte[]{}, 56));
        playStatInfo.height = json.optInt(Base64XorKt.decode(new byte[]{}, 19));
        playStatInfo.type = json.optInt(NativeStringDecoder.decode(new byte[]{}, 24));
    }

    private static JSONObject writeSize(PlayStatInfo playStatInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when it is non-zero; for example, width 1080, height 1920 and
        // type 0 produce two entries, and a missing type key reads as 0.
        if (playStatInfo.width != 0) {
            putValue(json, Base64XorKt.decode(new byte[]{}, 80), playStatInfo.width);
        }
        if (playStatInfo.height != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 207), playStatInfo.height);
        }
        if (playStatInfo.type != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 30), playStatInfo.type);
        }
        return json;
    }
}
