/*
 * Converts the single int field visibility of a bc.a model to and from a JSONObject through the
 * d_2 interface. The public overrides cast b_2 and delegate to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class er implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a(
                (com.kwad.components.core.webview.jshandler.bc.a) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b(
                (com.kwad.components.core.webview.jshandler.bc.a) jsonModel, jSONObject);
    }

    /**
     * Null JSON leaves visibility unchanged; a missing or non-numeric value sets it to 0.
     */
    private static void a(
            com.kwad.components.core.webview.jshandler.bc.a visibilityParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        visibilityParams.visibility =
                jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 64));
    }

    private static JSONObject b(
            com.kwad.components.core.webview.jshandler.bc.a visibilityParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // 0 is not written, so a visibility of 0 and an absent key look the same to a reader,
        // while 1 is written as 1.
        if (visibilityParams.visibility != 0) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    21), visibilityParams.visibility);
        }
        return jSONObject;
    }
}
