/*
 * Maps an AdMatrixInfo.InterstitialCardInfo, which holds two nested models and one boolean, to and
 * from JSON. Reading builds fresh nested objects and lets each one parse its own sub-object.
 * Writing hands nested output to JsonUtils.putJsonModel and writes all three entries without
 * checking for defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.InterstitialCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.InterstitialCardInfo) model, json);
    }

    private static void readFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // New nested instances are attached before parsing, which replaces any earlier ones even
        // when the key is absent and optJSONObject returns null.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 9)));
        AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo = cycleAggregateInfo;
        cycleAggregateInfo.parseJson(json.optJSONObject(Base64XorKt.decode(new byte[]{}, 90)));
        // The fallback for a missing key comes from Boolean's String constructor, which yields
        // true only when the decoded text equals "true", ignoring case.
        interstitialCardInfo.closeAfterClick = json.optBoolean(Base64XorKt.decode(new byte[]{}, 154), new Boolean(Base64XorKt.decode(new byte[]{}, 218)).booleanValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, NativeStringDecoder.decode(new byte[]{}, 101), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(json, Base64XorKt.decode(new byte[]{}, 116), interstitialCardInfo.cycleAggregateInfo);
        // Unlike the other converters in this package, false is still written, so this key is
        // always present in the output.
        JsonUtils.putValue(json, Base64XorKt.decode(new byte[]{}, 134), interstitialCardInfo.closeAfterClick);
        return json;
    }
}
