/*
 * Converts an SDKInitMsg to and from a JSONObject. The message holds two long timing values, six
 * int fields and an error-reason string. The casting entry points delegate to a reader that fills
 * every field from opt* lookups and a writer that leaves out zero and empty values. initStatus is
 * the exception on both sides. Its read falls back to an integer parsed from decoded text instead
 * of 0, and its write happens even when the value is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SdkInitMsgConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONobj) {
        // Throws ClassCastException when the model is not an SDKInitMsg.
        readSdkInitMsg((SDKInitMsg) jsonModel, jSONobj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONobj) {
        return writeSdkInitMsg((SDKInitMsg) model, jSONobj);
    }

    private static void readSdkInitMsg(SDKInitMsg sdkInitMsg, JSONObject jSONObject) {
        // A null source leaves all fields unchanged.
        if (jSONObject == null) {
            return;
        }
        // Both durations fall back to 0 when absent or non-numeric.
        sdkInitMsg.launchIntervalTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 150));
        sdkInitMsg.totalDurationTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 179));
        // If the key is missing or not numeric, initStatus takes the fallback. The fallback is
        // decoded text turned into a number by the Integer constructor, which throws
        // NumberFormatException unless the text is a decimal integer. The fallback is worked out
        // on every call, before optInt looks at the key.
        sdkInitMsg.initStatus = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 115), new Integer(Base64XorKt.decodeText(new byte[]{}, 248)).intValue());
        sdkInitMsg.errorReason = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 239));
        // A JSON null, which optString returns as text, is turned into "".
        if (JSONObject.NULL.toString().equals(sdkInitMsg.errorReason)) {
            sdkInitMsg.errorReason = "";
        }
        // These five int fields use optInt's default of 0, unlike initStatus.
        sdkInitMsg.initCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 21));
        sdkInitMsg.initProcess = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 246));
        sdkInitMsg.initThread = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 183));
        sdkInitMsg.intDynamicSDK = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 165));
        sdkInitMsg.intBuildNumber = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 27));
    }

    private static JSONObject writeSdkInitMsg(SDKInitMsg sdkInitMsg, JSONObject jSONObject) {
        // Values go into the caller's object when one is given; a new object is made only for
        // null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero durations are not written, and reading back gives 0 anyway.
        if (sdkInitMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 39), sdkInitMsg.launchIntervalTime);
        }
        if (sdkInitMsg.totalDurationTime != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 78), sdkInitMsg.totalDurationTime);
        }
        // Written without a check, so an initStatus of 0 still appears in the output, unlike every
        // other numeric field in this writer.
        JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 73), sdkInitMsg.initStatus);
        // The error reason is written only when it is non-null and non-empty.
        if (sdkInitMsg.errorReason != null && !sdkInitMsg.errorReason.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 121), sdkInitMsg.errorReason);
        }
        // Each of the remaining int fields is written only when non-zero.
        if (sdkInitMsg.initCount != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 244), sdkInitMsg.initCount);
        }
        if (sdkInitMsg.initProcess != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 66), sdkInitMsg.initProcess);
        }
        if (sdkInitMsg.initThread != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 244), sdkInitMsg.initThread);
        }
        if (sdkInitMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 98), sdkInitMsg.intDynamicSDK);
        }
        if (sdkInitMsg.intBuildNumber != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 100), sdkInitMsg.intBuildNumber);
        }
        return jSONObject;
    }
}
