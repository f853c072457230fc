/*
 * Copies a ReportEvent to and from a JSONObject field by field, with every key text produced at
 * run time by NativeStringDecoder.decodeString or Base64XorKt.decodeText rather than written as a
 * literal. The two interface methods come in through JsonConverter, cast the model to ReportEvent
 * and hand off to a private static pair that does the work. Reading fills each field with an
 * org.json opt getter, so a missing key becomes zero, false, empty text, null for nested JSON, or
 * a parsed fallback. Writing skips fields holding those empty values, except six int fields whose
 * read fallback is not zero; those are always written. The class keeps no state; it only touches
 * the event and the JSON object it is handed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * Adapter between the generic JsonConverter contract and ReportEvent. Both working methods are
 * static and use only their arguments, so one instance can serve any number of events and needs no
 * setup before either method is called.
 */
public final class ReportJsonConverter implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException when the model is any other JsonModel type, so this
        // converter must only be paired with ReportEvent instances; nothing here checks the type
        // first.
        fillFromJson((ReportEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Same cast rule as fillFromJson. The result is whatever the static toJson returns: the
        // caller's object when one was passed, filled in place, or a newly created one when the
        // argument was null.
        return toJson((ReportEvent) jsonModel, jSONObject);
    }

    /**
     * Overwrites every mapped field of reportEvent from jSONObject, including fields whose key is
     * absent, which get the getter's fallback instead of keeping their old value. After a run on a
     * non-null object, every String field is non-null, and urlPackage, referUrlPackage and extra
     * each point to a newly created object.
     */
    private static void fillFromJson(ReportEvent reportEvent, JSONObject jSONObject) {
        // A null object leaves the event exactly as it was, with no field reset. An empty
        // JSONObject behaves differently: it passes this check and resets every field to its
        // fallback.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 when the key is missing or its value cannot be read as a number. toJson
        // also treats 0 as absent, so after a round trip a zero timestamp and a missing one look
        // the same. The key produced here must match the text toJson writes timestamp under, and
        // the same pairing must hold for every field below, or values will not survive a write
        // followed by a read.
        reportEvent.timestamp = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 19));
        // optString returns "" for a missing key but the text "null" when the key holds JSON null,
        // and the next check turns that text into "". A genuine string value of "null" is also
        // turned into "", because the two cases cannot be told apart after the getter.
        reportEvent.sessionId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(reportEvent.sessionId)) {
            reportEvent.sessionId = "";
        }
        reportEvent.pageId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 126));
        reportEvent.playDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 75));
        reportEvent.actionType = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 89));
        // rootSessionId follows the same null-to-empty rule as sessionId. Without it, the text
        // "null" would count as non-empty, and toJson would write it back out as if it were a real
        // id.
        reportEvent.rootSessionId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(reportEvent.rootSessionId)) {
            reportEvent.rootSessionId = "";
        }
        reportEvent.llsid = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 81));
        // optJSONObject yields null when the key is missing or holds anything other than an
        // object, so clientInfo and deviceInfo can be null after this fill. toJson passes them on
        // without a null check.
        reportEvent.clientInfo = jSONObject.optJSONObject(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 19));
        reportEvent.deviceInfo = jSONObject.optJSONObject(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 235));
        reportEvent.posId = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 134));
        // optInt accepts a number or a numeric string and truncates a fractional number, so 2.9
        // becomes 2. Any other value, or a missing key, gives 0, which toJson then omits.
        reportEvent.contentType = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 31));
        reportEvent.realShowType = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 178));
        reportEvent.photoId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 254));
        reportEvent.position = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 48));
        reportEvent.playStartTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 107));
        reportEvent.playEndTime = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 36));
        reportEvent.pageLoadTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 162));
        reportEvent.loadTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 25));
        reportEvent.blockDuration = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 189));
        reportEvent.firstFrameTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 32));
        reportEvent.stallTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 185));
        reportEvent.bufferTime = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 6));
        reportEvent.sceneTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 179));
        // The second argument is the value used when the key is missing. It is a decoded string
        // parsed with new Integer, which throws NumberFormatException if the text is not a whole
        // number, and it is evaluated on every call, even when the key is present. Because this
        // fallback can be non-zero, toJson writes contentSourceType even when it is 0, so a stored
        // 0 reads back as 0 and not as the fallback.
        reportEvent.contentSourceType = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 140), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 217)).intValue());
        reportEvent.sourceFlag = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 146));
        reportEvent.entryPageSource = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(reportEvent.entryPageSource)) {
            reportEvent.entryPageSource = "";
        }
        // A new URLPackage is created on every fill, so nothing from an earlier fill carries over
        // into this one. The argument handed to parseJson is null when the key is missing or does
        // not hold an object.
        reportEvent.urlPackage = new URLPackage();
        reportEvent.urlPackage.parseJson(jSONObject.optJSONObject(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 98)));
        reportEvent.referUrlPackage = new URLPackage();
        // referUrlPackage is built from its own key into its own new instance, so changes to one
        // package never show up in the other.
        reportEvent.referUrlPackage.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 22)));
        reportEvent.interactionTime = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 172));
        reportEvent.ext = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(reportEvent.ext)) {
            reportEvent.ext = "";
        }
        // tagList and tagIds are null when their key is missing or does not hold an array. toJson
        // hands them to JsonUtils.putValue as they are.
        reportEvent.tagList = jSONObject.optJSONArray(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 4));
        reportEvent.tagIds = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 155));
        // Extra is rebuilt the same way as the two URL packages and written back in toJson through
        // putJsonModel rather than putValue, because it is a JsonModel and not a raw JSON value.
        reportEvent.extra = new ReportEvent.Extra();
        reportEvent.extra.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 211)));
        reportEvent.statusCode = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 174));
        reportEvent.errorType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 157));
        // playType, like contentSourceType, takes a parsed fallback that may be non-zero, so
        // toJson writes it unconditionally to keep a stored 0 from reading back as that fallback.
        reportEvent.playType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 133), new Integer(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 54)).intValue());
        reportEvent.retryCount = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 228));
        // networkType also has a parsed fallback and is always written by toJson. This is unlike
        // netType further down, which reads as plain 0 when missing.
        reportEvent.networkType = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 149), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 102)).intValue());
        reportEvent.hostName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(reportEvent.hostName)) {
            reportEvent.hostName = "";
        }
        reportEvent.errorMsg = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(reportEvent.errorMsg)) {
            reportEvent.errorMsg = "";
        }
        // errorCode has a parsed fallback too. With its key missing, the field gets that fallback
        // rather than 0; that is why toJson puts errorCode on every call, including when the value
        // is 0.
        reportEvent.errorCode = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 82), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 60)).intValue());
        reportEvent.creativeId = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 156));
        reportEvent.detailUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(reportEvent.detailUrl)) {
            reportEvent.detailUrl = "";
        }
        // extraInfo and extraList follow the nested-value rule: null when missing or of the wrong
        // JSON type, and passed through by toJson without a check.
        reportEvent.extraInfo = jSONObject.optJSONObject(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 173));
        reportEvent.extraList = jSONObject.optJSONArray(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 228));
        reportEvent.downloadDuration = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 169));
        // pageType is the fifth int with a parsed fallback, so the matching put in toJson has no
        // zero check.
        reportEvent.pageType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 153), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 178)).intValue());
        reportEvent.appState = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 110));
        reportEvent.pageStatus = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 11));
        reportEvent.sceneType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 160));
        // itemList, like the other arrays, may be null here and is written back without a null
        // check.
        reportEvent.itemList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 246));
        // optBoolean gives false for a missing key. It also reads the strings "true" and "false"
        // in any letter case, so a textual flag is accepted as well as a JSON boolean.
        reportEvent.isForeground = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 108));
        reportEvent.topPageName = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(reportEvent.topPageName)) {
            reportEvent.topPageName = "";
        }
        // screenOrientation is the last of the six ints read with a parsed fallback. Both the key
        // and the fallback come from Base64XorKt.decodeText, and toJson writes this field
        // unconditionally.
        reportEvent.screenOrientation = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 250), new Integer(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 252)).intValue());
        reportEvent.clickTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 87));
        reportEvent.sceneStartTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 77));
        // loadingCount is an int read with optInt, so a value outside the int range is converted
        // by the getter rather than stored as a long.
        reportEvent.loadingCount = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 156));
        reportEvent.containerName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(reportEvent.containerName)) {
            reportEvent.containerName = "";
        }
        // dataSize, fetchCount, cacheTime and reqTime are longs. A missing key gives 0, and toJson
        // omits each of them when it is 0.
        reportEvent.dataSize = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 201));
        reportEvent.fetchCount = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 56));
        reportEvent.cacheTime = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 133));
        reportEvent.reqTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 102));
        // reqId and appVersion follow the optString null-to-empty rule, so they are never null
        // after this method, and toJson omits them while empty.
        reportEvent.reqId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(reportEvent.reqId)) {
            reportEvent.reqId = "";
        }
        reportEvent.appVersion = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(reportEvent.appVersion)) {
            reportEvent.appVersion = "";
        }
        reportEvent.payloadSize = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 252));
        reportEvent.responseSize = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 200));
        // httpStatus is read as an int with no fallback, so a missing status becomes 0, and toJson
        // leaves it out of the output.
        reportEvent.httpStatus = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 236));
        // headerList and bodyList are raw arrays, so they may be null; the longs between them
        // follow the zero-as-absent rule.
        reportEvent.headerList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 204));
        reportEvent.sizeBytes = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 169));
        reportEvent.bodyList = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 189));
        reportEvent.pageUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(reportEvent.pageUrl)) {
            reportEvent.pageUrl = "";
        }
        reportEvent.refererUrl = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(reportEvent.refererUrl)) {
            reportEvent.refererUrl = "";
        }
        // cookieStr, userAgent and ipAddress are plain strings normalised in the same way as the
        // other text fields. Empty values are dropped on write, so an event read from a JSON
        // object lacking these keys adds nothing for them when written back.
        reportEvent.cookieStr = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(reportEvent.cookieStr)) {
            reportEvent.cookieStr = "";
        }
        reportEvent.userAgent = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(reportEvent.userAgent)) {
            reportEvent.userAgent = "";
        }
        reportEvent.ipAddress = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(reportEvent.ipAddress)) {
            reportEvent.ipAddress = "";
        }
        // abTestId is an int without a fallback, so 0 stands for absent on both the read and the
        // write side.
        reportEvent.abTestId = jSONObject.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 197));
        reportEvent.logExtra = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(reportEvent.logExtra)) {
            reportEvent.logExtra = "";
        }
        // traceParent and trace use separate keys and are normalised independently; clearing one
        // has no effect on the other.
        reportEvent.traceParent = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(reportEvent.traceParent)) {
            reportEvent.traceParent = "";
        }
        reportEvent.trace = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(reportEvent.trace)) {
            reportEvent.trace = "";
        }
        // netType has no fallback and is only written when non-zero, unlike networkType, which is
        // always written.
        reportEvent.netType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 47));
        // bandwidth is read as an int, so a fractional bandwidth in the JSON is truncated toward
        // zero by optInt.
        reportEvent.bandwidth = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 182));
        // sdkVersion, sdkTag and sdkBuild are three independent strings, each cleared of the
        // "null" text on its own.
        reportEvent.sdkVersion = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkVersion)) {
            reportEvent.sdkVersion = "";
        }
        reportEvent.sdkTag = jSONObject.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkTag)) {
            reportEvent.sdkTag = "";
        }
        reportEvent.sdkBuild = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkBuild)) {
            reportEvent.sdkBuild = "";
        }
        // sdkType, startTime, endTime and duration follow the zero-as-absent rule. Nothing here
        // checks that duration agrees with startTime and endTime; each is copied as read.
        reportEvent.sdkType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 247));
        reportEvent.startTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 75));
        reportEvent.endTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 117));
        reportEvent.duration = jSONObject.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 235));
        // ext1 and ext2 close the field list with the same string rule. A new string field added
        // here needs the same null-to-empty step and a matching non-empty put in toJson to
        // round-trip the same way.
        reportEvent.ext1 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(reportEvent.ext1)) {
            reportEvent.ext1 = "";
        }
        reportEvent.ext2 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(reportEvent.ext2)) {
            reportEvent.ext2 = "";
        }
    }

    /**
     * Writes each ReportEvent field into jSONObject and returns it. Longs and ints are put only
     * when non-zero, strings only when non-null and non-empty, and isForeground only when true.
     * Nested JSON values, the three JsonModel fields and the six ints with parsed read fallbacks
     * are put every time. reportEvent itself must not be null, since its fields are read with no
     * check.
     */
    private static JSONObject toJson(ReportEvent reportEvent, JSONObject jSONObject) {
        // A null target makes this method create its own object, so callers can always use the
        // return value. A non-null target is filled in place, and the same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset. fillFromJson reads a missing key as 0, so leaving the key out
        // loses nothing on the way back in, but a field that really is 0 is never sent.
        if (reportEvent.timestamp != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 216), reportEvent.timestamp);
        }
        // The null check comes first so that equals cannot be called on null. The empty check
        // keeps "" out of the output, matching the "" that optString gives for a missing key, so
        // reading the result reproduces the field.
        if (reportEvent.sessionId != null && !reportEvent.sessionId.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 60), reportEvent.sessionId);
        }
        if (reportEvent.pageId != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 148), reportEvent.pageId);
        }
        if (reportEvent.playDuration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 218), reportEvent.playDuration);
        }
        if (reportEvent.actionType != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 24), reportEvent.actionType);
        }
        if (reportEvent.rootSessionId != null && !reportEvent.rootSessionId.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 174), reportEvent.rootSessionId);
        }
        if (reportEvent.llsid != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 158), reportEvent.llsid);
        }
        // clientInfo and deviceInfo are passed even when null. What ends up in the object in that
        // case depends on JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 37), reportEvent.clientInfo);
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 135), reportEvent.deviceInfo);
        if (reportEvent.posId != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 149), reportEvent.posId);
        }
        if (reportEvent.contentType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 58), reportEvent.contentType);
        }
        if (reportEvent.realShowType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 23), reportEvent.realShowType);
        }
        if (reportEvent.photoId != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 193), reportEvent.photoId);
        }
        if (reportEvent.position != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 158), reportEvent.position);
        }
        if (reportEvent.playStartTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 103), reportEvent.playStartTime);
        }
        if (reportEvent.playEndTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 66), reportEvent.playEndTime);
        }
        if (reportEvent.pageLoadTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 48), reportEvent.pageLoadTime);
        }
        if (reportEvent.loadTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 7), reportEvent.loadTime);
        }
        if (reportEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 51), reportEvent.blockDuration);
        }
        if (reportEvent.firstFrameTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 16), reportEvent.firstFrameTime);
        }
        if (reportEvent.stallTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 185), reportEvent.stallTime);
        }
        if (reportEvent.bufferTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 251), reportEvent.bufferTime);
        }
        if (reportEvent.sceneTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 142), reportEvent.sceneTime);
        }
        // No zero check here: fillFromJson turns a missing key into its parsed fallback, not 0, so
        // the key must be present for a stored 0 to read back as 0. For example, an event with
        // contentSourceType 0 must still carry that key.
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 201), reportEvent.contentSourceType);
        if (reportEvent.sourceFlag != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 193), reportEvent.sourceFlag);
        }
        if (reportEvent.entryPageSource != null && !reportEvent.entryPageSource.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 107), reportEvent.entryPageSource);
        }
        // putJsonModel receives the nested models themselves. They are non-null after fillFromJson
        // but may be null on an event built some other way, and how that case is written depends
        // on JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 179), reportEvent.urlPackage);
        JsonUtils.putJsonModel(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 48), reportEvent.referUrlPackage);
        if (reportEvent.interactionTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 142), reportEvent.interactionTime);
        }
        if (reportEvent.ext != null && !reportEvent.ext.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 227), reportEvent.ext);
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 209), reportEvent.tagList);
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 30), reportEvent.tagIds);
        // extra is written through putJsonModel in the same way as the two URL packages, so its
        // own conversion decides which of its fields appear under this key.
        JsonUtils.putJsonModel(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 229), reportEvent.extra);
        if (reportEvent.statusCode != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 133), reportEvent.statusCode);
        }
        if (reportEvent.errorType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 228), reportEvent.errorType);
        }
        // playType is always written because its read fallback may be non-zero; dropping the key
        // when the value is 0 would make a re-read return the fallback.
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 38), reportEvent.playType);
        if (reportEvent.retryCount != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 50), reportEvent.retryCount);
        }
        // networkType is written unconditionally for the same reason as playType.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 183), reportEvent.networkType);
        if (reportEvent.hostName != null && !reportEvent.hostName.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 80), reportEvent.hostName);
        }
        if (reportEvent.errorMsg != null && !reportEvent.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 219), reportEvent.errorMsg);
        }
        // errorCode is put on every call, so even an event with no error carries this key,
        // whatever value it holds.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 156), reportEvent.errorCode);
        if (reportEvent.creativeId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 186), reportEvent.creativeId);
        }
        if (reportEvent.detailUrl != null && !reportEvent.detailUrl.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 108), reportEvent.detailUrl);
        }
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 202), reportEvent.extraInfo);
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 235), reportEvent.extraList);
        if (reportEvent.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 212), reportEvent.downloadDuration);
        }
        // pageType is always written because of its parsed read fallback.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 150), reportEvent.pageType);
        if (reportEvent.appState != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 119), reportEvent.appState);
        }
        if (reportEvent.pageStatus != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 210), reportEvent.pageStatus);
        }
        if (reportEvent.sceneType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 46), reportEvent.sceneType);
        }
        // itemList goes out without a null check, like the other raw arrays.
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 236), reportEvent.itemList);
        // Only true is written, since false is also what optBoolean returns for a missing key.
        // Dropping the key keeps the output smaller without changing what a later read produces.
        if (reportEvent.isForeground) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 187), reportEvent.isForeground);
        }
        if (reportEvent.topPageName != null && !reportEvent.topPageName.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 203), reportEvent.topPageName);
        }
        // screenOrientation is the sixth unconditional int put, paired with the fallback read in
        // fillFromJson.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 69), reportEvent.screenOrientation);
        if (reportEvent.clickTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 182), reportEvent.clickTime);
        }
        if (reportEvent.sceneStartTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 21), reportEvent.sceneStartTime);
        }
        if (reportEvent.loadingCount != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 214), reportEvent.loadingCount);
        }
        if (reportEvent.containerName != null && !reportEvent.containerName.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 67), reportEvent.containerName);
        }
        if (reportEvent.dataSize != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 228), reportEvent.dataSize);
        }
        if (reportEvent.fetchCount != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 166), reportEvent.fetchCount);
        }
        if (reportEvent.cacheTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 131), reportEvent.cacheTime);
        }
        if (reportEvent.reqTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 206), reportEvent.reqTime);
        }
        if (reportEvent.reqId != null && !reportEvent.reqId.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 227), reportEvent.reqId);
        }
        if (reportEvent.appVersion != null && !reportEvent.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 112), reportEvent.appVersion);
        }
        if (reportEvent.payloadSize != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 162), reportEvent.payloadSize);
        }
        if (reportEvent.responseSize != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 31), reportEvent.responseSize);
        }
        if (reportEvent.httpStatus != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 96), reportEvent.httpStatus);
        }
        // headerList is passed straight through; a null array is handled by JsonUtils.putValue,
        // not here.
        JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 218), reportEvent.headerList);
        if (reportEvent.sizeBytes != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 168), reportEvent.sizeBytes);
        }
        // bodyList is treated the same way as headerList.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 178), reportEvent.bodyList);
        if (reportEvent.pageUrl != null && !reportEvent.pageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 100), reportEvent.pageUrl);
        }
        if (reportEvent.refererUrl != null && !reportEvent.refererUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 131), reportEvent.refererUrl);
        }
        if (reportEvent.cookieStr != null && !reportEvent.cookieStr.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 83), reportEvent.cookieStr);
        }
        if (reportEvent.userAgent != null && !reportEvent.userAgent.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 17), reportEvent.userAgent);
        }
        if (reportEvent.ipAddress != null && !reportEvent.ipAddress.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 45), reportEvent.ipAddress);
        }
        if (reportEvent.abTestId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 46), reportEvent.abTestId);
        }
        if (reportEvent.logExtra != null && !reportEvent.logExtra.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 179), reportEvent.logExtra);
        }
        if (reportEvent.traceParent != null && !reportEvent.traceParent.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 36), reportEvent.traceParent);
        }
        if (reportEvent.trace != null && !reportEvent.trace.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 234), reportEvent.trace);
        }
        // netType is written only when non-zero, in contrast with networkType, because its read
        // side has no fallback other than 0.
        if (reportEvent.netType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 39), reportEvent.netType);
        }
        if (reportEvent.bandwidth != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 237), reportEvent.bandwidth);
        }
        if (reportEvent.sdkVersion != null && !reportEvent.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 96), reportEvent.sdkVersion);
        }
        if (reportEvent.sdkTag != null && !reportEvent.sdkTag.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 175), reportEvent.sdkTag);
        }
        if (reportEvent.sdkBuild != null && !reportEvent.sdkBuild.equals("")) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 97), reportEvent.sdkBuild);
        }
        if (reportEvent.sdkType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 158), reportEvent.sdkType);
        }
        // startTime, endTime and duration are each written on their own zero check, so an event
        // may carry any subset of the three.
        if (reportEvent.startTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 42), reportEvent.startTime);
        }
        if (reportEvent.endTime != 0) {
            JsonUtils.putValue(jSONObject, app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 92), reportEvent.endTime);
        }
        if (reportEvent.duration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 76), reportEvent.duration);
        }
        if (reportEvent.ext1 != null && !reportEvent.ext1.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 48), reportEvent.ext1);
        }
        if (reportEvent.ext2 != null && !reportEvent.ext2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 221), reportEvent.ext2);
        }
        // The same object is returned whether it was passed in or created above, which lets the
        // JsonConverter override hand it straight back to its caller.
        return jSONObject;
    }
}
