/*
 * Converts a configuration model with one flag, two integers and one long to and from a
 * JSONObject. The public a and b cast the generic model and pass it to the private static
 * overloads. Reading uses optBoolean, with its false default, for apY and defaults parsed from
 * decoded text for the numbers. Writing emits apY only when it is true, while apZ, aqa and aqb are
 * always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class af implements d_2 {

    @Override
    public final void a(b_2 jsonmodel, JSONObject jsonobject) {
        a((com.kwad.sdk.core.adlog.a.c) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
        return b((com.kwad.sdk.core.adlog.a.c) jsonmodel, jsonobject);
    }

    /**
     * A null object leaves the config unchanged.
     */
    private static void a(com.kwad.sdk.core.adlog.a.c config, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        config.apY = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 131));
        config.apZ = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 75), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 233)));
        // The Long default is unboxed into optLong's long parameter.
        config.aqa = jsonobject.optLong(Base64XorKt.decodeText(new byte[]{}, 95), new Long(NativeStringDecoder.decodeString(new byte[]{}, 10)));
        config.aqb = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 144), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 249)));
    }

    private static JSONObject b(com.kwad.sdk.core.adlog.a.c config, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // A false flag adds no key, and reading the result back gives false through optBoolean's
        // default.
        if (config.apY) {
            com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 74), config.apY);
        }
        com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 24), config.apZ);
        com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 34), config.aqa);
        com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 69), config.aqb);
        return jsonobject;
    }
}
