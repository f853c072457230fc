/*
 * Converts the two booleans, the int showTime and the long timestamp of TkVisibilityInfo to and
 * from JSON through the JsonConverter methods, which cast the model and call static helpers. The
 * writer skips any field still at its default, and the reader restores those defaults for absent
 * keys, so defaults need not appear in the JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkVisibilityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TkVisibilityInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readTkVisibilityInfo((TkVisibilityInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeTkVisibilityInfo((TkVisibilityInfo) jsonmodel, jsonobject);
    }

    private static void readTkVisibilityInfo(TkVisibilityInfo tkvisibilityinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        tkvisibilityinfo.visible = jsonobject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 63));
        tkvisibilityinfo.enabled = jsonobject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 32));
        // showTime is read with optInt and timestamp with optLong, so a timestamp too large for an
        // int still fits; a missing key gives 0 for either.
        tkvisibilityinfo.showTime = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 146));
        tkvisibilityinfo.timestamp = jsonobject.optLong(Base64XorKt.decodeText(new byte[]{}, 157));
    }

    private static JSONObject writeTkVisibilityInfo(TkVisibilityInfo tkvisibilityinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // False booleans and zero numbers add no entry; for example, visible set to true with
        // showTime 0 adds only the key for visible.
        if (tkvisibilityinfo.visible) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 91), tkvisibilityinfo.visible);
        }
        if (tkvisibilityinfo.enabled) {
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 61), tkvisibilityinfo.enabled);
        }
        if (tkvisibilityinfo.showTime != 0) {
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 239), tkvisibilityinfo.showTime);
        }
        if (tkvisibilityinfo.timestamp != 0) {
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 113), tkvisibilityinfo.timestamp);
        }
        return jsonobject;
    }
}
