package com.kwad.sdk.core.b.a;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

/**
 * Reads and writes the single number of a Tachikoma web view model from and to JSON.
 */
public final class hp implements com.kwad.sdk.core.d_2
{
    @Override
    public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.a.h.b) model, json);
    }

    @Override
    public final org.json.JSONObject b(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.a.h.b) model, json);
    }

    // The number is only written when it is not zero.
    private static org.json.JSONObject b(com.kwad.components.core.webview.tachikoma.a.h.b model, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        if (model.ZS != 0) {
            com.kwad.sdk.utils.t.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 127), model.ZS);
        }
        return json;
    }

    private static void a(com.kwad.components.core.webview.tachikoma.a.h.b model, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        model.ZS = json.optInt(Base64XorKt.decodeText(new byte[] {}, 107));
    }

}
