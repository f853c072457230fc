/*
 * Copies the fields of a splash monitoring record between a SplashMonitorInfo object and a
 * JSONObject. Reading goes from fromJson to parseInfo, which overwrites every listed field using
 * org.json's forgiving opt getters. Writing goes from toJson to buildJson, which adds scalar
 * fields only when they hold a non-default value and adds the lists unconditionally. Each JSON key
 * comes from a decodeString call on one of two decoder helpers rather than a literal. No state is
 * kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models.
 */
public final class SplashMonitorInfoJsonConverter implements JsonConverter {
    /**
     * The model is cast to SplashMonitorInfo, so any other JsonModel type fails with a
     * ClassCastException. A null object leaves the model untouched.
     */
    @Override
    public final void fromJson(JsonModel model, JSONObject object) {
        parseInfo((SplashMonitorInfo) model, object);
    }

    /**
     * Uses the same cast rule as fromJson. The result is the passed-in object when it is non-null
     * and a fresh JSONObject otherwise, filled by buildJson in both cases.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return buildJson((SplashMonitorInfo) model, object);
    }

    /**
     * Every field named here is assigned, even when its key is absent. A missing int or long key
     * gives 0, a missing boolean gives false, a missing string gives an empty string, and each
     * list becomes a new empty list. Re-parsing into a filled model therefore loses its earlier
     * values.
     */
    private static void parseInfo(SplashMonitorInfo object, JSONObject json) {
        // A null JSON object returns early and leaves every field of the model as it was,
        // including the lists.
        if (json == null) return;
        // optInt also coerces numeric strings and doubles, so {"k": "7"} and {"k": 7.9} both give
        // 7. A non-numeric value gives 0 instead of throwing.
        object.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 144));
        object.type = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 32));
        object.preloadId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 152));
        // optString turns an explicit JSON null into the text "null", and this check maps that
        // back to an empty string. A genuine string value "null" is cleared the same way, and the
        // same check follows each later optString call.
        if (JSONObject.NULL.toString().equals(object.preloadId)) {
            object.preloadId = "";
        }
        object.checkStatus = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 93));
        object.loadDataTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 240));
        object.beforeLoadDataTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 240));
        object.checkDataTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 41));
        object.loadAndCheckDataTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 231));
        object.costTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 170));
        // The list is replaced before the array is read, so ids is never null after parsing. A
        // missing key, or a value that is not an array, leaves it empty.
        object.ids = new ArrayList<>();
        JSONArray jsonArrayId = json.optJSONArray(Base64XorKt.decodeString(new byte[]{}, 169));
        if (jsonArrayId != null) {
            for (int i = 0; i < jsonArrayId.length(); i++) {
                // opt(i) returns the raw element, so the cast needs every entry to be a JSON
                // string. A number or JSON null in the array throws ClassCastException and stops
                // the parse, leaving the later fields unassigned.
                object.ids.add((String) jsonArrayId.opt(i));
            }
        }
        object.count = json.optInt(Base64XorKt.decodeString(new byte[]{}, 200));
        object.cacheValidTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 239));
        object.size = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 225));
        object.url = json.optString(Base64XorKt.decodeString(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        object.creativeId = json.optLong(Base64XorKt.decodeString(new byte[]{}, 110));
        object.materialType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 119));
        object.totalCount = json.optInt(Base64XorKt.decodeString(new byte[]{}, 186));
        object.creativeIds = new ArrayList<>();
        JSONArray jsonArrayCreativeId = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 98));
        if (jsonArrayCreativeId != null) {
            for (int i = 0; i < jsonArrayCreativeId.length(); i++) {
                object.creativeIds.add((String) jsonArrayCreativeId.opt(i));
            }
        }
        object.preloadIds = new ArrayList<>();
        JSONArray jsonArrayPreloadId = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 43));
        if (jsonArrayPreloadId != null) {
            for (int i = 0; i < jsonArrayPreloadId.length(); i++) {
                object.preloadIds.add((String) jsonArrayPreloadId.opt(i));
            }
        }
        object.posId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 115));
        object.viewSource = json.optInt(Base64XorKt.decodeString(new byte[]{}, 115));
        object.elementTypes = new ArrayList<>();
        JSONArray elementTypes = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 100));
        if (elementTypes != null) {
            for (int i = 0; i < elementTypes.length(); i++) {
                // Here each element must be a boxed Integer. For example, [1, 2] fills the list
                // with 1 and 2, while an element stored as a String or Long makes the cast throw.
                object.elementTypes.add((Integer) elementTypes.opt(i));
            }
        }
        object.interactiveStyle = json.optString(Base64XorKt.decodeString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(object.interactiveStyle)) {
            object.interactiveStyle = "";
        }
        object.interactivityDefaultStyle = json.optString(Base64XorKt.decodeString(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(object.interactivityDefaultStyle)) {
            object.interactivityDefaultStyle = "";
        }
        object.showEndTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 187));
        // optBoolean accepts true/false values and the strings "true" or "false" in any letter
        // case. Anything else, or a missing key, gives false.
        object.isRotateComposeTimeout = json.optBoolean(Base64XorKt.decodeString(new byte[]{}, 232));
        object.tkDefaultTimeout = json.optLong(Base64XorKt.decodeString(new byte[]{}, 186));
        object.soSource = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 14));
        object.soLoadTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 184));
        object.offlineSource = json.optInt(Base64XorKt.decodeString(new byte[]{}, 182));
        object.offlineLoadTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 157));
        object.tkFileLoadTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 250));
        object.tkInitTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 135));
        object.tkRenderTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 55));
        object.nativeLoadTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 168));
        object.isWebTimeout = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 197));
        object.webLoadTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 216));
        object.templateId = json.optString(Base64XorKt.decodeString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(object.templateId)) {
            object.templateId = "";
        }
        object.templateVersionCode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 102));
        object.tkTotalTime = json.optLong(Base64XorKt.decodeString(new byte[]{}, 94));
        object.actionType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 131));
        object.callbackType = json.optInt(Base64XorKt.decodeString(new byte[]{}, 167));
        object.tkRenderType = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 126));
        object.loadProcessType = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 15));
    }

    /**
     * Writes the model into the supplied object, changing it in place, or into a new one when it
     * is null. Scalar fields are written only when they differ from their zero value, so 0, false,
     * null or "" produce no key. Keys already present in a passed-in object are kept unless a
     * written field replaces them.
     */
    private static JSONObject buildJson(SplashMonitorInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For example, status 0 adds nothing, while status 3 stores 3 under the decoded key. A
        // reader using optInt sees 0 for the omitted key, the same value that was skipped.
        if (object.status != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 111), object.status);
        }
        if (object.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 249), object.type);
        }
        // Strings need both checks: the null test guards the equals call, and the empty test skips
        // values that parseInfo produced from missing keys or JSON null.
        if (object.preloadId != null && !object.preloadId.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 52), object.preloadId);
        }
        if (object.checkStatus != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 11), object.checkStatus);
        }
        if (object.loadDataTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 171), object.loadDataTime);
        }
        if (object.beforeLoadDataTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 125), object.beforeLoadDataTime);
        }
        if (object.checkDataTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 142), object.checkDataTime);
        }
        if (object.loadAndCheckDataTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 88), object.loadAndCheckDataTime);
        }
        if (object.costTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 2), object.costTime);
        }
        // Unlike the scalar fields, ids goes to JsonUtils.putValue with no null or emptiness
        // check. How an empty or null list appears in the output depends on that helper.
        JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 188), object.ids);
        if (object.count != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 154), object.count);
        }
        if (object.cacheValidTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 23), object.cacheValidTime);
        }
        if (object.size != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 190), object.size);
        }
        if (object.url != null && !object.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 73), object.url);
        }
        if (object.creativeId != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 34), object.creativeId);
        }
        if (object.materialType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 221), object.materialType);
        }
        if (object.totalCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 64), object.totalCount);
        }
        // Both of these id lists follow the same unconditional rule as ids.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 235), object.creativeIds);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 127), object.preloadIds);
        if (object.posId != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 61), object.posId);
        }
        if (object.viewSource != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 130), object.viewSource);
        }
        // elementTypes is written unconditionally too, as an Integer list rather than a String
        // list.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 18), object.elementTypes);
        if (object.interactiveStyle != null && !object.interactiveStyle.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 66), object.interactiveStyle);
        }
        if (object.interactivityDefaultStyle != null && !object.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 231), object.interactivityDefaultStyle);
        }
        if (object.showEndTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 240), object.showEndTime);
        }
        // Booleans are written only when true, so false is shown by the absence of the key.
        if (object.isRotateComposeTimeout) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 237), object.isRotateComposeTimeout);
        }
        if (object.tkDefaultTimeout != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 4), object.tkDefaultTimeout);
        }
        if (object.soSource != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 24), object.soSource);
        }
        if (object.soLoadTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 210), object.soLoadTime);
        }
        if (object.offlineSource != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 105), object.offlineSource);
        }
        if (object.offlineLoadTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 56), object.offlineLoadTime);
        }
        if (object.tkFileLoadTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 22), object.tkFileLoadTime);
        }
        if (object.tkInitTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 194), object.tkInitTime);
        }
        if (object.tkRenderTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 197), object.tkRenderTime);
        }
        if (object.nativeLoadTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 61), object.nativeLoadTime);
        }
        if (object.isWebTimeout) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 18), object.isWebTimeout);
        }
        if (object.webLoadTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 232), object.webLoadTime);
        }
        if (object.templateId != null && !object.templateId.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 91), object.templateId);
        }
        if (object.templateVersionCode != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 101), object.templateVersionCode);
        }
        if (object.tkTotalTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 97), object.tkTotalTime);
        }
        if (object.actionType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 194), object.actionType);
        }
        if (object.callbackType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 139), object.callbackType);
        }
        if (object.tkRenderType != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 123), object.tkRenderType);
        }
        if (object.loadProcessType != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 242), object.loadProcessType);
        }
        // The returned object is the same instance that was filled, so a caller that passed its
        // own object can ignore the return value.
        return json;
    }
}
