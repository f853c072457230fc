/*
 * Reads and writes an ObjectInvoker, which holds a target name, a target type, an optional flag, a
 * path, a methodChain step and a next ObjectInvoker. parseJson fills the flat fields the same way
 * as the other converters and maps the text null to an empty string. It then builds a new
 * InvokeStep and a new ObjectInvoker and passes each its nested JSONObject through that object's
 * own parseJson. toJson writes the flat fields only when they are set, and it always passes
 * methodChain and next to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.reflect.ObjectInvoker;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ExtraInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        ObjectInvoker objectInvoker = (ObjectInvoker) jsonModel;
        if (jsonObject == null) {
            return;
        }
        objectInvoker.targetName = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(objectInvoker.targetName)) {
            objectInvoker.targetName = "";
        }
        objectInvoker.targetType = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(objectInvoker.targetType)) {
            objectInvoker.targetType = "";
        }
        // A missing flag reads as false, which toJson also leaves out.
        objectInvoker.optional = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 183));
        objectInvoker.path = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(objectInvoker.path)) {
            objectInvoker.path = "";
        }
        // methodChain and next are replaced with new objects even when the nested key is missing,
        // so after a non-null parse neither field is null and any earlier values are discarded.
        objectInvoker.methodChain = new ObjectInvoker.InvokeStep();
        // optJSONObject returns null when the key is absent or does not hold an object, and the
        // nested parseJson receives that null.
        objectInvoker.methodChain.parseJson(jsonObject.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 125)));
        objectInvoker.next = new ObjectInvoker();
        objectInvoker.next.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 148)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        ObjectInvoker objectInvoker = (ObjectInvoker) jsonModel;
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        if (objectInvoker.targetName != null && !objectInvoker.targetName.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 243), objectInvoker.targetName);
        }
        if (objectInvoker.targetType != null && !objectInvoker.targetType.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 37), objectInvoker.targetType);
        }
        // Only true is written, matching the false default that optBoolean returns on the way in.
        if (objectInvoker.optional) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 224), objectInvoker.optional);
        }
        if (objectInvoker.path != null && !objectInvoker.path.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 206), objectInvoker.path);
        }
        JsonUtils.putJsonModel(result, NativeStringDecoder.decodeString(new byte[]{}, 183), objectInvoker.methodChain);
        JsonUtils.putJsonModel(result, NativeStringDecoder.decodeString(new byte[]{}, 24), objectInvoker.next);
        return result;
    }
}
