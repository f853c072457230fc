/*
 * Maps a MonitorInfo to and from JSON: a long switch value, a list of strings, a list of
 * MonitorInfo.ActivityRule objects, a byte count, a sample rate and a list of ObjectInvoker
 * objects. Parsing rebuilds each list from scratch and hands every array element to that element's
 * own parseJson. Serializing writes the numeric fields only when they are non-zero and writes the
 * three lists unconditionally. The model must be a MonitorInfo, or the casts in the interface
 * methods throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.monitor.MonitorInfo;
import com.kwad.sdk.reflect.ObjectInvoker;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((MonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((MonitorInfo) jsonModel, jsonObject);
    }
    private static void parseFields(MonitorInfo monitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        monitorInfo.funcSwitch = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 205));
        // Each list is reset before its array is read, so a missing key leaves an empty list, not
        // null.
        monitorInfo.stringList = new ArrayList<>();
        JSONArray stringArray = jsonObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 54));
        if (stringArray != null) {
            for (int i = 0; i < stringArray.length(); i++) {
                // Elements must be JSON strings. Any other type, such as a number, makes this cast
                // throw ClassCastException and stops parsing midway, and the later fields keep
                // their previous values.
                monitorInfo.stringList.add((String) stringArray.opt(i));
            }
        }
        monitorInfo.activityRules = new ArrayList<>();
        JSONArray ruleArray = jsonObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 105));
        if (ruleArray != null) {
            for (int i2 = 0; i2 < ruleArray.length(); i2++) {
                MonitorInfo.ActivityRule activityRule = new MonitorInfo.ActivityRule();
                activityRule.parseJson(ruleArray.optJSONObject(i2));
                monitorInfo.activityRules.add(activityRule);
            }
        }
        monitorInfo.byteCount = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 153));
        // optDouble gives NaN, not 0, when the key is missing or not numeric.
        monitorInfo.sampleRate = jsonObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 133));
        monitorInfo.objectList = new ArrayList<>();
        JSONArray objectArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 103));
        if (objectArray != null) {
            for (int i3 = 0; i3 < objectArray.length(); i3++) {
                ObjectInvoker objectInvoker = new ObjectInvoker();
                objectInvoker.parseJson(objectArray.optJSONObject(i3));
                monitorInfo.objectList.add(objectInvoker);
            }
        }
    }
    private static JSONObject toJsonFields(MonitorInfo monitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Numeric fields equal to 0 are left out, matching optLong's 0 for an absent key. For
        // example, a byteCount of 0 produces no key and reads back as 0.
        if (monitorInfo.funcSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 188), monitorInfo.funcSwitch);
        }
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 204), monitorInfo.stringList);
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 218), monitorInfo.activityRules);
        if (monitorInfo.byteCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 59), monitorInfo.byteCount);
        }
        if (monitorInfo.sampleRate != 0.0d) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 199), monitorInfo.sampleRate);
        }
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 57), monitorInfo.objectList);
        return jsonObject;
    }
}
