/*
 * Converts a DownloadParams model to and from an org.json JSONObject, one field at a time.
 * parseJson and toJson only cast the JsonModel and hand off to readParams and writeParams, so
 * passing any other model type fails with a ClassCastException. Reading fills every field and
 * falls back to org.json's defaults when a key is absent. Writing leaves out every field that
 * holds such a default (null or empty text, zero, false). Each key name is produced by a
 * StringDecoder or NativeStringDecoder call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import protect.strings.runtime.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class DownloadParamsJson implements JsonConverter {

    /**
     * Fills the given model in place from the object; the cast requires a DownloadParams instance.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((DownloadParams) jsonModel, jSONObject);
    }

    /**
     * Returns the filled object; the cast requires a DownloadParams instance.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((DownloadParams) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves every field as it was, so earlier values survive.
     * Otherwise each field is overwritten. A missing key gives "" for text, 0 for numbers and
     * false for flags, because those are the opt methods' defaults.
     */
    private static void readParams(DownloadParams downloadparams, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        downloadparams.mDownloadid = jsonobject.optString(StringDecoder.decode(new byte[]{}, 182));
        // optString renders a JSON null value as the text "null", which is
        // JSONObject.NULL.toString(). This check turns that, and a real string "null", into "", so
        // callers get empty text rather than the word. Every text field below repeats the pattern.
        if (JSONObject.NULL.toString().equals(downloadparams.mDownloadid)) {
            downloadparams.mDownloadid = "";
        }
        downloadparams.mAppName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(downloadparams.mAppName)) {
            downloadparams.mAppName = "";
        }
        downloadparams.mPkgname = jsonobject.optString(StringDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(downloadparams.mPkgname)) {
            downloadparams.mPkgname = "";
        }
        downloadparams.mVersion = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(downloadparams.mVersion)) {
            downloadparams.mVersion = "";
        }
        downloadparams.mVersionCode = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(downloadparams.mVersionCode)) {
            downloadparams.mVersionCode = "";
        }
        // A primitive long needs no null mapping: optLong gives 0 when the key is missing or its
        // value cannot be read as a number.
        downloadparams.mAppSize = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 111));
        downloadparams.mFileMd5 = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(downloadparams.mFileMd5)) {
            downloadparams.mFileMd5 = "";
        }
        downloadparams.mFileUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(downloadparams.mFileUrl)) {
            downloadparams.mFileUrl = "";
        }
        downloadparams.mAppIcon = jsonobject.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(downloadparams.mAppIcon)) {
            downloadparams.mAppIcon = "";
        }
        downloadparams.mShortDesc = jsonobject.optString(StringDecoder.decode(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(downloadparams.mShortDesc)) {
            downloadparams.mShortDesc = "";
        }
        // optInt coerces numeric values, so a string "12" becomes 12 and 3.7 becomes 3. Anything
        // it cannot read gives 0.
        downloadparams.mTaskId = jsonobject.optInt(NativeStringDecoder.decode(new byte[]{}, 249));
        downloadparams.filePath = jsonobject.optString(StringDecoder.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(downloadparams.filePath)) {
            downloadparams.filePath = "";
        }
        // optBoolean accepts a boolean or the strings "true" and "false" in any case. Any other
        // value, or a missing key, gives false.
        downloadparams.requestInstallPermission = jsonobject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 196));
        downloadparams.downloadEnablePause = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 43));
        downloadparams.downloadPlace = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 46));
    }

    /**
     * Writes into the object passed in, creating one when it is null, and returns that same
     * object. Keys already present stay unless a field below is written over them.
     */
    private static JSONObject writeParams(DownloadParams downloadparams, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Null and empty text are both skipped, so no key is emitted for them. optString then
        // yields "" for the missing key on a later read.
        if (downloadparams.mDownloadid != null && !downloadparams.mDownloadid.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 63), downloadparams.mDownloadid);
        }
        if (downloadparams.mAppName != null && !downloadparams.mAppName.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 216), downloadparams.mAppName);
        }
        if (downloadparams.mPkgname != null && !downloadparams.mPkgname.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 130), downloadparams.mPkgname);
        }
        if (downloadparams.mVersion != null && !downloadparams.mVersion.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 5), downloadparams.mVersion);
        }
        if (downloadparams.mVersionCode != null && !downloadparams.mVersionCode.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 141), downloadparams.mVersionCode);
        }
        // A zero size is skipped. For example, mAppSize 0 adds nothing, while 1048576 is written
        // as that number.
        if (downloadparams.mAppSize != 0L) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 47), downloadparams.mAppSize);
        }
        if (downloadparams.mFileMd5 != null && !downloadparams.mFileMd5.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 43), downloadparams.mFileMd5);
        }
        if (downloadparams.mFileUrl != null && !downloadparams.mFileUrl.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 147), downloadparams.mFileUrl);
        }
        if (downloadparams.mAppIcon != null && !downloadparams.mAppIcon.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 161), downloadparams.mAppIcon);
        }
        if (downloadparams.mShortDesc != null && !downloadparams.mShortDesc.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 164), downloadparams.mShortDesc);
        }
        // Zero task id and, further down, zero downloadPlace are left out like the size. An int
        // field that is absent reads back as 0 through optInt.
        if (downloadparams.mTaskId != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 90), downloadparams.mTaskId);
        }
        if (downloadparams.filePath != null && !downloadparams.filePath.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 150), downloadparams.filePath);
        }
        // Flags are written only when true. An absent key reads as false under optBoolean, so
        // nothing is lost by omitting false.
        if (downloadparams.requestInstallPermission) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 14), downloadparams.requestInstallPermission);
        }
        if (downloadparams.downloadEnablePause) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 232), downloadparams.downloadEnablePause);
        }
        if (downloadparams.downloadPlace != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 206), downloadparams.downloadPlace);
        }
        // The caller gets back either its own object or the new one, now holding every non-default
        // field.
        return jsonobject;
    }
}
