/*
 * Converts an InvokeArg model to and from org.json, including one list of plain strings and one
 * list of nested InvokeArg objects parsed element by element. parseJson and toJson cast the
 * generic model and delegate to private helpers. Text fields map null to empty on read and are
 * skipped when empty on write, while both lists are written every time.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TemplateJsonParser implements com.kwad.sdk.core.JsonConverter {
    /**
     * Any model that isn't an InvokeArg throws ClassCastException here.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel object, JSONObject json) {
        parseFromJson((com.kwad.sdk.reflect.InvokeArg) object, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject json) {
        return toJson((com.kwad.sdk.reflect.InvokeArg) object, json);
    }

    /**
     * A null json returns early and leaves every field, the lists included, as it was.
     */
    private static void parseFromJson(com.kwad.sdk.reflect.InvokeArg object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.type = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(object.type)) {
            object.type = "";
        }

        object.valueText = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(object.valueText)) {
            object.valueText = "";
        }

        object.elementType = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(object.elementType)) {
            object.elementType = "";
        }

        // Each list is replaced rather than appended to, so it is non-null after parsing even when
        // its key is missing, and parsing the same object twice doesn't pile up entries.
        object.elementValues = new ArrayList<>();
        JSONArray array = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 242));
        if (array != null) {
            // Each element is cast to String. A number or a nested object in the array makes the
            // cast throw ClassCastException, and so does a JSON null element, since opt returns
            // JSONObject.NULL for it.
            for (int i = 0; i < array.length(); i++) {
                object.elementValues.add(
                        (String) array.opt(i));
            }
        }

        object.fieldName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(object.fieldName)) {
            object.fieldName = "";
        }

        object.className = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(object.className)) {
            object.className = "";
        }

        object.fields = new ArrayList<>();
        array = json.optJSONArray(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 168));
        if (array != null) {
            // Each element goes to a fresh InvokeArg's parseJson. optJSONObject gives null for an
            // element that isn't an object, and the resulting InvokeArg is added to fields either
            // way, keeping list positions aligned with the array.
            for (int i = 0; i < array.length(); i++) {
                com.kwad.sdk.reflect.InvokeArg result =
                        new com.kwad.sdk.reflect.InvokeArg();
                result.parseJson(array.optJSONObject(i));
                object.fields.add(
                        result);
            }
        }
    }

    /**
     * Fills the given JSONObject, or a new one when it is null, and returns it.
     */
    private static JSONObject toJson(com.kwad.sdk.reflect.InvokeArg object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.type != null && !object.type.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 48),
                    object.type);
        }

        if (object.valueText != null && !object.valueText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 233),
                    object.valueText);
        }

        if (object.elementType != null && !object.elementType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 41),
                    object.elementType);
        }

        // The string list is put every time, even when it is empty, unlike the text fields around
        // it.
        com.kwad.sdk.utils.JsonUtils.putValue(json,
                NativeStringDecoder.decodeString(new byte[]{}, 74),
                object.elementValues);

        if (object.fieldName != null && !object.fieldName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 19),
                    object.fieldName);
        }

        if (object.className != null && !object.className.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 11),
                    object.className);
        }

        // fields is passed as a list of InvokeArg; how it is stored in json is left to
        // JsonUtils.putValue.
        com.kwad.sdk.utils.JsonUtils.putValue(json,
                app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 220),
                object.fields);

        return json;
    }
}
