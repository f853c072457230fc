package com.kwad.sdk.core.b.a;

import app.util.crypto.Base64XorKt;

/**
 * Reads and writes the single flag of a Tachikoma web view model from and to JSON.
 */
public final class hn implements com.kwad.sdk.core.d_2
{
    @Override
    public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.b.p) model, json);
    }

    @Override
    public final org.json.JSONObject b(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.p) model, json);
    }

    // The flag is only written when it is set.
    private static org.json.JSONObject b(com.kwad.components.core.webview.tachikoma.b.p model, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        if (model.aaA) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 20), model.aaA);
        }
        return json;
    }

    private static void a(com.kwad.components.core.webview.tachikoma.b.p model, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        model.aaA = json.optBoolean(Base64XorKt.decodeText(new byte[] {}, 114));
    }

}
