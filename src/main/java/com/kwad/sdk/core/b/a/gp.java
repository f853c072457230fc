/*
 * Links StatusInfo.NativeAdRequestInfo to JSON through its single nested NativeAdStyleControl.
 * Reading delegates to that control's parseJson, and writing hands the control to t.a.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

public final class gp implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }

    private static void readFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        // With a null source, nativeAdStyleControl keeps its prior value, which may be null.
        if (jsonObject == null) {
            return;
        }
        // Each non-null read installs a new NativeAdStyleControl before parsing, so earlier
        // settings are discarded even if the key is absent, and optJSONObject then supplies null.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(jsonObject.optJSONObject(ksPA.ooOoOooo(new byte[]{}, 179)));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        // A null target becomes a new object, which is returned to the caller.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The control is passed on with no null check.
        t.a(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 178), nativeAdRequestInfo.nativeAdStyleControl);
        return jsonObject;
    }
}
