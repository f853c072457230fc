/*
 * Copies the two integer fields of an ActionResult between the model and a JSONObject, in either
 * direction. parseJson reads each field with optInt, which gives 0 for a missing or non-numeric
 * value. toJson writes a field only when it is nonzero, so a zero id or status is left out and
 * still reads back as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ActionHandler.ActionResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ActionResultParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast runs before the null check, so a model of another type throws
        // ClassCastException even when jsonObject is null.
        ActionResult actionResult = (ActionResult) jsonModel;
        if (jsonObject == null) {
            return;
        }
        actionResult.id = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 99));
        actionResult.status = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 48));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        ActionResult actionResult = (ActionResult) jsonModel;
        // When the caller passes an object, the fields are added to it and that same object is
        // returned; otherwise a new one is built.
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        if (actionResult.id != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 244), actionResult.id);
        }
        if (actionResult.status != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 232), actionResult.status);
        }
        return result;
    }
}
