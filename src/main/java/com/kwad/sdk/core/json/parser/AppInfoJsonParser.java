/*
 * Converts an AppStatusHandler.AppInfo model to and from a JSON object, one field at a time.
 * parseJson and toJson only cast the generic model to AppInfo and hand off to parseFields or
 * buildJson, so any other model type throws ClassCastException. Every JSON key comes from a
 * decoder call at run time, not from a literal. Parsing gives each field a default when its key is
 * missing, and building writes only the fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class AppInfoJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonData) {
        parseFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo) modelInfo, jsonData);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonObject) {
        return buildJson((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo) modelInfo, jsonObject);
    }

    /**
     * A null object returns at once and leaves the model untouched, so values set earlier survive.
     * Otherwise every field below is overwritten, and a field whose key is missing gets its
     * default.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo bagInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        
        bagInfo.appName = json.optString(NativeStringDecoder.decode(new byte[]{}, 24));
        // optString returns an empty string for a missing key but the text "null" for a JSON null
        // value, so this comparison turns that case back into empty. For example, a null value
        // parses to "", and so does a real string "null"; the other string fields repeat this
        // step.
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.appName)) {
            bagInfo.appName = "";
        }
        
        bagInfo.pkgName = json.optString(Base64XorKt.decode(new byte[]{}, 13));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.pkgName)) {
            bagInfo.pkgName = "";
        }
        
        bagInfo.version = json.optString(Base64XorKt.decode(new byte[]{}, 231));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.version)) {
            bagInfo.version = "";
        }
        
        // optInt returns 0 when the key is missing or its value can't be read as a number. A
        // numeric string such as "12" becomes 12, and a double such as 3.7 is cut to 3.
        bagInfo.versionCode = json.optInt(NativeStringDecoder.decode(new byte[]{}, 27));
        
        // The same defaulting applies here with optLong, so a missing or non-numeric size reads as
        // 0.
        bagInfo.size = json.optLong(Base64XorKt.decode(new byte[]{}, 6));
        
        bagInfo.md5 = json.optString(Base64XorKt.decode(new byte[]{}, 223));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.md5)) {
            bagInfo.md5 = "";
        }
        
        bagInfo.url = json.optString(Base64XorKt.decode(new byte[]{}, 25));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.url)) {
            bagInfo.url = "";
        }
        
        bagInfo.icon = json.optString(NativeStringDecoder.decode(new byte[]{}, 234));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.icon)) {
            bagInfo.icon = "";
        }
        
        bagInfo.description = json.optString(NativeStringDecoder.decode(new byte[]{}, 56));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.description)) {
            bagInfo.description = "";
        }
    }

    /**
     * When the caller passes an object, its existing keys stay and that same instance is returned
     * with the new keys added. A null target gets a fresh object instead.
     */
    private static org.json.JSONObject buildJson(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo bagInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        
        // Null and empty strings are both skipped. A JSON null that parsing turned into "" is
        // therefore left out of the output instead of being written back.
        if (bagInfo.appName != null && !bagInfo.appName.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 74), bagInfo.appName);
        }
        
        if (bagInfo.pkgName != null && !bagInfo.pkgName.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 235), bagInfo.pkgName);
        }
        
        if (bagInfo.version != null && !bagInfo.version.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 38), bagInfo.version);
        }
        
        // A versionCode of 0 looks the same as an unset one, so it is not written; size below
        // follows the same rule. Reading the output back still yields 0 for the absent key.
        if (bagInfo.versionCode != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 6), bagInfo.versionCode);
        }
        
        if (bagInfo.size != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 5), bagInfo.size);
        }
        
        if (bagInfo.md5 != null && !bagInfo.md5.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 187), bagInfo.md5);
        }
        
        if (bagInfo.url != null && !bagInfo.url.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 214), bagInfo.url);
        }
        
        if (bagInfo.icon != null && !bagInfo.icon.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 203), bagInfo.icon);
        }
        
        if (bagInfo.description != null && !bagInfo.description.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 113), bagInfo.description);
        }
        
        return json;
    }
}
