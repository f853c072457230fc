/*
 * Reads and writes a ThreadTimerConfig, with its enable status, sample rate and interval, against
 * a JSONObject; the JsonConverter methods cast the model and delegate to the static helpers.
 * Parsing leaves the model untouched for a null object, and toJson starts a new object when given
 * none.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadTimerConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ThreadTimerConfigAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseThreadTimerConfig((ThreadTimerConfig) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonThreadTimerConfig((ThreadTimerConfig) model, jsonObject);
    }

    private static void parseThreadTimerConfig(ThreadTimerConfig threadTimerConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each field falls back to 0 when its key is absent or unreadable, since optInt and
        // optLong default to 0.
        threadTimerConfig.enableStatus = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 187));
        threadTimerConfig.sampleRate = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 96));
        threadTimerConfig.interval = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 123));
    }

    private static JSONObject toJsonThreadTimerConfig(ThreadTimerConfig threadTimerConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are skipped, so status 1, rate 0 and interval 5000 write two entries; on
        // parsing, the absent rate reads back as 0.
        if (threadTimerConfig.enableStatus != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 94), threadTimerConfig.enableStatus);
        }
        if (threadTimerConfig.sampleRate != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 173), threadTimerConfig.sampleRate);
        }
        if (threadTimerConfig.interval != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 88), threadTimerConfig.interval);
        }
        return jsonObject;
    }
}
