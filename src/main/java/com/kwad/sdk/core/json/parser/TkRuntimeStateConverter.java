/*
 * Converts the boolean enabled and the int type of TkRuntimeState to and from JSON; parseFrom and
 * toJson cast the model and delegate to static helpers, with keys produced by decode calls on each
 * use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkRuntimeState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TkRuntimeStateConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readTkRuntimeState((TkRuntimeState) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeTkRuntimeState((TkRuntimeState) jsonmodel, jsonobject);
    }

    private static void readTkRuntimeState(TkRuntimeState tkruntimestate, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // Missing or unconvertible keys give false and 0, while a null object leaves the state
        // unchanged.
        tkruntimestate.enabled = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 200));
        tkruntimestate.type = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 171));
    }

    private static JSONObject writeTkRuntimeState(TkRuntimeState tkruntimestate, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Defaults are omitted: false and 0 produce no entry, so a fresh state serializes to an
        // empty object, or adds nothing to a supplied one.
        if (tkruntimestate.enabled) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 82), tkruntimestate.enabled);
        }
        if (tkruntimestate.type != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 124), tkruntimestate.type);
        }
        return jsonobject;
    }
}
