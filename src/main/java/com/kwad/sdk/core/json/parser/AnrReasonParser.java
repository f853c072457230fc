/*
 * Moves the three text parts of an AnrReason (tag, short message and long message) between the
 * model and a JSONObject. parseJson reads each part with optString and replaces the text null with
 * an empty string, so after a non-null parse none of the three fields is null. toJson writes a
 * field only if it is non-null and non-empty, into the caller's object when one is given, or else
 * into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AnrReasonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast comes before the null check, so a wrong model type fails even for a null
        // jsonObject.
        AnrReason anrReason = (AnrReason) jsonModel;
        if (jsonObject == null) {
            return;
        }
        anrReason.mTag = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 168));
        // Example: a JSON null under this key makes optString return the text null, and this check
        // turns it into an empty mTag. An absent key already yields an empty string.
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AnrReason anrReason = (AnrReason) jsonModel;
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        // An empty message is skipped, so it is absent from the output and parses back as empty.
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 93), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 111), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 28), anrReason.mLongMsg);
        }
        return result;
    }
}
