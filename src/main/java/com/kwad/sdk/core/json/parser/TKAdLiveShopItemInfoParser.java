/*
 * Reads and writes four string fields of a TKAdLiveShopItemInfo: itemId, imageUrl, title and
 * price. Each is handled the same way. Reading takes optString under a decoded key and replaces
 * the text "null" with an empty string. Writing skips the field when it is null or empty. The
 * price stays a string, so no number parsing or formatting happens here.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class TKAdLiveShopItemInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TKAdLiveShopItemInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((TKAdLiveShopItemInfo) model, json);
    }

    /**
     * A null object returns at once and leaves all four fields as they were. Otherwise every field
     * is overwritten, including those absent from the JSON.
     */
    private static void parseFields(TKAdLiveShopItemInfo data, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString yields "null" for a JSON null; store it as empty.
        data.itemId = json.optString(Base64XorKt.decodeText(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(data.itemId)) {
            data.itemId = "";
        }

        data.imageUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(data.imageUrl)) {
            data.imageUrl = "";
        }

        data.title = json.optString(Base64XorKt.decodeText(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(data.title)) {
            data.title = "";
        }

        data.price = json.optString(Base64XorKt.decodeText(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(data.price)) {
            data.price = "";
        }
    }

    private static JSONObject fieldsToJson(TKAdLiveShopItemInfo data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Each field is tested on its own. A model with only itemId and price set yields an object
        // with just those two entries.
        if (data.itemId != null && !data.itemId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 1), data.itemId);
        }
        if (data.imageUrl != null && !data.imageUrl.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 37), data.imageUrl);
        }
        if (data.title != null && !data.title.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 196), data.title);
        }
        if (data.price != null && !data.price.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 45), data.price);
        }

        return json;
    }
}
