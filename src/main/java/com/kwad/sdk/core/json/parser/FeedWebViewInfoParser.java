/*
 * Maps a FeedWebViewInfo record to and from JSON through the JsonConverter methods, covering three
 * string fields, a long duration and an int time type. Keys come from runtime decoder calls, and
 * reading and writing use separate calls. Reading turns null text into empty strings, and writing
 * skips empty or zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class FeedWebViewInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFeedWebViewInfo((FeedWebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFeedWebViewInfoJson((FeedWebViewInfo) model, json);
    }

    /**
     * A null json leaves the model unchanged. Otherwise every field is overwritten, and absent
     * keys give "" or 0.
     */
    private static void parseFeedWebViewInfo(FeedWebViewInfo feedWebViewInfo, JSONObject json) {
        if (json != null) {
            feedWebViewInfo.event = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 84));
            // An explicit JSON null comes back from optString as its text form, which is replaced
            // with "" here and for url and sceneId.
            if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
                feedWebViewInfo.event = "";
            }
            feedWebViewInfo.url = json.optString(Base64XorKt.decodeText(new byte[]{}, 99));
            if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
                feedWebViewInfo.url = "";
            }
            feedWebViewInfo.sceneId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 151));
            if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
                feedWebViewInfo.sceneId = "";
            }
            feedWebViewInfo.durationMs = json.optLong(Base64XorKt.decodeText(new byte[]{}, 239));
            feedWebViewInfo.timeType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 196));
        }
    }

    /**
     * Writes into the passed object, or a fresh one, and returns it. A null or empty string and a
     * zero number are each left out, so a record whose fields all hold defaults leaves the passed
     * object unchanged, or produces an empty one.
     */
    private static JSONObject toFeedWebViewInfoJson(FeedWebViewInfo feedWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String event = feedWebViewInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 83), feedWebViewInfo.event);
        }
        String url = feedWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 114), feedWebViewInfo.url);
        }
        String sceneId = feedWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 238), feedWebViewInfo.sceneId);
        }
        // durationMs is a long, and only exactly 0 is skipped, so negative values are still
        // written.
        if (feedWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 119), feedWebViewInfo.durationMs);
        }
        if (feedWebViewInfo.timeType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 220), feedWebViewInfo.timeType);
        }
        return json;
    }
}
