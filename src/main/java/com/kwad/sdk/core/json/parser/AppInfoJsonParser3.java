/*
 * Converts an AppInfo model to and from a JSONObject: parseJson and toJson cast the generic
 * JsonModel and hand it to the private static parseFields and writeFields. Reading copies each key
 * into a field with optInt, optString or optBoolean, so absent or unreadable values become 0, ""
 * or false, and JSON null text is turned into "". Writing does the reverse, but puts a key only
 * when its field differs from that default, so zero, empty and false fields are left out. Every
 * key name is produced by a NativeStringDecoder or Base64XorKt call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AppInfoJsonParser3 implements JsonConverter
{
    /**
     * The cast throws ClassCastException if obj is not an AppInfo, and toJson below behaves the
     * same way, so callers must pass that model.
     */
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseFields((AppInfo)obj, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AppInfo)obj, json);
    }

    private static void parseFields(AppInfo obj, JSONObject json) {
        // A null source leaves obj untouched, so its fields keep their previous values instead of
        // being reset to defaults.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or the value cannot be read as a number, so a
        // missing type and an explicit 0 look the same after parsing.
        obj.type = json.optInt(NativeStringDecoder.decodeString(new byte[] {},195));

        // optString returns the text "null" for JSON null values
        obj.appName = json.optString(NativeStringDecoder.decodeString(new byte[] {},81));
        // The check compares against the text "null", so an app name that really is the
        // four-letter string "null" is also cleared to "". Every string field below follows the
        // same pattern.
        if (JSONObject.NULL.toString().equals(obj.appName)) {
            obj.appName = "";
        }

        obj.pkgName = json.optString(Base64XorKt.decodeText(new byte[] {},137));
        if (JSONObject.NULL.toString().equals(obj.pkgName)) {
            obj.pkgName = "";
        }

        obj.version = json.optString(NativeStringDecoder.decodeString(new byte[] {},217));
        if (JSONObject.NULL.toString().equals(obj.version)) {
            obj.version = "";
        }

        obj.versionCode = json.optInt(NativeStringDecoder.decodeString(new byte[] {},252));

        // optInt reads fileSize into an int field.
        obj.fileSize = json.optInt(Base64XorKt.decodeText(new byte[] {},143));

        obj.md5 = json.optString(Base64XorKt.decodeText(new byte[] {},10));
        if (JSONObject.NULL.toString().equals(obj.md5)) {
            obj.md5 = "";
        }

        obj.url = json.optString(NativeStringDecoder.decodeString(new byte[] {},75));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }

        obj.downloadUrl = json.optString(NativeStringDecoder.decodeString(new byte[] {},129));
        if (JSONObject.NULL.toString().equals(obj.downloadUrl)) {
            obj.downloadUrl = "";
        }

        obj.icon = json.optString(Base64XorKt.decodeText(new byte[] {},76));
        if (JSONObject.NULL.toString().equals(obj.icon)) {
            obj.icon = "";
        }

        obj.label = json.optString(NativeStringDecoder.decodeString(new byte[] {},5));
        if (JSONObject.NULL.toString().equals(obj.label)) {
            obj.label = "";
        }

        obj.appId = json.optString(Base64XorKt.decodeText(new byte[] {},75));
        if (JSONObject.NULL.toString().equals(obj.appId)) {
            obj.appId = "";
        }
        obj.deepLink = json.optString(Base64XorKt.decodeText(new byte[] {},116));
        if (JSONObject.NULL.toString().equals(obj.deepLink)) {
            obj.deepLink = "";
        }

        // optBoolean gives false for a missing key, so the three flags below end up true only when
        // the source sets them.
        obj.installable = json.optBoolean(Base64XorKt.decodeText(new byte[] {},210));

        obj.offline = json.optBoolean(Base64XorKt.decodeText(new byte[] {},184));

        obj.silent = json.optBoolean(NativeStringDecoder.decodeString(new byte[] {},182));

    }

    private static JSONObject writeFields(AppInfo obj, JSONObject json) {
        // With no target, a fresh object is created. With a target, keys are added to it in place,
        // and any keys it already held are kept, including ones this method skips.
        if (json == null) {
            json = new JSONObject();
        }
        // Defaults are skipped: with type 0 the key is omitted, and parseFields reads a missing
        // key back as 0, so the value comes back unchanged on a later parse.
        if (obj.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},196), obj.type);
        }
        // Null and empty strings are both skipped, which matches parseFields turning missing or
        // null text into "".
        if (!(obj.appName == null || obj.appName.equals(""))) {
            JsonUtils.putValue(json,Base64XorKt.decodeText(new byte[] {},100), obj.appName);
        }
        if (!(obj.pkgName == null || obj.pkgName.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},236), obj.pkgName);
        }
        if (!(obj.version == null || obj.version.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},211), obj.version);
        }
        if (obj.versionCode != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},224), obj.versionCode);
        }
        if (obj.fileSize != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},218), obj.fileSize);
        }
        if (!(obj.md5 == null || obj.md5.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},255), obj.md5);
        }
        if (!(obj.url == null || obj.url.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},160), obj.url);
        }
        if (!(obj.downloadUrl == null || obj.downloadUrl.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},136), obj.downloadUrl);
        }
        if (!(obj.icon == null || obj.icon.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},152), obj.icon);
        }
        if (!(obj.label == null || obj.label.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},175), obj.label);
        }
        if (!(obj.appId == null || obj.appId.equals(""))) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},204), obj.appId);
        }
        if (!(obj.deepLink == null || obj.deepLink.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},37), obj.deepLink);
        }
        // Only true is written, so false is carried by the key's absence.
        if (obj.installable) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},242), obj.installable);
        }
        if (obj.offline) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},250), obj.offline);
        }
        if (obj.silent) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},203), obj.silent);
        }
        // Returns the object that was passed in, or the new one when none was.
        return json;
    }
}
