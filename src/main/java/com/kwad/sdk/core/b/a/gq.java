/*
 * Reads and writes the shake acceleration and the enable flag of an AdInfo.NativeAdShakeInfo.
 * Methods a and b cast the b_2 model and forward to the private helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

public final class gq implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        // With a null source, both fields keep their values.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 if the key is missing, and a decimal value is truncated, so 9.8 gives 9.
        nativeAdShakeInfo.acceleration = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 61));
        // optBoolean gives false unless the value is a boolean or the string "true" or "false" in
        // any letter case.
        nativeAdShakeInfo.enableShake = jsonObject.optBoolean(ksPA.ooOoOooo(new byte[]{}, 81));
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        // A null target is replaced by a new object, which is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An acceleration of 0 and a false flag are left out, and both read back as those same
        // defaults.
        if (nativeAdShakeInfo.acceleration != 0) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 78), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 139), nativeAdShakeInfo.enableShake);
        }
        return jsonObject;
    }
}
