/*
 * Maps a CrashInfo to and from a flat JSONObject holding two integers (crash type and SDK type)
 * and six strings (tag, exception name and message, version, stack trace, thread name). Reading
 * fills each field from its key, and writing puts a field under its key only when it holds a
 * non-default value. Both directions take their keys from decoder calls at the point of use, so
 * changing a key means changing the matching call in both fillFromJson and fillJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.CrashInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((CrashInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((CrashInfo)jsonModel, jsonObject);
    }

    /**
     * Returns early when jsonObject is null, so a CrashInfo parsed from null keeps whatever values
     * it already had.
     */
    private static void fillFromJson(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value cannot be read as a number, so
        // crashType and sdkType default to 0.
        crashInfo.crashType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 53));
        crashInfo.crashTag = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 121));
        // A JSON null read through optString comes back as the text "null". Mapping it to "" keeps
        // each string field either real text or empty, and a stored literal "null" string is
        // emptied the same way.
        if (JSONObject.NULL.toString().equals(crashInfo.crashTag)) {
            crashInfo.crashTag = "";
        }
        crashInfo.sdkType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 175));
        crashInfo.exceptionName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(crashInfo.exceptionName)) {
            crashInfo.exceptionName = "";
        }
        crashInfo.exceptionMessage = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(crashInfo.exceptionMessage)) {
            crashInfo.exceptionMessage = "";
        }
        crashInfo.version = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(crashInfo.version)) {
            crashInfo.version = "";
        }
        crashInfo.stackTrace = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(crashInfo.stackTrace)) {
            crashInfo.stackTrace = "";
        }
        crashInfo.threadName = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(crashInfo.threadName)) {
            crashInfo.threadName = "";
        }
    }

    /**
     * Adds to the object the caller passes and returns that same object, creating a new one only
     * when null is passed.
     */
    private static JSONObject fillJson(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Fields at their defaults (0, null or "") are skipped. A CrashInfo with crashType 0 and
        // an empty stackTrace produces neither key, and parsing that output gives back 0 and "",
        // matching the original.
        if (crashInfo.crashType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 61), crashInfo.crashType);
        }
        String crashTag = crashInfo.crashTag;
        if (crashTag != null && !crashTag.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 156), crashInfo.crashTag);
        }
        if (crashInfo.sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 116), crashInfo.sdkType);
        }
        String exceptionName = crashInfo.exceptionName;
        if (exceptionName != null && !exceptionName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 85), crashInfo.exceptionName);
        }
        String exceptionMessage = crashInfo.exceptionMessage;
        if (exceptionMessage != null && !exceptionMessage.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 63), crashInfo.exceptionMessage);
        }
        String version = crashInfo.version;
        if (version != null && !version.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 26), crashInfo.version);
        }
        String stackTrace = crashInfo.stackTrace;
        if (stackTrace != null && !stackTrace.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 63), crashInfo.stackTrace);
        }
        String threadName = crashInfo.threadName;
        if (threadName != null && !threadName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 52), crashInfo.threadName);
        }
        return jsonObject;
    }
}
