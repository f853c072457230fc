/*
 * Copies the two int fields of a bottom banner model between the model and a JSONObject, with keys
 * built at run time by decodeText and decodeString calls. The overrides cast the JsonModel and
 * delegate to static helpers. Reading a null object does nothing, and writing creates a new
 * JSONObject when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BottomBannerInfoConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.BottomBannerInfo) jsonModel, jsonObject);
    }

    private static void fromJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value.
        bottomBannerInfo.bannerSizeType = jsonObject.optInt(decodeText(new byte[]{}, 71));
        bottomBannerInfo.bannerAdType = jsonObject.optInt(decodeString(new byte[]{}, 86));
    }

    private static JSONObject toJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero fields are skipped, matching the 0 that fromJson yields for a missing key.
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 139), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 75), bottomBannerInfo.bannerAdType);
        }
        return jsonObject;
    }
}
