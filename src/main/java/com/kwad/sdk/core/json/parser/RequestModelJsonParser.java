/*
 * Copies a RequestModel's twenty-three string fields, eight int fields, one long field and one
 * JSON array field between the model and a JSONObject, in both directions. The JsonConverter entry
 * points readJson and writeJson cast the generic model and hand off to the private parseJson and
 * toJson, which hold all the logic. Each JSON key comes from a decoder call made at the moment it
 * is needed, so every read and every write decodes its keys afresh. Reading fills each field from
 * org.json's opt defaults, and writing skips null, empty and zero values, so values read as empty
 * or zero are dropped again on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a {@link RequestModel} from and to a {@link JSONObject}.
 */
public final class RequestModelJsonParser implements JsonConverter {

    // A literal JSON null read as a string is stored as an empty string.
    private static void parseJson(RequestModel requestModel, JSONObject jSONObject) {
        // A null source returns at once and leaves every field of the model as it was; nothing is
        // cleared, so a reused model keeps its old values.
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string when the key is absent and turns a non-string value such
        // as a number into its text, so this line never leaves the field null.
        requestModel.stringField1 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 254));
        // For an input of {key: null}, optString returns the text "null", which equals
        // JSONObject.NULL.toString() and is replaced by ""; a real string value "null" is caught
        // the same way and also becomes empty.
        if (JSONObject.NULL.toString().equals(requestModel.stringField1)) {
            requestModel.stringField1 = "";
        }
        // The order of these lines has no effect on the result, since each line reads one key on
        // its own and sets one field.
        requestModel.stringField2 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(requestModel.stringField2)) {
            requestModel.stringField2 = "";
        }
        requestModel.stringField3 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(requestModel.stringField3)) {
            requestModel.stringField3 = "";
        }
        // Each string field needs both steps, the read and the null check; a new string field
        // added without the check would surface a JSON null as the text "null".
        requestModel.stringField4 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(requestModel.stringField4)) {
            requestModel.stringField4 = "";
        }
        requestModel.stringField5 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(requestModel.stringField5)) {
            requestModel.stringField5 = "";
        }
        requestModel.stringField6 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(requestModel.stringField6)) {
            requestModel.stringField6 = "";
        }
        requestModel.stringField7 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(requestModel.stringField7)) {
            requestModel.stringField7 = "";
        }
        requestModel.stringField8 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(requestModel.stringField8)) {
            requestModel.stringField8 = "";
        }
        // optInt yields 0 when the key is absent or its value can't be read as a number, and a
        // double such as 3.9 is cut to 3. No null handling is needed because the result is a
        // primitive.
        requestModel.intField1 = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 168));
        requestModel.intField2 = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 183));
        requestModel.stringField9 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(requestModel.stringField9)) {
            requestModel.stringField9 = "";
        }
        requestModel.stringField10 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(requestModel.stringField10)) {
            requestModel.stringField10 = "";
        }
        requestModel.intField3 = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 41));
        requestModel.intField4 = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 171));
        requestModel.intField5 = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 219));
        requestModel.intField6 = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 158));
        requestModel.stringField11 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(requestModel.stringField11)) {
            requestModel.stringField11 = "";
        }
        requestModel.stringField12 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(requestModel.stringField12)) {
            requestModel.stringField12 = "";
        }
        requestModel.stringField13 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(requestModel.stringField13)) {
            requestModel.stringField13 = "";
        }
        requestModel.intField7 = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 82));
        requestModel.stringField14 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(requestModel.stringField14)) {
            requestModel.stringField14 = "";
        }
        requestModel.stringField15 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(requestModel.stringField15)) {
            requestModel.stringField15 = "";
        }
        requestModel.stringField16 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(requestModel.stringField16)) {
            requestModel.stringField16 = "";
        }
        requestModel.stringField17 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(requestModel.stringField17)) {
            requestModel.stringField17 = "";
        }
        // optJSONArray returns null when the key is missing or holds anything other than an array,
        // and that null is stored as is. There is no substitute value as there is for the strings,
        // so code that reads jsonArrayField must allow for null.
        requestModel.jsonArrayField = jSONObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 172));
        requestModel.stringField18 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(requestModel.stringField18)) {
            requestModel.stringField18 = "";
        }
        requestModel.intField8 = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 213));
        requestModel.stringField19 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(requestModel.stringField19)) {
            requestModel.stringField19 = "";
        }
        requestModel.stringField20 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(requestModel.stringField20)) {
            requestModel.stringField20 = "";
        }
        requestModel.stringField21 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(requestModel.stringField21)) {
            requestModel.stringField21 = "";
        }
        // optLong defaults to 0 in the same way as the int fields, so a missing key and a stored 0
        // look the same afterwards.
        requestModel.longField = jSONObject.optLong(Base64XorKt.decodeText(new byte[]{}, 233));
        requestModel.stringField22 = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(requestModel.stringField22)) {
            requestModel.stringField22 = "";
        }
        requestModel.stringField23 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(requestModel.stringField23)) {
            requestModel.stringField23 = "";
        }
    }

    // Empty strings and zero numbers are left out; the array is always written.
    private static JSONObject toJson(RequestModel requestModel, JSONObject jSONObject) {
        // With a null target a fresh object is made; otherwise the fields are added into the
        // caller's object, so any keys it already holds that aren't written here stay in place.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = requestModel.stringField1;
        // Null and empty strings are both skipped. A field that parseJson turned from a JSON null
        // into "" therefore produces no key at all on write, not an explicit null.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 195), requestModel.stringField1);
        }
        // Each field is copied into a local first, so the null test and the equals call run on the
        // same value.
        String str2 = requestModel.stringField2;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 131), requestModel.stringField2);
        }
        String str3 = requestModel.stringField3;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 171), requestModel.stringField3);
        }
        String str4 = requestModel.stringField4;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 247), requestModel.stringField4);
        }
        String str5 = requestModel.stringField5;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 114), requestModel.stringField5);
        }
        String str6 = requestModel.stringField6;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 253), requestModel.stringField6);
        }
        String str7 = requestModel.stringField7;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 94), requestModel.stringField7);
        }
        String str8 = requestModel.stringField8;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 237), requestModel.stringField8);
        }
        int i = requestModel.intField1;
        // Zero counts as unset: an intField1 of 0 leaves no key, while any non-zero value,
        // negative ones included, is written.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 39), requestModel.intField1);
        }
        int i2 = requestModel.intField2;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 56), requestModel.intField2);
        }
        String str9 = requestModel.stringField9;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 234), requestModel.stringField9);
        }
        String str10 = requestModel.stringField10;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 213), requestModel.stringField10);
        }
        int i3 = requestModel.intField3;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 223), requestModel.intField3);
        }
        int i4 = requestModel.intField4;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 123), requestModel.intField4);
        }
        int i5 = requestModel.intField5;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 57), requestModel.intField5);
        }
        int i6 = requestModel.intField6;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 157), requestModel.intField6);
        }
        String str11 = requestModel.stringField11;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 218), requestModel.stringField11);
        }
        String str12 = requestModel.stringField12;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 234), requestModel.stringField12);
        }
        String str13 = requestModel.stringField13;
        if (str13 != null && !str13.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 33), requestModel.stringField13);
        }
        int i7 = requestModel.intField7;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 239), requestModel.intField7);
        }
        String str14 = requestModel.stringField14;
        if (str14 != null && !str14.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 210), requestModel.stringField14);
        }
        String str15 = requestModel.stringField15;
        if (str15 != null && !str15.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 158), requestModel.stringField15);
        }
        String str16 = requestModel.stringField16;
        if (str16 != null && !str16.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 105), requestModel.stringField16);
        }
        String str17 = requestModel.stringField17;
        if (str17 != null && !str17.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 92), requestModel.stringField17);
        }
        // Unlike every other field here, jsonArrayField has no guard, so it is handed to putValue
        // even when parseJson stored null in it; what a null array does to the output depends on
        // putValue.
        JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 180), requestModel.jsonArrayField);
        String str18 = requestModel.stringField18;
        if (str18 != null && !str18.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 229), requestModel.stringField18);
        }
        int i8 = requestModel.intField8;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 91), requestModel.intField8);
        }
        String str19 = requestModel.stringField19;
        if (str19 != null && !str19.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 14), requestModel.stringField19);
        }
        String str20 = requestModel.stringField20;
        if (str20 != null && !str20.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 123), requestModel.stringField20);
        }
        String str21 = requestModel.stringField21;
        if (str21 != null && !str21.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 148), requestModel.stringField21);
        }
        long j = requestModel.longField;
        // The long uses the same zero test as the ints, so a longField of 0 is left out.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 96), requestModel.longField);
        }
        String str22 = requestModel.stringField22;
        if (str22 != null && !str22.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 135), requestModel.stringField22);
        }
        String str23 = requestModel.stringField23;
        if (str23 != null && !str23.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 68), requestModel.stringField23);
        }
        // When the caller passed a non-null object, that same object is returned, so several
        // writes can build up into one JSONObject.
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException if the model is not a RequestModel. A null model passes
     * the cast and fails only when parseJson reaches a field, which happens only if the JSON
     * object is non-null.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((RequestModel) jsonModel, jSONObject);
    }

    /**
     * The cast works the same way as in readJson. Here a null model always fails, because toJson
     * reads stringField1 right after its target check, even when the target JSONObject is null.
     */
    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RequestModel) jsonModel, jSONObject);
    }
}
