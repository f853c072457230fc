/*
 * Converts an AdInfo.DownloadSafeInfo model to and from an org.json JSONObject, including a nested
 * AdInfo.ComplianceInfo. parseJson and toJson cast the model and delegate to readInfo and
 * writeInfo. Reading uses org.json defaults for absent keys, except for two flags whose fallback
 * comes from decoded text, and it always builds a new complianceInfo. Writing omits empty text, a
 * zero size and false flags, except for those same two flags, which are always written, and it
 * always passes complianceInfo to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import protect.strings.runtime.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoJson implements JsonConverter {

    /**
     * The cast requires an AdInfo.DownloadSafeInfo; any other model throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readInfo((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeInfo((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns before any field changes, complianceInfo included. Otherwise every
     * field, and complianceInfo, is replaced.
     */
    private static void readInfo(AdInfo.DownloadSafeInfo downloadsafeinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        downloadsafeinfo.permissionInfo = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 166));
        // optString turns a JSON null into the text "null", and this maps it to "". The same check
        // follows each text field below, so none of them is left holding the word.
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.permissionInfo)) {
            downloadsafeinfo.permissionInfo = "";
        }
        downloadsafeinfo.appName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appName)) {
            downloadsafeinfo.appName = "";
        }
        downloadsafeinfo.corporationName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.corporationName)) {
            downloadsafeinfo.corporationName = "";
        }
        // optLong gives 0 when the key is absent or cannot be read as a number.
        downloadsafeinfo.packageSize = jsonobject.optLong(NativeStringDecoder.decode(new byte[]{}, 156));
        downloadsafeinfo.appVersion = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appVersion)) {
            downloadsafeinfo.appVersion = "";
        }
        downloadsafeinfo.appPrivacyUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appPrivacyUrl)) {
            downloadsafeinfo.appPrivacyUrl = "";
        }
        downloadsafeinfo.appPermissionInfoUrl = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.appPermissionInfoUrl)) {
            downloadsafeinfo.appPermissionInfoUrl = "";
        }
        downloadsafeinfo.introductionInfo = jsonobject.optString(StringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.introductionInfo)) {
            downloadsafeinfo.introductionInfo = "";
        }
        downloadsafeinfo.introductionInfoUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.introductionInfoUrl)) {
            downloadsafeinfo.introductionInfoUrl = "";
        }
        // These two flags use optBoolean's plain default, false, when their keys are missing.
        downloadsafeinfo.secWindowPopNoWifiSwitch = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 145));
        downloadsafeinfo.secWindowPopSwitch = jsonobject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 212));
        // Here the fallback comes from new Boolean(text), which is true only when the decoded text
        // equals "true", ignoring case. The fallback applies when the key is missing or its value
        // is neither a boolean nor a "true" or "false" string.
        downloadsafeinfo.downloadPauseEnable = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 84),
                new Boolean(StringDecoder.decode(new byte[]{}, 103)).booleanValue());
        downloadsafeinfo.windowPopUrl = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.windowPopUrl)) {
            downloadsafeinfo.windowPopUrl = "";
        }
        // Same fallback rule as downloadPauseEnable, but with its own decoded text, so the two
        // defaults are independent.
        downloadsafeinfo.webPageTipbarSwitch = jsonobject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 43),
                new Boolean(StringDecoder.decode(new byte[]{}, 234)).booleanValue());
        downloadsafeinfo.webPageTipbarText = jsonobject.optString(NativeStringDecoder.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.webPageTipbarText)) {
            downloadsafeinfo.webPageTipbarText = "";
        }
        downloadsafeinfo.autoDownloadUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(downloadsafeinfo.autoDownloadUrl)) {
            downloadsafeinfo.autoDownloadUrl = "";
        }
        // Replaces any earlier complianceInfo with a new instance on every non-null object.
        // optJSONObject returns null when the key is absent or its value is not an object, and
        // that null is passed straight to ComplianceInfo.parseJson.
        downloadsafeinfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadsafeinfo.complianceInfo.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 5)));
    }

    /**
     * Writes into the object passed in, creating one when it is null, and returns that same
     * object. Keys already present are kept unless written over.
     */
    private static JSONObject writeInfo(AdInfo.DownloadSafeInfo downloadsafeinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Null and empty text are skipped for every text field. Reading the result back then
        // yields "" through optString for any key left out.
        if (downloadsafeinfo.permissionInfo != null && !downloadsafeinfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 32), downloadsafeinfo.permissionInfo);
        }
        if (downloadsafeinfo.appName != null && !downloadsafeinfo.appName.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 203), downloadsafeinfo.appName);
        }
        if (downloadsafeinfo.corporationName != null && !downloadsafeinfo.corporationName.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 24), downloadsafeinfo.corporationName);
        }
        // A zero packageSize is skipped. A nonzero one, such as 5242880, is written as a number.
        if (downloadsafeinfo.packageSize != 0L) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 210), downloadsafeinfo.packageSize);
        }
        if (downloadsafeinfo.appVersion != null && !downloadsafeinfo.appVersion.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 222), downloadsafeinfo.appVersion);
        }
        if (downloadsafeinfo.appPrivacyUrl != null && !downloadsafeinfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 7), downloadsafeinfo.appPrivacyUrl);
        }
        if (downloadsafeinfo.appPermissionInfoUrl != null && !downloadsafeinfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 161), downloadsafeinfo.appPermissionInfoUrl);
        }
        if (downloadsafeinfo.introductionInfo != null && !downloadsafeinfo.introductionInfo.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 64), downloadsafeinfo.introductionInfo);
        }
        if (downloadsafeinfo.introductionInfoUrl != null && !downloadsafeinfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 39), downloadsafeinfo.introductionInfoUrl);
        }
        // These two flags are written only when true. Their read default is false, so leaving out
        // false changes nothing on a later read.
        if (downloadsafeinfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 144), downloadsafeinfo.secWindowPopNoWifiSwitch);
        }
        if (downloadsafeinfo.secWindowPopSwitch) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 157), downloadsafeinfo.secWindowPopSwitch);
        }
        // Written unconditionally, false included. Reading this flag falls back to a decoded
        // default rather than to false, so leaving out a false value could turn it into that
        // default when the object is read again.
        JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 1), downloadsafeinfo.downloadPauseEnable);
        if (downloadsafeinfo.windowPopUrl != null && !downloadsafeinfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 52), downloadsafeinfo.windowPopUrl);
        }
        // Always written for the same reason as downloadPauseEnable: its read fallback is decoded
        // text, not false.
        JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 183), downloadsafeinfo.webPageTipbarSwitch);
        if (downloadsafeinfo.webPageTipbarText != null && !downloadsafeinfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 29), downloadsafeinfo.webPageTipbarText);
        }
        if (downloadsafeinfo.autoDownloadUrl != null && !downloadsafeinfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decode(new byte[]{}, 23), downloadsafeinfo.autoDownloadUrl);
        }
        // Called even when complianceInfo is null, as on a model that was never parsed. What a
        // null model produces is decided inside JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jsonobject, NativeStringDecoder.decode(new byte[]{}, 252), downloadsafeinfo.complianceInfo);
        // Returns the caller's object or the new one, now holding every written field.
        return jsonobject;
    }
}
