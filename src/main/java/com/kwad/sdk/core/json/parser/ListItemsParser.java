/*
 * Converts a report model's list of result items to and from JSON. Parsing builds one ResultItem
 * per array element, in array order, through that item's own parseJson. Writing hands the whole
 * list to JsonUtils.putValue under a separately decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.model.ReportData;
import com.kwad.sdk.report.model.ResultItem;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListItemsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject data) {
        parseFields((ReportData) jsonObject, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((ReportData) jsonObject, json);
    }

    private static void parseFields(ReportData object, JSONObject data) {
        if (data == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array value leaves
        // items empty rather than keeping old entries. Null data returns earlier and keeps them.
        object.items = new ArrayList<>();
        JSONArray optJSONArray = data.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 201));
        if (optJSONArray == null) {
            return;
        }
        for (int i = 0; i < optJSONArray.length(); i++) {
            ResultItem model = new ResultItem();
            // optJSONObject gives null for an element that is not an object, and that null is
            // passed on to the item as is.
            model.parseJson(optJSONArray.optJSONObject(i));
            ((List) object.items).add(model);
        }
    }

    private static JSONObject buildJson(ReportData object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // Unlike the string fields in the other converters, items is written with no emptiness
        // check.
        JsonUtils.putValue(data, NativeStringDecoder.decodeString(new byte[]{}, 56), object.items);
        return data;
    }
}
