/*
 * Converts an ApkInfo model to and from a JSONObject through the JsonConverter interface: fromJson
 * and toJson cast the generic model to ApkInfo and hand it to readParams or writeParams. Reading
 * copies six string fields, two int fields and one boolean out of the JSON, turning absent values
 * into empty strings, zero or false. Writing leaves out every field still at one of those
 * defaults. No state is kept between calls; each call works only on the model and the JSON object
 * it is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.g.apkinfo.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AppPackageParser implements JsonConverter {
    /**
     * Throws ClassCastException if the model passed in is not an ApkInfo.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((ApkInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((ApkInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves every field of the model as it was, rather than resetting it.
     */
    private static void readParams(ApkInfo apkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        apkInfo.packageName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 246));
        // optString gives the text "null" for a JSON null value and "" for a missing key; this
        // maps the first case to "" as well, so the field never holds "null". A real string value
        // "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(apkInfo.packageName)) {
            apkInfo.packageName = "";
        }

        apkInfo.apkMd5 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(apkInfo.apkMd5)) {
            apkInfo.apkMd5 = "";
        }

        apkInfo.filePath = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(apkInfo.filePath)) {
            apkInfo.filePath = "";
        }

        apkInfo.packageUrl = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(apkInfo.packageUrl)) {
            apkInfo.packageUrl = "";
        }

        apkInfo.version = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }

        apkInfo.appName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }

        // optInt and optBoolean give 0 and false when the key is missing or the value cannot be
        // converted.
        apkInfo.loadType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 74));
        apkInfo.packageType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 235));
        apkInfo.installed = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 240));
    }

    /**
     * With a null argument a fresh JSONObject is made; otherwise the caller's object is filled in
     * place and returned, so keys already in it that this method does not write are kept.
     */
    private static JSONObject writeParams(ApkInfo apkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Null and empty strings are skipped, the same value readParams produces for an absent
        // key.
        if (apkInfo.packageName != null && !apkInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 140), apkInfo.packageName);
        }
        if (apkInfo.apkMd5 != null && !apkInfo.apkMd5.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 50), apkInfo.apkMd5);
        }
        if (apkInfo.filePath != null && !apkInfo.filePath.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 20), apkInfo.filePath);
        }
        if (apkInfo.packageUrl != null && !apkInfo.packageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 172), apkInfo.packageUrl);
        }
        if (apkInfo.version != null && !apkInfo.version.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 208), apkInfo.version);
        }
        if (apkInfo.appName != null && !apkInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 45), apkInfo.appName);
        }
        // Zero is not written; for example loadType 0 with packageType 2 yields only the
        // packageType entry.
        if (apkInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 64), apkInfo.loadType);
        }
        if (apkInfo.packageType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 100), apkInfo.packageType);
        }
        // installed is written only when true.
        if (apkInfo.installed) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 60), apkInfo.installed);
        }
        return jSONObject;
    }
}
