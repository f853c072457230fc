/*
 * Carries the nested shake settings of an AdInfo.NativeAdInfo between the model and a JSONObject.
 * The NativeAdShakeInfo's own parseJson reads them, and t.a receives them on write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

public final class go implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        // A null source returns and keeps the existing shakeInfo.
        if (jsonObject == null) {
            return;
        }
        // A new NativeAdShakeInfo is assigned on every non-null read, so shakeInfo is never null
        // afterwards. When the key is missing, parseJson receives null.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(jsonObject.optJSONObject(ksPA.ooOoOooo(new byte[]{}, 184)));
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // shakeInfo goes to t.a without a null check.
        t.a(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 22), nativeAdInfo.shakeInfo);
        return jsonObject;
    }
}
