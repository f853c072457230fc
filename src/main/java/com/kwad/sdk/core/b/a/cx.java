/*
 * Maps the three integer fields of AdStyleInfo.PlayDetailInfo.DetailCommonInfo to and from a
 * JSONObject. The public methods cast the b_2 model and hand off to typed private helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class cx implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jsonObject);
    }

    private static void a(AdStyleInfo.PlayDetailInfo.DetailCommonInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, so absent settings end up as 0.
        info.middleEndcardShowTime = json.optInt(Base64XorKt.decodeText(new byte[]{}, 108));
        info.rewardFullClickSwitch = json.optInt(Base64XorKt.decodeText(new byte[]{}, 253));
        info.rewardInteractionType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 128));
    }

    /**
     * Writes into the caller's object, or into a new one when it is null. Each field is written
     * only when it is non-zero, so a model whose fields are all 0 yields an empty object.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailCommonInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.middleEndcardShowTime != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 8), info.middleEndcardShowTime);
        }
        if (info.rewardFullClickSwitch != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 42), info.rewardFullClickSwitch);
        }
        if (info.rewardInteractionType != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 130), info.rewardInteractionType);
        }
        return jsonObject;
    }
}
