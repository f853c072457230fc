/*
 * Transfers live-room status counters and their display strings between a status model and JSON.
 * fromJson reads seven fields and turns a JSON null in either display string into an empty string.
 * toJson writes each numeric field only when it is non-zero, and each display string only when it
 * is non-null and non-empty, so default values are left out. The target JSONObject is created only
 * when the caller passes null.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readStatus((LiveStatusInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeStatus((LiveStatusInfo) jsonModel, json);
    }

    /**
     * Missing numeric keys read as 0 and missing string keys as an empty string, per the org.json
     * opt accessors; a null JSON leaves every field as it was.
     */
    private static void readStatus(LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        liveStatusInfo.status = json.optInt(Base64XorKt.decode(new byte[]{}, 86));
        liveStatusInfo.totalWatchingDuration = json.optLong(Base64XorKt.decode(new byte[]{}, 51));
        liveStatusInfo.watchingUserCount = json.optInt(Base64XorKt.decode(new byte[]{}, 160));
        liveStatusInfo.displayWatchingUserCount = json.optString(Base64XorKt.decode(new byte[]{}, 13));
        // optString renders a JSON null as the text "null"; comparing against
        // JSONObject.NULL.toString() maps that back to empty, so a null value and a missing key
        // both give "".
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayWatchingUserCount)) {
            liveStatusInfo.displayWatchingUserCount = "";
        }
        liveStatusInfo.liveDuration = json.optLong(NativeStringDecoder.decode(new byte[]{}, 56));
        liveStatusInfo.likeUserCount = json.optInt(NativeStringDecoder.decode(new byte[]{}, 35));
        liveStatusInfo.displayLikeUserCount = json.optString(Base64XorKt.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayLikeUserCount)) {
            liveStatusInfo.displayLikeUserCount = "";
        }
    }

    private static JSONObject writeStatus(LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (liveStatusInfo.status != 0) {
            putValue(json, Base64XorKt.decode(new byte[]{}, 189), liveStatusInfo.status);
        }
        if (liveStatusInfo.totalWatchingDuration != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 110), liveStatusInfo.totalWatchingDuration);
        }
        if (liveStatusInfo.watchingUserCount != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 37), liveStatusInfo.watchingUserCount);
        }
        // Null and empty both skip the put; for example, a display count read from a JSON null
        // became "" above and is therefore not written.
        if (liveStatusInfo.displayWatchingUserCount != null && !liveStatusInfo.displayWatchingUserCount.equals("")) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 96), liveStatusInfo.displayWatchingUserCount);
        }
        if (liveStatusInfo.liveDuration != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 253), liveStatusInfo.liveDuration);
        }
        if (liveStatusInfo.likeUserCount != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 56), liveStatusInfo.likeUserCount);
        }
        if (liveStatusInfo.displayLikeUserCount != null && !liveStatusInfo.displayLikeUserCount.equals("")) {
            putValue(json, Base64XorKt.decode(new byte[]{}, 138), liveStatusInfo.displayLikeUserCount);
        }
        return json;
    }
}
