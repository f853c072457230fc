/*
 * Copies one string field, message, between the model cast from b_2 and a JSONObject. readFields
 * and writeFields are reached only through a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import org.json.JSONObject;

public final class gk implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((com.kwad.components.core.webview.jshandler.o.a) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.o.a) jsonModel, jsonObject);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.o.a messageModel, JSONObject jsonObject) {
        // A null source returns and leaves message as it was.
        if (jsonObject == null) {
            return;
        }
        messageModel.message = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 63));
        // The text "null" that optString yields for a JSON null becomes "", as for a missing key.
        if (JSONObject.NULL.toString().equals(messageModel.message)) {
            messageModel.message = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.o.a messageModel, JSONObject jsonObject) {
        // A null target is swapped for a new object, which is returned to the caller.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = messageModel.message;
        // A null or empty message writes nothing, so the returned object can be empty.
        if (str != null && !str.equals("")) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 101), messageModel.message);
        }
        return jsonObject;
    }
}
