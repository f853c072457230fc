/*
 * Maps a CommercialEventInfo to and from a JSONObject. parseFrom and toJson cast the generic
 * JsonModel to CommercialEventInfo and hand off to two private static helpers, so passing any
 * other model type throws a ClassCastException. Reading copies one int and five string fields, and
 * turns a value equal to the text of JSONObject.NULL into an empty string. Writing emits a field
 * only when it differs from its default of 0, null or empty. Each JSON key is produced at call
 * time by a decode call, and the read and write sides of a field use separate decode calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CommercialEventInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readCommercialEventInfo((CommercialEventInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeCommercialEventInfo((CommercialEventInfo) jsonmodel, jsonobject);
    }

    /**
     * With a null object the model keeps its current values. For a missing key, optInt yields 0
     * and optString yields an empty string, so an absent field overwrites any earlier value with
     * that default.
     */
    private static void readCommercialEventInfo(CommercialEventInfo commercialeventinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        commercialeventinfo.status = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 133));
        commercialeventinfo.url = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 198));
        // optString renders a JSON null as the text of JSONObject.NULL. This check maps that text
        // back to an empty string, as it does for a stored string with the same text, so callers
        // never see the placeholder.
        if (JSONObject.NULL.toString().equals(commercialeventinfo.url)) {
            commercialeventinfo.url = "";
        }
        commercialeventinfo.message = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(commercialeventinfo.message)) {
            commercialeventinfo.message = "";
        }
        commercialeventinfo.reason = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(commercialeventinfo.reason)) {
            commercialeventinfo.reason = "";
        }
        commercialeventinfo.extraInfo = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(commercialeventinfo.extraInfo)) {
            commercialeventinfo.extraInfo = "";
        }
        commercialeventinfo.extraData = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(commercialeventinfo.extraData)) {
            commercialeventinfo.extraData = "";
        }
    }

    /**
     * Adds to the given object in place and returns it, or builds a new one when it is null. A
     * status of 0 and any null or empty string are left out, so a model with only status 3 yields
     * a single entry, and reading that back gives empty strings for the other fields.
     */
    private static JSONObject writeCommercialEventInfo(CommercialEventInfo commercialeventinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (commercialeventinfo.status != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 44), commercialeventinfo.status);
        }
        if (commercialeventinfo.url != null && !commercialeventinfo.url.equals("")) {
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 255), commercialeventinfo.url);
        }
        if (commercialeventinfo.message != null && !commercialeventinfo.message.equals("")) {
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 245), commercialeventinfo.message);
        }
        if (commercialeventinfo.reason != null && !commercialeventinfo.reason.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 101), commercialeventinfo.reason);
        }
        if (commercialeventinfo.extraInfo != null && !commercialeventinfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 255), commercialeventinfo.extraInfo);
        }
        if (commercialeventinfo.extraData != null && !commercialeventinfo.extraData.equals("")) {
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 172), commercialeventinfo.extraData);
        }
        return jsonobject;
    }
}
