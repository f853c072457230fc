/*
 * Reads and writes the single header-bar flag of a middle-page model as a JSON boolean through the
 * JsonConverter pair.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class MiddlePageParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readPageInfo((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writePageInfo((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    private static void readPageInfo(AdMatrixInfo.ActivityMiddlePageInfo middlePageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is missing or its value is not a boolean, so absent
        // input leaves the flag false.
        middlePageInfo.showHeaderBar = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 243));
    }

    private static JSONObject writePageInfo(AdMatrixInfo.ActivityMiddlePageInfo middlePageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; a false flag adds no entry, and a missing key reads back as false.
        if (middlePageInfo.showHeaderBar) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 22), middlePageInfo.showHeaderBar);
        }
        return json;
    }
}
