/*
 * Converts AdStyleInfo.ExtraDisplayInfo to and from JSON. The only field it handles is a list of
 * ExposeTagInfo items. parseJson casts the model and rebuilds the list from a JSON array, passing
 * each element to ExposeTagInfo's own parseJson. toJson hands the whole list to JsonUtils.putValue
 * under a key from a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseExtraDisplayInfo((AdStyleInfo.ExtraDisplayInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildExtraDisplayInfoJson((AdStyleInfo.ExtraDisplayInfo) model, jsonObject);
    }

    private static void parseExtraDisplayInfo(AdStyleInfo.ExtraDisplayInfo outputInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced with an empty one before reading, so a missing or non-array value
        // leaves an empty list rather than null or the earlier contents.
        outputInfo.exposeTagInfoList = new ArrayList<AdStyleInfo.ExposeTagInfo>();
        JSONArray exposeTagInfoListArray = json.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 51));
        if (exposeTagInfoListArray != null) {
            for (int i = 0; i < exposeTagInfoListArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfoListItem = new AdStyleInfo.ExposeTagInfo();
                // optJSONObject gives null for an element that is not an object, and the item is
                // still added, so the list length always equals the array length.
                exposeTagInfoListItem.parseJson(exposeTagInfoListArray.optJSONObject(i));
                outputInfo.exposeTagInfoList.add(exposeTagInfoListItem);
            }
        }
    }

    private static JSONObject buildExtraDisplayInfoJson(AdStyleInfo.ExtraDisplayInfo outputInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written with no null or emptiness check, unlike the string and number fields in the
        // other parsers.
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 89), outputInfo.exposeTagInfoList);
        return json;
    }
}
