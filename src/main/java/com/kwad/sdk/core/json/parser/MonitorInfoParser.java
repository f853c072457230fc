/*
 * Converts a MonitorConfig to and from a JSONObject. Its content is four string lists for packages
 * and threads, a list of AppBlockRule objects, two integer limits, a ratio and flags. parseJson
 * and toJson cast the model and call the static helpers. Parsing rebuilds every list from its JSON
 * array and uses decoded fallbacks for the limits and ratio. Building writes everything except
 * flags without checking the values, and it leaves flags out when they are 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.AppBlockRule;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMonitorInfo((MonitorConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildMonitorInfo((MonitorConfig) jsonModel, jSONObject);
    }

    private static void parseMonitorInfo(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is recreated before it is filled, so a parse discards prior content. The list
        // is empty, never null, when its array key is missing.
        monitorConfig.allowedPackages = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64XorKt.decode(new byte[]{}, 89));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // The cast expects string entries. Any other element, including a JSON null,
                // throws ClassCastException and leaves the config partly parsed.
                monitorConfig.allowedPackages.add((String) optJSONArray.opt(i));
            }
        }
        monitorConfig.ignoredPackages = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 181));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                monitorConfig.ignoredPackages.add((String) optJSONArray2.opt(i2));
            }
        }
        monitorConfig.allowedThreads = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(Base64XorKt.decode(new byte[]{}, 227));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                monitorConfig.allowedThreads.add((String) optJSONArray3.opt(i3));
            }
        }
        monitorConfig.ignoredThreads = new ArrayList<>();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(Base64XorKt.decode(new byte[]{}, 113));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                monitorConfig.ignoredThreads.add((String) optJSONArray4.opt(i4));
            }
        }
        monitorConfig.appRules = new ArrayList();
        JSONArray optJSONArray5 = jSONObject.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 206));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                AppBlockRule appBlockRule = new AppBlockRule();
                // optJSONObject returns null for an entry that is not an object. That null is
                // passed to AppBlockRule.parseJson, and the rule is still added.
                appBlockRule.parseJson(optJSONArray5.optJSONObject(i5));
                monitorConfig.appRules.add(appBlockRule);
            }
        }
        // The fallbacks are built from decoded strings with the Integer and Double constructors
        // before the lookup runs. They are therefore parsed on every call, whether or not the key
        // is present.
        monitorConfig.blockThreshold = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 244),
                new Integer(Base64XorKt.decode(new byte[]{}, 56)).intValue());
        monitorConfig.blockTimeout = jSONObject.optInt(Base64XorKt.decode(new byte[]{}, 108),
                new Integer(NativeStringDecoder.decode(new byte[]{}, 250)).intValue());
        // optDouble returns the fallback when the key is missing or its value cannot be read as a
        // number.
        monitorConfig.ratio = jSONObject.optDouble(Base64XorKt.decode(new byte[]{}, 139),
                new Double(NativeStringDecoder.decode(new byte[]{}, 154)).doubleValue());
        // Flags default to 0, the value buildMonitorInfo omits.
        monitorConfig.flags = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 238));
    }

    private static JSONObject buildMonitorInfo(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists, limits and ratio are handed to putValue whether they are null, empty or 0.
        // Only flags is conditional.
        JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 125), monitorConfig.allowedPackages);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 51), monitorConfig.ignoredPackages);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 214), monitorConfig.allowedThreads);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 136), monitorConfig.ignoredThreads);
        JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 30), monitorConfig.appRules);
        JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 21), monitorConfig.blockThreshold);
        JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 157), monitorConfig.blockTimeout);
        JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 164), monitorConfig.ratio);
        if (monitorConfig.flags != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 160), monitorConfig.flags);
        }
        return jSONObject;
    }
}
