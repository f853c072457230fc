/*
 * Converts a com.kwad.sdk.commercial.g.b model to and from a JSONObject for the d_2 interface,
 * covering two int fields and three string fields. The public overrides cast the generic b_2 and
 * delegate to private static helpers. The a helper reads every field from JSON, and b writes back
 * those not at their default. Keys are decoded at each use and the class keeps no state.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class eq implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.commercial.g.b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.commercial.g.b) jsonModel, jSONObject);
    }

    /**
     * Returns at once for null JSON, leaving the model unchanged. Otherwise status, Om, url, aoD
     * and aoK are all overwritten, with missing keys giving 0 or "".
     */
    private static void a(
            com.kwad.sdk.commercial.g.b commercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        commercialEvent.status =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 238));
        commercialEvent.Om =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 185));
        commercialEvent.url =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 226));
        // A JSON null comes back from optString as "null"; this maps it to "", the same as an
        // absent url.
        if (JSONObject.NULL
                .toString()
                .equals(commercialEvent.url)) {
            commercialEvent.url = "";
        }
        commercialEvent.aoD =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 20));
        if (JSONObject.NULL
                .toString()
                .equals(commercialEvent.aoD)) {
            commercialEvent.aoD = "";
        }
        commercialEvent.aoK =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 177));
        if (JSONObject.NULL
                .toString()
                .equals(commercialEvent.aoK)) {
            commercialEvent.aoK = "";
        }
    }

    /**
     * Writes into the given object or a new one and returns it. A status or Om of 0 and null or
     * empty strings are left out, so status = 0 adds nothing.
     */
    private static JSONObject b(
            com.kwad.sdk.commercial.g.b commercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (commercialEvent.status != 0) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 200),
                    commercialEvent.status);
        }
        if (commercialEvent.Om != 0) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    94), commercialEvent.Om);
        }
        String str = commercialEvent.url;
        if (str != null && !str.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    242), commercialEvent.url);
        }
        String str2 = commercialEvent.aoD;
        if (str2 != null && !str2.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 121),
                    commercialEvent.aoD);
        }
        String str3 = commercialEvent.aoK;
        if (str3 != null && !str3.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    148), commercialEvent.aoK);
        }
        return jSONObject;
    }
}
