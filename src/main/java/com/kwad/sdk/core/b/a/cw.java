/*
 * Copies four fields of a com.kwad.sdk.commercial.f.b model to and from a JSONObject. a() reads
 * status, url, aoD and aoK from JSON, and b() writes back only the ones that are not at their
 * defaults. Both public methods cast the generic b_2 model and hand off to typed private helpers,
 * so passing any other model type throws ClassCastException. Each JSON key comes from a decode
 * call made at run time.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class cw implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.commercial.f.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((com.kwad.sdk.commercial.f.b) model, jsonObject);
    }

    /**
     * Fills the given model in place; a null json returns at once and leaves every field as it
     * was.
     */
    private static void a(com.kwad.sdk.commercial.f.b builder, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not a number, which is the same value that
        // b() treats as unset.
        builder.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 179));
        builder.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 226));
        // A JSON null comes back as the text "null"; keep it as an empty string
        if (JSONObject.NULL.toString().equals(builder.url)) {
            builder.url = "";
        }
        builder.aoD = json.optString(Base64XorKt.decodeText(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(builder.aoD)) {
            builder.aoD = "";
        }
        builder.aoK = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(builder.aoK)) {
            builder.aoK = "";
        }
    }

    private static JSONObject b(com.kwad.sdk.commercial.f.b builder, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero status and null or empty strings are left out, so the output holds only
        // non-default fields; a jsonObject passed in is added to and returned rather than
        // replaced.
        if (builder.status != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 81), builder.status);
        }
        if (!(builder.url == null || builder.url.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 233), builder.url);
        }
        if (!(builder.aoD == null || builder.aoD.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 113), builder.aoD);
        }
        if (!(builder.aoK == null || builder.aoK.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 53), builder.aoK);
        }
        return jsonObject;
    }
}
