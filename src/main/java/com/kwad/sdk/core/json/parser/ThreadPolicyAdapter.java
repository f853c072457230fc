/*
 * Serialises a ThreadPolicy snapshot, a pool name plus sizes, counts and timings, to a JSONObject
 * and reads it back. parseJson and toJson cast the generic model and delegate to the two static
 * helpers, which handle one field at a time. Parsing overwrites every field through optString,
 * optInt and optLong, so absent keys reset numbers to 0 and the name to empty. Serialization
 * writes the name only when non-empty and each number only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.threads.ThreadPolicy;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ThreadPolicyAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseThreadPolicy((ThreadPolicy) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonThreadPolicy((ThreadPolicy) model, jsonObject);
    }

    /**
     * Returning early on a null object leaves every field of the policy as it was, rather than
     * zeroing it.
     */
    private static void parseThreadPolicy(ThreadPolicy threadPolicy, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A JSON null read here comes back as "null", which the next check turns into an empty
        // name.
        threadPolicy.poolName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(threadPolicy.poolName)) {
            threadPolicy.poolName = "";
        }
        // The pool sizes and counts use optInt, which converts a stored number through its int
        // value. Task counts, interval and keep-alive time use optLong instead.
        threadPolicy.corePoolSize = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 13));
        threadPolicy.maximumPoolSize = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 77));
        threadPolicy.activeCount = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 132));
        threadPolicy.queueSize = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 123));
        threadPolicy.taskCount = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 66));
        threadPolicy.completedTaskCount = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 105));
        threadPolicy.interval = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 250));
        threadPolicy.poolSize = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 7));
        threadPolicy.keepAliveTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 142));
        threadPolicy.largestPoolSize = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 178));
    }

    /**
     * The passed object is filled in place and returned, so any keys it already holds come back
     * alongside the policy fields.
     */
    private static JSONObject toJsonThreadPolicy(ThreadPolicy threadPolicy, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = threadPolicy.poolName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 210), threadPolicy.poolName);
        }
        // For example, corePoolSize 4, activeCount 0 and queueSize 12 give entries for the core
        // size and queue size only. On parsing, optInt reads the missing active count as 0.
        if (threadPolicy.corePoolSize != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 6), threadPolicy.corePoolSize);
        }
        if (threadPolicy.maximumPoolSize != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 137), threadPolicy.maximumPoolSize);
        }
        if (threadPolicy.activeCount != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 166), threadPolicy.activeCount);
        }
        if (threadPolicy.queueSize != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 113), threadPolicy.queueSize);
        }
        if (threadPolicy.taskCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 75), threadPolicy.taskCount);
        }
        if (threadPolicy.completedTaskCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 224), threadPolicy.completedTaskCount);
        }
        if (threadPolicy.interval != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 102), threadPolicy.interval);
        }
        if (threadPolicy.poolSize != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 150), threadPolicy.poolSize);
        }
        if (threadPolicy.keepAliveTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 80), threadPolicy.keepAliveTime);
        }
        if (threadPolicy.largestPoolSize != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 82), threadPolicy.largestPoolSize);
        }
        return jsonObject;
    }
}
