/*
 * Converts a PlayEndInfo model to and from a JSONObject via the d_2 interface, covering two int
 * fields and two sub-models. Reading does nothing for a null source; otherwise it sets the ints
 * with optInt and gives each sub-model a fresh instance that parses its own child object. Writing
 * skips any int equal to 0 and passes the sub-models to t.a.
 */
package com.kwad.sdk.core.b.a;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

/**
 * Reads and writes the fields of a play end info model from and to JSON.
 */
public final class ho implements com.kwad.sdk.core.d_2
{
    /**
     * The cast throws ClassCastException if the model is not a PlayEndInfo.
     */
    @Override
    public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        a((com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo) model, json);
    }

    @Override
    public final org.json.JSONObject b(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        return b((com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo) model, json);
    }

    private static void a(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo info, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value reads as 0, which is the same value the writer leaves
        // out.
        info.type = json.optInt(Base64XorKt.decodeText(new byte[] {}, 52));
        info.showLandingPage3 = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 102));
        // Fresh sub-model instances replace old ones even if the child object is missing; in that
        // case parseJson receives null.
        info.adWebCardInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        info.adWebCardInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[] {}, 182)));
        info.endTopToolBarInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        info.endTopToolBarInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[] {}, 83)));
    }

    private static org.json.JSONObject b(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo info, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        // Zero means unset for both ints. For example, type 0 with showLandingPage3 set to 2
        // writes only the second field.
        if (info.type != 0) {
            com.kwad.sdk.utils.t.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 57), info.type);
        }
        if (info.showLandingPage3 != 0) {
            com.kwad.sdk.utils.t.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 243), info.showLandingPage3);
        }
        com.kwad.sdk.utils.t.a(json, NativeStringDecoder.decodeString(new byte[] {}, 172), info.adWebCardInfo);
        com.kwad.sdk.utils.t.a(json, Base64XorKt.decodeText(new byte[] {}, 101), info.endTopToolBarInfo);
        return json;
    }

}
