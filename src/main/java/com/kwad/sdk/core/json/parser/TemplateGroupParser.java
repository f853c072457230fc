/*
 * Maps an InvokeStep model to and from JSON: a name string, an isStatic flag and a list of
 * InvokeArg entries. Each argument element is parsed by InvokeArg's own parseJson, so this
 * converter only builds the list and sets the two plain fields. Reading never leaves the list
 * null. Writing omits the name when it is empty and the flag when it is false.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.reflect.InvokeArg;
import com.kwad.sdk.reflect.InvokeStep;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TemplateGroupParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((InvokeStep) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((InvokeStep) model, json);
    }

    private static void parseFields(InvokeStep data, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString yields "null" for a JSON null; store it as empty.
        data.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(data.name)) {
            data.name = "";
        }

        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        data.isStatic = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 151));

        // The list is always replaced, even when the array is missing.
        data.args = new ArrayList();
        JSONArray invokeArgArray = json.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 64));
        if (invokeArgArray != null) {
            // Argument order follows array order. A non-object slot still adds an InvokeArg,
            // parsed from null.
            for (int i = 0; i < invokeArgArray.length(); i++) {
                InvokeArg elem = new InvokeArg();
                elem.parseJson(invokeArgArray.optJSONObject(i));
                data.args.add(elem);
            }
        }
    }

    private static JSONObject fieldsToJson(InvokeStep data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (data.name != null && !data.name.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 108), data.name);
        }
        // Only true is written. A false flag is left out and read back as false through
        // optBoolean's default.
        if (data.isStatic) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 80), data.isStatic);
        }
        // The argument list is written unconditionally, even when it is empty.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 232), data.args);

        return json;
    }
}
