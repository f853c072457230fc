/*
 * Reads and writes the single int pageType of a PageInfo model, casting the generic JsonConverter
 * arguments before delegating to readParams or writeParams.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class PageInfoParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((PageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((PageInfo) jsonModel, jSONObject);
    }

    private static void readParams(PageInfo pageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // A missing or non-numeric value gives 0, and a null JSON object leaves pageType
        // unchanged.
        pageInfo.pageType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 223));
    }

    private static JSONObject writeParams(PageInfo pageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Zero is the default and is not written, so a PageInfo with pageType 0 comes back as an
        // empty JSONObject when none is passed in.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 124), pageInfo.pageType);
        }
        return jSONObject;
    }
}
