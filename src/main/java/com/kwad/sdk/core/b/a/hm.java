/*
 * Converts a PlayDetailInfo model to and from a JSONObject via the d_2 interface, casting the
 * generic model and delegating to private static methods. The model holds one int type code plus
 * six sub-models. Reading builds a fresh instance of each sub-model and lets it parse its own
 * child object. Writing puts the type only when it is non-zero and hands each sub-model to t.a
 * under its key. A null source leaves the model untouched, and a null target gets a new object.
 */
package com.kwad.sdk.core.b.a;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

/**
 * Reads and writes the fields of a play detail info model from and to JSON.
 */
public final class hm implements com.kwad.sdk.core.d_2
{
    /**
     * The cast throws ClassCastException if the model is not a PlayDetailInfo; the writing entry
     * has the same rule.
     */
    @Override
    public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        a((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo) model, json);
    }

    @Override
    public final org.json.JSONObject b(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        return b((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo) model, json);
    }

    private static void a(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo info, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value is not numeric, and the writer
        // treats 0 as unset.
        info.type = json.optInt(Base64XorKt.decodeText(new byte[] {}, 65));
        // Each sub-model is replaced by a new instance before parseJson runs, so prior contents
        // are discarded. optJSONObject passes null when the key is missing or holds something
        // other than an object.
        info.detailWebCardInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        info.detailWebCardInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[] {}, 62)));
        info.detailTopToolBarInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        info.detailTopToolBarInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[] {}, 21)));
        info.actionBarInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        info.actionBarInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[] {}, 11)));
        info.patchAdInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        info.patchAdInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[] {}, 39)));
        info.detailCommonInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        info.detailCommonInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[] {}, 57)));
        info.drawAdInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        info.drawAdInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[] {}, 187)));
    }

    private static org.json.JSONObject b(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo info, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        // A type of 0 is omitted, so writing and then reading a model with type 0 still yields 0
        // through optInt's default.
        if (info.type != 0) {
            com.kwad.sdk.utils.t.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 179), info.type);
        }
        // The six sub-models are handed to t.a with no null check here, in the same order the
        // reader fills them.
        com.kwad.sdk.utils.t.a(json, NativeStringDecoder.decodeString(new byte[] {}, 145), info.detailWebCardInfo);
        com.kwad.sdk.utils.t.a(json, Base64XorKt.decodeText(new byte[] {}, 51), info.detailTopToolBarInfo);
        com.kwad.sdk.utils.t.a(json, NativeStringDecoder.decodeString(new byte[] {}, 157), info.actionBarInfo);
        com.kwad.sdk.utils.t.a(json, Base64XorKt.decodeText(new byte[] {}, 123), info.patchAdInfo);
        com.kwad.sdk.utils.t.a(json, Base64XorKt.decodeText(new byte[] {}, 137), info.detailCommonInfo);
        com.kwad.sdk.utils.t.a(json, Base64XorKt.decodeText(new byte[] {}, 118), info.drawAdInfo);
        return json;
    }

}
