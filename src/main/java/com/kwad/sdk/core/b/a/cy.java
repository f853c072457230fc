/*
 * Converts AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo to and from JSON. a() fills the model's
 * two long timers, three strings and style from a JSONObject, and b() writes back only the fields
 * that hold non-default values. The public overrides cast the b_2 model to this type and hand off,
 * so any other model type throws ClassCastException. Keys are produced by decode calls at run
 * time.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class cy implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jsonObject);
    }

    /**
     * A null json returns early and leaves the model's existing values untouched.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing key or for a value that can't be read as a number.
        info.callButtonShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 202));
        info.callButtonDescription = json.optString(Base64XorKt.decodeText(new byte[]{}, 158));
        // A JSON null comes back as the text "null"; keep it as an empty string
        if (JSONObject.NULL.toString().equals(info.callButtonDescription)) {
            info.callButtonDescription = "";
        }
        info.rewardIconUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(info.rewardIconUrl)) {
            info.rewardIconUrl = "";
        }
        info.rewardCallDescription = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(info.rewardCallDescription)) {
            info.rewardCallDescription = "";
        }
        // style and maxTimeOut fall back to 0 when absent, which matches the value that b() skips.
        info.style = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 151));
        info.maxTimeOut = json.optLong(Base64XorKt.decodeText(new byte[]{}, 12));
    }

    /**
     * With a null jsonObject a new one is built; otherwise fields go into the caller's object,
     * which is returned. For example, a model with callButtonShowTime 0, style 2 and empty strings
     * writes only the style entry.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.callButtonShowTime != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 137), info.callButtonShowTime);
        }
        if (!(info.callButtonDescription == null || info.callButtonDescription.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 209), info.callButtonDescription);
        }
        if (!(info.rewardIconUrl == null || info.rewardIconUrl.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 215), info.rewardIconUrl);
        }
        if (!(info.rewardCallDescription == null || info.rewardCallDescription.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 100), info.rewardCallDescription);
        }
        if (info.style != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 132), info.style);
        }
        if (info.maxTimeOut != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 6), info.maxTimeOut);
        }
        return jsonObject;
    }
}
