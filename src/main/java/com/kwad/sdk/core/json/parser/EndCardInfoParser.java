/*
 * Copies two integer settings of an EndCardInfo, a show play count and a card type, between the
 * model and a JSONObject. Reading defaults absent keys to 0 and writing skips zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class EndCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((EndCardInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((EndCardInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Absent or non-numeric values become 0 through optInt.
        endCardInfo.cardShowPlayCount = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 189));
        endCardInfo.cardType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 79));
    }

    /**
     * Writes into the given object, or a new one when null is passed, and returns it.
     */
    private static JSONObject fillJson(EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // With cardShowPlayCount 3 and cardType 0, only the count's key is added. A value of 0
        // cannot be told apart from an absent key when read back.
        if (endCardInfo.cardShowPlayCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 251), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 67), endCardInfo.cardType);
        }
        return jsonObject;
    }
}
