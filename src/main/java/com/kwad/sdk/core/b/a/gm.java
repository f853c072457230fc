/*
 * Maps the boolean aay of the model cast from b_2 to and from a JSONObject, with a reading and b
 * writing.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import org.json.JSONObject;

public final class gm implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((com.kwad.components.core.webview.tachikoma.b.m) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((com.kwad.components.core.webview.tachikoma.b.m) jsonModel, jsonObject);
    }

    private static void readFields(com.kwad.components.core.webview.tachikoma.b.m tachikomaModel, JSONObject jsonObject) {
        // With a null source, aay is left unchanged.
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing. It also accepts the strings "true" and
        // "false" in any letter case.
        tachikomaModel.aay = jsonObject.optBoolean(ksPA.ooOoOooo(new byte[]{}, 195));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.b.m tachikomaModel, JSONObject jsonObject) {
        // A null target is replaced by a new object, which is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written. False leaves the key out, and a missing key reads back as false
        // anyway.
        if (tachikomaModel.aay) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 2), tachikomaModel.aay);
        }
        return jsonObject;
    }
}
