/*
 * Converts the three counters and the duration of an ImageLoaderInfo to and from a JSONObject for
 * the JsonConverter interface, casting the JsonModel to ImageLoaderInfo in both public methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonHelper implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        fromJson((ImageLoaderInfo)model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((ImageLoaderInfo)model, json);
    }

    private static void fromJson(ImageLoaderInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        
        info.totalCount = json.optInt(Base64XorKt.decode(new byte[] {}, 42));
        info.failedCount = json.optInt(Base64XorKt.decode(new byte[] {}, 23));
        info.successCount = json.optInt(Base64XorKt.decode(new byte[] {}, 54));
        // Unlike the int fields, which default to 0, optDouble yields NaN when the key is absent
        // or not numeric.
        info.duration = json.optDouble(Base64XorKt.decode(new byte[] {}, 244));
    }

    private static JSONObject toJson(ImageLoaderInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // Counters of 0 are left out; for example, totalCount 5, failedCount 0 and successCount 5
        // write two count keys.
        if (info.totalCount != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 210), info.totalCount);
        }
        
        if (info.failedCount != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 164), info.failedCount);
        }
        
        if (info.successCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 167), info.successCount);
        }
        
        // A duration of exactly 0.0 is left out, matching how the counters skip zero; 0.5 would be
        // written.
        if (info.duration != 0.0D) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 162), info.duration);
        }
        
        return json;
    }
}
