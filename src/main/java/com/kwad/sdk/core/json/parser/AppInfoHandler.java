/*
 * Maps AppInfoJsParams, a flat set of SDK, app, device, OS, locale and screen fields, to and from
 * a JSONObject. Each direction has one static helper that handles every field in turn, taking its
 * key from a decode call. Reading turns a missing key into "" for strings and 0 for ints, and also
 * turns a JSON null into "". Writing leaves out null or empty strings and zero ints, so those
 * defaults are never emitted as real values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoJsHandler.AppInfoJsParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AppInfoHandler implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Passing a model that is not an AppInfoJsParams throws ClassCastException.
        parseFields((AppInfoJsParams) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return buildFields((AppInfoJsParams) jsonModel, json);
    }

    private static void parseFields(AppInfoJsParams appInfoJsParams, JSONObject json) {
        // A null source leaves the model as it is, so fields keep any values they already had.
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key but the text "null" for an explicit JSON null.
        // The check below maps that text back to "", so {"k": null} and a missing key both give
        // "". A real string value of "null" is cleared the same way.
        appInfoJsParams.sdkVersion = json.optString(NativeStringDecoder.decodeString(new byte[0], 75));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.sdkVersion)) {
            appInfoJsParams.sdkVersion = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be converted to an int. The
        // later int fields follow the same rule.
        appInfoJsParams.sdkVersionCode = json.optInt(Base64XorKt.decodeText(new byte[0], 109));
        appInfoJsParams.sdkApiVersion = json.optString(Base64XorKt.decodeText(new byte[0], 139));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.sdkApiVersion)) {
            appInfoJsParams.sdkApiVersion = "";
        }
        appInfoJsParams.sdkApiVersionCode = json.optInt(Base64XorKt.decodeText(new byte[0], 3));
        appInfoJsParams.sdkType = json.optInt(NativeStringDecoder.decodeString(new byte[0], 28));
        appInfoJsParams.appVersion = json.optString(Base64XorKt.decodeText(new byte[0], 128));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.appVersion)) {
            appInfoJsParams.appVersion = "";
        }
        appInfoJsParams.appName = json.optString(NativeStringDecoder.decodeString(new byte[0], 165));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.appName)) {
            appInfoJsParams.appName = "";
        }
        appInfoJsParams.appId = json.optString(Base64XorKt.decodeText(new byte[0], 201));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.appId)) {
            appInfoJsParams.appId = "";
        }
        appInfoJsParams.globalId = json.optString(Base64XorKt.decodeText(new byte[0], 207));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.globalId)) {
            appInfoJsParams.globalId = "";
        }
        appInfoJsParams.deviceGid = json.optString(Base64XorKt.decodeText(new byte[0], 187));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.deviceGid)) {
            appInfoJsParams.deviceGid = "";
        }
        appInfoJsParams.model = json.optString(Base64XorKt.decodeText(new byte[0], 53));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.model)) {
            appInfoJsParams.model = "";
        }
        appInfoJsParams.deviceBrand = json.optString(Base64XorKt.decodeText(new byte[0], 236));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.deviceBrand)) {
            appInfoJsParams.deviceBrand = "";
        }
        // Int fields need no null-text check, because optInt never returns the string form of JSON
        // null.
        appInfoJsParams.osType = json.optInt(NativeStringDecoder.decodeString(new byte[0], 122));
        appInfoJsParams.osVersion = json.optString(NativeStringDecoder.decodeString(new byte[0], 6));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.osVersion)) {
            appInfoJsParams.osVersion = "";
        }
        appInfoJsParams.osApi = json.optInt(NativeStringDecoder.decodeString(new byte[0], 156));
        appInfoJsParams.language = json.optString(Base64XorKt.decodeText(new byte[0], 102));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.language)) {
            appInfoJsParams.language = "";
        }
        appInfoJsParams.locale = json.optString(Base64XorKt.decodeText(new byte[0], 54));
        if (JSONObject.NULL.toString().equals(appInfoJsParams.locale)) {
            appInfoJsParams.locale = "";
        }
        // Screen and bar sizes are read as plain ints with no range check, so negative values pass
        // through unchanged.
        appInfoJsParams.screenWidth = json.optInt(Base64XorKt.decodeText(new byte[0], 6));
        appInfoJsParams.screenHeight = json.optInt(NativeStringDecoder.decodeString(new byte[0], 129));
        appInfoJsParams.statusBarHeight = json.optInt(Base64XorKt.decodeText(new byte[0], 150));
        appInfoJsParams.titleBarHeight = json.optInt(Base64XorKt.decodeText(new byte[0], 135));
    }

    private static JSONObject buildFields(AppInfoJsParams appInfoJsParams, JSONObject json) {
        if (json == null) {
            // When the caller passes an object, new keys are added to it and its existing entries
            // stay unless a key is reused.
            json = new JSONObject();
        }
        String sdkVersion = appInfoJsParams.sdkVersion;
        // Null and "" are both skipped, so the "" that parseFields stores for a missing or null
        // value is not written back as empty text.
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 211), appInfoJsParams.sdkVersion);
        }
        int sdkVersionCode = appInfoJsParams.sdkVersionCode;
        // A code of 0 is omitted. Parsing the result then gives 0 again through optInt, so the
        // round trip holds.
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 117), sdkVersionCode);
        }
        String sdkApiVersion = appInfoJsParams.sdkApiVersion;
        if (sdkApiVersion != null && !sdkApiVersion.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 93), appInfoJsParams.sdkApiVersion);
        }
        int sdkApiVersionCode = appInfoJsParams.sdkApiVersionCode;
        if (sdkApiVersionCode != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 35), sdkApiVersionCode);
        }
        int sdkType = appInfoJsParams.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 192), sdkType);
        }
        String appVersion = appInfoJsParams.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 26), appInfoJsParams.appVersion);
        }
        String appName = appInfoJsParams.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 159), appInfoJsParams.appName);
        }
        String appId = appInfoJsParams.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 207), appInfoJsParams.appId);
        }
        String globalId = appInfoJsParams.globalId;
        if (globalId != null && !globalId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 81), appInfoJsParams.globalId);
        }
        String deviceGid = appInfoJsParams.deviceGid;
        if (deviceGid != null && !deviceGid.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 143), appInfoJsParams.deviceGid);
        }
        String model = appInfoJsParams.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 34), appInfoJsParams.model);
        }
        String deviceBrand = appInfoJsParams.deviceBrand;
        if (deviceBrand != null && !deviceBrand.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 161), appInfoJsParams.deviceBrand);
        }
        int osType = appInfoJsParams.osType;
        if (osType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 67), osType);
        }
        String osVersion = appInfoJsParams.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 173), appInfoJsParams.osVersion);
        }
        int osApi = appInfoJsParams.osApi;
        if (osApi != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 236), osApi);
        }
        String language = appInfoJsParams.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 232), appInfoJsParams.language);
        }
        String locale = appInfoJsParams.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 144), appInfoJsParams.locale);
        }
        // Dimensions of 0 are omitted, so a genuine zero size cannot be told apart from an unset
        // one once serialized.
        int screenWidth = appInfoJsParams.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 245), screenWidth);
        }
        int screenHeight = appInfoJsParams.screenHeight;
        if (screenHeight != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 221), screenHeight);
        }
        int statusBarHeight = appInfoJsParams.statusBarHeight;
        if (statusBarHeight != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 69), statusBarHeight);
        }
        int titleBarHeight = appInfoJsParams.titleBarHeight;
        if (titleBarHeight != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 57), titleBarHeight);
        }
        // The returned object is the caller's instance when one was given, otherwise the one
        // created above.
        return json;
    }
}
