/*
 * Reads and writes the stringList field of CommercialInfo as a JSON array, casting the generic
 * model in parseJson and toJson before delegating to the private helpers. Parsing a non-null
 * object starts from a new list, and writing puts the list under its key without checking whether
 * it is empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.commercial.info.model.CommercialInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseFields((CommercialInfo)obj, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((CommercialInfo)obj, json);
    }

    private static void parseFields(CommercialInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array key leaves an
        // empty list rather than null or the previous contents.
        obj.stringList = new ArrayList<>();
        
        JSONArray array = json.optJSONArray(NativeStringDecoder.decodeString(new byte[] {},107));
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                // Each element is cast to String, so a number, a nested object or a JSON null in
                // the array throws ClassCastException. Parsing then stops partway, and the list
                // keeps only the elements added so far.
                obj.stringList.add((String)array.opt(i));
            } 
        }
    }

    private static JSONObject writeFields(CommercialInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // The list is passed to putValue with no null or empty check, so an empty list is still
        // handed over.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},244), obj.stringList);
        return json;
    }
}
