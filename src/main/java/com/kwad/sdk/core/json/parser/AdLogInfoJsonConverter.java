/*
 * Converts an ad log model (AdLogListener) to and from an org.json JSONObject. The two interface
 * methods cast the generic JsonModel to AdLogListener and hand off to private static helpers, so
 * passing any other model type throws ClassCastException. Parsing overwrites every field from opt*
 * lookups and builds fresh nested AdTemplate and AdLogDetails.Info objects. Writing walks the same
 * fields in the same order and adds a key only when the value is non-default. Every key string
 * comes from a call to one of two static helpers, ooOoOooo.ooOoOooo or ksPA.ooOoOooo, each given
 * an empty byte array and a number.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogDetails;
import com.kwad.sdk.core.adlog.model.AdLogListener;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

/**
 * Reads and writes ad log records as JSON; zero numbers and empty strings are left out when writing.
 */
public final class AdLogInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseFields(JsonModel model, JSONObject json) {
        // The cast happens before any field is touched, so a wrong model type fails with nothing
        // changed.
        parseFields((AdLogListener) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        // The caller's JSONObject is passed through, so the helper may fill and return that same
        // instance.
        return toJson((AdLogListener) model, object);
    }

    /**
     * Mutates the given model in place. Absent keys fall back to opt* defaults: 0 for optInt and
     * optLong, "" for optString, null for optJSONObject.
     */
    private static void parseFields(AdLogListener adLogInfo, JSONObject jsonObject) {
        // A null source leaves every field of the model as it was, including the nested template
        // and page info.
        if (jsonObject == null) {
            return;
        }
        // A new AdTemplate replaces any earlier one even when the nested key is missing. In that
        // case parseJson receives null, and what it then does is decided inside AdTemplate.
        adLogInfo.adTemplate = new AdTemplate();
        adLogInfo.adTemplate.parseJson(
                jsonObject.optJSONObject(ooOoOooo.ooOoOooo(new byte[]{}, 89)));
        adLogInfo.extraJson =
                jsonObject.optJSONObject(ksPA.ooOoOooo(new byte[]{}, 100));
        // optInt coerces other JSON types where it can. For example, 7.9 reads as 7 and a numeric
        // string "12" reads as 12, while text that cannot be parsed gives 0.
        adLogInfo.logType = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 207));
        adLogInfo.logSource = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 182));
        adLogInfo.logScene =
                jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 82));
        adLogInfo.logLevel = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 232));
        adLogInfo.retryCount = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 166));
        adLogInfo.retainCount = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 58));
        adLogInfo.sessionId = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 62));
        // optString turns an explicit JSON null into the four-letter text "null". This check maps
        // that text back to "", so a stored null and a missing key look the same. A real string
        // value "null" is also cleared.
        if (JSONObject.NULL.toString().equals(adLogInfo.sessionId)) {
            adLogInfo.sessionId = "";
        }
        // Millisecond-style times need optLong, because optInt would cut off values above
        // 2147483647.
        adLogInfo.timestamp = jsonObject.optLong(ksPA.ooOoOooo(new byte[]{}, 243));
        adLogInfo.pageNum = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 49));
        adLogInfo.durationMs =
                jsonObject.optLong(ksPA.ooOoOooo(new byte[]{}, 134));
        adLogInfo.adnType = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 194));
        adLogInfo.adnName =
                jsonObject.optString(ooOoOooo.ooOoOooo(new byte[]{}, 142));
        // The same "null"-to-empty rule is repeated after each optString below, so string fields
        // never hold the text "null" after parsing.
        if (JSONObject.NULL.toString().equals(adLogInfo.adnName)) {
            adLogInfo.adnName = "";
        }
        adLogInfo.positionType =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 31));
        adLogInfo.interactType =
                jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 167));
        adLogInfo.logTag = jsonObject.optString(ooOoOooo.ooOoOooo(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(adLogInfo.logTag)) {
            adLogInfo.logTag = "";
        }
        adLogInfo.bizType = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 7));
        adLogInfo.pageName = jsonObject.optString(ooOoOooo.ooOoOooo(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(adLogInfo.pageName)) {
            adLogInfo.pageName = "";
        }
        adLogInfo.actionType =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 98));
        adLogInfo.downloadSource = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 176));
        adLogInfo.viewType = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 205));
        adLogInfo.traceId =
                jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(adLogInfo.traceId)) {
            adLogInfo.traceId = "";
        }
        adLogInfo.requestId = jsonObject.optString(ooOoOooo.ooOoOooo(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(adLogInfo.requestId)) {
            adLogInfo.requestId = "";
        }
        adLogInfo.slotType =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 43));
        adLogInfo.rank = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 22));
        adLogInfo.appName = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(adLogInfo.appName)) {
            adLogInfo.appName = "";
        }
        adLogInfo.appPackage = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(adLogInfo.appPackage)) {
            adLogInfo.appPackage = "";
        }
        adLogInfo.appVersionCode =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 230));
        adLogInfo.netType = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 180));
        adLogInfo.startTime = jsonObject.optLong(ksPA.ooOoOooo(new byte[]{}, 56));
        adLogInfo.endTime = jsonObject.optLong(ksPA.ooOoOooo(new byte[]{}, 131));
        adLogInfo.costMs = jsonObject.optLong(ksPA.ooOoOooo(new byte[]{}, 13));
        adLogInfo.errorCode = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 194));
        adLogInfo.errorType = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 152));
        adLogInfo.downloadStatus =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 40));
        adLogInfo.progress = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 157));
        // As with the template, a fresh Info is created every time, so earlier page info is
        // dropped even if this key is absent.
        adLogInfo.pageInfo = new AdLogDetails.Info();
        adLogInfo.pageInfo.parseJson(
                jsonObject.optJSONObject(ksPA.ooOoOooo(new byte[]{}, 231)));
        adLogInfo.reportType =
                jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 19));
        adLogInfo.clickTime =
                jsonObject.optLong(ksPA.ooOoOooo(new byte[]{}, 215));
        adLogInfo.clickType =
                jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 5));
        adLogInfo.viewCount =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 185));
        adLogInfo.position = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 93));
        // optDouble returns NaN, not 0, for a missing or unparsable key. Because NaN != 0 is true,
        // a NaN read here does not take the skip path in toJson.
        adLogInfo.ratio =
                jsonObject.optDouble(ooOoOooo.ooOoOooo(new byte[]{}, 139));
        // Both extra, a string, and extraJson, an object, are kept. They are read from separate
        // key calls.
        adLogInfo.extra = jsonObject.optString(ooOoOooo.ooOoOooo(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(adLogInfo.extra)) {
            adLogInfo.extra = "";
        }
        adLogInfo.stage = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 142));
        adLogInfo.subStage = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 231));
        adLogInfo.adxResult =
                jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 247));
        adLogInfo.resultCode =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 82));
        adLogInfo.frameCount =
                jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 222));
        adLogInfo.mode = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 126));
        adLogInfo.sceneType = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 85));
        // After the last field, the model holds nothing from a previous parse except values the
        // opt* calls returned again.
        adLogInfo.remark =
                jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(adLogInfo.remark)) {
            adLogInfo.remark = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so keys already in it stay unless a field
     * below overwrites them. Returns the object it filled.
     */
    private static JSONObject toJson(AdLogListener adLogInfo, JSONObject jsonObject) {
        // A null target is replaced by a new empty object, so the result is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The template, extraJson and pageInfo are the only fields written without a non-default
        // check. How a null value is handled is up to JsonUtils.
        JsonUtils.putJsonModel(
                jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 103), adLogInfo.adTemplate);
        JsonUtils.putValue(
                jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 95), adLogInfo.extraJson);
        // Numeric fields are left out when zero. This makes the round trip match: an omitted key
        // parses back as 0 through optInt or optLong. Negative values such as -1 are still
        // written.
        if (adLogInfo.logType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 217), adLogInfo.logType);
        }
        if (adLogInfo.logSource != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 5), adLogInfo.logSource);
        }
        if (adLogInfo.logScene != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 106), adLogInfo.logScene);
        }
        if (adLogInfo.logLevel != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 77), adLogInfo.logLevel);
        }
        if (adLogInfo.retryCount != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 153), adLogInfo.retryCount);
        }
        if (adLogInfo.retainCount != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 66), adLogInfo.retainCount);
        }
        // String fields are skipped when null or empty. Combined with the parse-side mapping, a
        // JSON null read in becomes "" and is then omitted on the way out.
        if (adLogInfo.sessionId != null
                && !adLogInfo.sessionId.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 70), adLogInfo.sessionId);
        }
        // The long is compared with the int literal 0 after widening, so only an exact 0L is
        // skipped.
        if (adLogInfo.timestamp != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 248), adLogInfo.timestamp);
        }
        if (adLogInfo.pageNum != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 193), adLogInfo.pageNum);
        }
        if (adLogInfo.durationMs != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 96), adLogInfo.durationMs);
        }
        if (adLogInfo.adnType != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 3), adLogInfo.adnType);
        }
        // The same null-or-empty test is used for every string field below, with the null check
        // first so equals is never called on null.
        if (adLogInfo.adnName != null
                && !adLogInfo.adnName.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 239), adLogInfo.adnName);
        }
        if (adLogInfo.positionType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 192), adLogInfo.positionType);
        }
        if (adLogInfo.interactType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 250), adLogInfo.interactType);
        }
        if (adLogInfo.logTag != null
                && !adLogInfo.logTag.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 243), adLogInfo.logTag);
        }
        if (adLogInfo.bizType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 148), adLogInfo.bizType);
        }
        // pageName is a top-level string and is separate from the nested pageInfo object written
        // further down.
        if (adLogInfo.pageName != null
                && !adLogInfo.pageName.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 125), adLogInfo.pageName);
        }
        if (adLogInfo.actionType != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 249), adLogInfo.actionType);
        }
        if (adLogInfo.downloadSource != 0) {
            JsonUtils.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 150), adLogInfo.downloadSource);
        }
        if (adLogInfo.viewType != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 156), adLogInfo.viewType);
        }
        // traceId and requestId are written independently, so having one does not require the
        // other.
        if (adLogInfo.traceId != null && !adLogInfo.traceId.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 54), adLogInfo.traceId);
        }
        if (adLogInfo.requestId != null
                && !adLogInfo.requestId.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 6), adLogInfo.requestId);
        }
        if (adLogInfo.slotType != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 164), adLogInfo.slotType);
        }
        if (adLogInfo.rank != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 255), adLogInfo.rank);
        }
        if (adLogInfo.appName != null
                && !adLogInfo.appName.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 2), adLogInfo.appName);
        }
        if (adLogInfo.appPackage != null
                && !adLogInfo.appPackage.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 59), adLogInfo.appPackage);
        }
        if (adLogInfo.appVersionCode != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 250), adLogInfo.appVersionCode);
        }
        if (adLogInfo.netType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 41), adLogInfo.netType);
        }
        // startTime, endTime and costMs are each checked on their own. costMs is not derived from
        // the two times here, so it is written only as stored.
        if (adLogInfo.startTime != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 103), adLogInfo.startTime);
        }
        if (adLogInfo.endTime != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 38), adLogInfo.endTime);
        }
        if (adLogInfo.costMs != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 6), adLogInfo.costMs);
        }
        if (adLogInfo.errorCode != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 80), adLogInfo.errorCode);
        }
        if (adLogInfo.errorType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 24), adLogInfo.errorType);
        }
        if (adLogInfo.downloadStatus != 0) {
            JsonUtils.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 35), adLogInfo.downloadStatus);
        }
        if (adLogInfo.progress != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 25), adLogInfo.progress);
        }
        // pageInfo is written through putJsonModel, which serializes the nested Info model instead
        // of a plain value.
        JsonUtils.putJsonModel(
                jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 238), adLogInfo.pageInfo);
        if (adLogInfo.reportType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 111), adLogInfo.reportType);
        }
        if (adLogInfo.clickTime != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 168), adLogInfo.clickTime);
        }
        if (adLogInfo.clickType != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 195), adLogInfo.clickType);
        }
        if (adLogInfo.viewCount != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 206), adLogInfo.viewCount);
        }
        if (adLogInfo.position != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 13), adLogInfo.position);
        }
        // The double comparison skips both 0.0 and -0.0, since -0.0 == 0 is true. Any other value,
        // including NaN, reaches putValue.
        if (adLogInfo.ratio != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 155), adLogInfo.ratio);
        }
        // extra uses the string check, while extraJson near the top is written unconditionally.
        if (adLogInfo.extra != null
                && !adLogInfo.extra.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 56), adLogInfo.extra);
        }
        if (adLogInfo.stage != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 135), adLogInfo.stage);
        }
        if (adLogInfo.subStage != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 183), adLogInfo.subStage);
        }
        if (adLogInfo.adxResult != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 244), adLogInfo.adxResult);
        }
        if (adLogInfo.resultCode != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 32), adLogInfo.resultCode);
        }
        if (adLogInfo.frameCount != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 20), adLogInfo.frameCount);
        }
        if (adLogInfo.mode != 0) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 113), adLogInfo.mode);
        }
        // mode and sceneType are separate int fields, each written only when non-zero.
        if (adLogInfo.sceneType != 0) {
            JsonUtils.putValue(
                    jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 113), adLogInfo.sceneType);
        }
        // remark is the last field and follows the same null-or-empty rule as the other strings.
        if (adLogInfo.remark != null
                && !adLogInfo.remark.equals("")) {
            JsonUtils.putValue(
                    jsonObject, ksPA.ooOoOooo(new byte[]{}, 105), adLogInfo.remark);
        }
        // The returned object is the caller's instance when one was passed in, so the caller sees
        // these writes even if it ignores the return value.
        return jsonObject;
    }
}
