/*
 * Carries one nested model field, aHG, between the model cast from b_2 and a JSONObject. The
 * nested object's own parseJson does the reading, and t.a receives it on write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import org.json.JSONObject;

public final class gl implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((com.kwad.sdk.crash.online.monitor.a.c) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((com.kwad.sdk.crash.online.monitor.a.c) jsonModel, jsonObject);
    }

    private static void readFields(com.kwad.sdk.crash.online.monitor.a.c monitorInfo, JSONObject jsonObject) {
        // A null source returns and keeps the existing aHG.
        if (jsonObject == null) {
            return;
        }
        // aHG is replaced with a fresh instance on every non-null read. optJSONObject hands its
        // parseJson null when the key is missing or not an object.
        monitorInfo.aHG = new com.kwad.sdk.crash.online.monitor.a.a();
        monitorInfo.aHG.parseJson(jsonObject.optJSONObject(ksPA.ooOoOooo(new byte[]{}, 155)));
    }

    private static JSONObject writeFields(com.kwad.sdk.crash.online.monitor.a.c monitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // aHG is passed to t.a with no null check.
        t.a(jsonObject, ksPA.ooOoOooo(new byte[]{}, 23), monitorInfo.aHG);
        return jsonObject;
    }
}
