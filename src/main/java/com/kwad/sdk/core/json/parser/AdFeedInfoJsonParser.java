/*
 * Copies the two integer video settings of an AdFeedInfo to and from a JSONObject; the public
 * interface methods cast the model and pass it to static helpers that do the work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/* Reads and writes AdInfo.AdFeedInfo; zero values are left out when writing. */
public final class AdFeedInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException when given a model of another type.
        parseJson((AdFeedInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdFeedInfo) model, json);
    }

    private static void parseJson(AdFeedInfo adFeedInfo, JSONObject json) {
        // A null source leaves both fields as they were instead of zeroing them.
        if (json != null) {
            // optInt gives 0 when the key is missing or not numeric, which is the same value that
            // writing leaves out.
            adFeedInfo.videoSoundType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 224));
            adFeedInfo.videoAutoPlayType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 247));
        }
    }

    private static JSONObject toJson(AdFeedInfo adFeedInfo, JSONObject json) {
        if (json == null) {
            // When a JSONObject is supplied, the keys go into it and that same instance is
            // returned.
            json = new JSONObject();
        }
        if (adFeedInfo.videoSoundType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 78), adFeedInfo.videoSoundType);
        }
        if (adFeedInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 224), adFeedInfo.videoAutoPlayType);
        }
        return json;
    }
}
