/*
 * Copies the int count and the long duration of a PlayStats between JSON and its fields. The
 * public interface methods cast the model and forward it to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.stats.PlayStats;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes PlayStats; zero values are left out when writing. */
public final class PlayStatsJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException when the model is not a PlayStats.
        parseJson((PlayStats) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((PlayStats) model, json);
    }

    private static void parseJson(PlayStats playStats, JSONObject json) {
        // A null source leaves both fields at their previous values.
        if (json != null) {
            playStats.count = json.optInt(Base64XorKt.decodeText(new byte[]{}, 47));
            // optLong reads the duration as a long, giving 0 when the key is absent or the value
            // is not a number.
            playStats.duration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 110));
        }
    }

    private static JSONObject toJson(PlayStats playStats, JSONObject json) {
        if (json == null) {
            // When a JSONObject is supplied, it is filled and the same instance is returned.
            json = new JSONObject();
        }
        if (playStats.count != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 71), playStats.count);
        }
        // The test is for nonzero rather than positive, so negative durations are written too.
        if (playStats.duration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 25), playStats.duration);
        }
        return json;
    }
}
