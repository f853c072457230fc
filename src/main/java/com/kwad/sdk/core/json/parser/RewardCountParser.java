/*
 * Converts a reward model's count and type to and from JSON. The count is read with a decoded
 * default and is always written. The type defaults to 0 and is written only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardCountParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readReward((RewardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeReward((RewardInfo) jsonModel, json);
    }

    private static void readReward(RewardInfo rewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback comes from parsing a decoded string with the Integer constructor, which
        // throws NumberFormatException if that text is not a valid integer; the result is unboxed
        // for optInt.
        rewardInfo.rewardCount = json.optInt(NativeStringDecoder.decode(new byte[]{}, 205), new Integer(NativeStringDecoder.decode(new byte[]{}, 187)));
        rewardInfo.rewardType = json.optInt(Base64XorKt.decode(new byte[]{}, 105));
    }

    private static JSONObject writeReward(RewardInfo rewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even when it is zero, so a count of 0 is stored as an explicit entry instead of
        // being left out like the other zero fields.
        putValue(json, NativeStringDecoder.decode(new byte[]{}, 113), rewardInfo.rewardCount);
        if (rewardInfo.rewardType != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 251), rewardInfo.rewardType);
        }
        return json;
    }
}
