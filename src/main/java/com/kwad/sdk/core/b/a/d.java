/*
 * Serializes AdMatrixInfo.ActionBarInfoNew, mapping only maxTimeOut and cardType, to and from a
 * JSONObject. The public methods cast the b_2 model and hand off to typed helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class d implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdMatrixInfo.ActionBarInfoNew) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((AdMatrixInfo.ActionBarInfoNew) model, jsonObject);
    }

    /**
     * A null json leaves the model unchanged.
     */
    private static void a(AdMatrixInfo.ActionBarInfoNew actionbarinfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric values become 0 through optLong and optInt.
        actionbarinfo.maxTimeOut = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 49));
        actionbarinfo.cardType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 30));
    }

    private static JSONObject b(AdMatrixInfo.ActionBarInfoNew actionbarinfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero fields are omitted, so a model with maxTimeOut 0 and cardType 3 writes only
        // cardType, into the caller's object or a new one.
        if (actionbarinfo.maxTimeOut != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 151), actionbarinfo.maxTimeOut);
        }
        if (actionbarinfo.cardType != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 193), actionbarinfo.cardType);
        }
        return jsonObject;
    }
}
