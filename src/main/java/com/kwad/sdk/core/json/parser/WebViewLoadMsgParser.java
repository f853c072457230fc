/*
 * Converts a WebViewLoadMsg to and from a JSONObject, one field at a time. parseJson and toJson
 * cast the generic model to WebViewLoadMsg and hand it to the private static helpers, so any other
 * model type fails with a ClassCastException. Reading copies url, state, interval, failReason and
 * costTime from keys built by decoder calls, and turns the text "null" into an empty string.
 * Writing leaves out null or empty strings and a zero state, so default values never appear in the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebViewLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebViewLoadMsg) jsonModel, jsonObject);
    }

    private static void readFields(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        // A null source object returns at once and leaves every field of the model as it was,
        // rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for a missing key and the text "null" for a JSON null, and the
        // check that follows maps that text back to "".
        webViewLoadMsg.url = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // optInt yields 0 when the key is missing or not numeric, which is the same value
        // writeFields treats as unset.
        webViewLoadMsg.state = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 78));
        webViewLoadMsg.interval = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    private static JSONObject writeFields(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        // When no target is given a new object is created, so callers may pass null and still use
        // the returned object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String url = webViewLoadMsg.url;
        // Null and empty are both skipped, so a url of "" produces no key at all, and parsing that
        // output gives "" again.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 67), webViewLoadMsg.url);
        }
        // A state of 3 is written as an entry, while a state of 0 leaves the key absent, matching
        // optInt's default on the way back.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 192), webViewLoadMsg.state);
        }
        String interval = webViewLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 73), webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 66), webViewLoadMsg.failReason);
        }
        String costTime = webViewLoadMsg.costTime;
        if (costTime != null && !costTime.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 57), webViewLoadMsg.costTime);
        }
        // A non-null object passed in is returned with the new entries added to it, and existing
        // entries under other keys stay in place.
        return jsonObject;
    }
}
