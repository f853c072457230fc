/*
 * Maps a log record's status, one text field and three integers between the model and a
 * JSONObject. The public a and b cast the generic model and pass it to private static overloads.
 * When their keys are absent, aqf and retryCount fall back to defaults parsed from decoded text,
 * while the other fields fall back to 0 or empty text. On writing, aqf and retryCount are always
 * emitted, even when 0, but the other fields are emitted only when set.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ad implements d_2 {

    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((com.kwad.sdk.core.adlog.b.d) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((com.kwad.sdk.core.adlog.b.d) jsonmodel, jsonobject);
    }

    private static void a(com.kwad.sdk.core.adlog.b.d info, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        info.status = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 200));
        info.apg = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 216));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(info.apg)) {
            info.apg = "";
        }
        info.apm = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 2));
        // optInt(String, int) receives the boxed Integer, unboxed here, and returns it for a
        // missing or non-numeric key.
        info.aqf = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 225), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 68)));
        info.retryCount = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 210), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 14)));
    }

    private static JSONObject b(com.kwad.sdk.core.adlog.b.d info, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (info.status != 0) {
            com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 38), info.status);
        }
        if (info.apg != null && !info.apg.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 144), info.apg);
        }
        if (info.apm != 0) {
            com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 101), info.apm);
        }
        // Written with no zero check. A record read from JSON that lacked these keys therefore
        // writes its parsed default values back out.
        com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 105), info.aqf);
        com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 19), info.retryCount);
        return jsonobject;
    }

}
