/*
 * Moves the shake flag and two live-display ints of a NativeAdExtraDataImpl between the object and
 * a JSONObject. Method a casts the model and reads every field from the source. Method b casts it
 * and writes only the non-default fields, creating the target if needed.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.t;

import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

public final class gn implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    private static void readFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        // With a null source, all three fields keep their prior values.
        if (jsonObject == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = jsonObject.optBoolean(ooOoOooo.ooOoOooo(new byte[]{}, 248));
        // optInt yields 0 for a missing key. A numeric string is parsed and a decimal is
        // truncated, so 2.9 becomes 2.
        nativeAdExtraDataImpl.showLiveStatus = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 87));
        nativeAdExtraDataImpl.showLiveStyle = jsonObject.optInt(ooOoOooo.ooOoOooo(new byte[]{}, 173));
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        // A null target is replaced by a new object that is only reachable through the return
        // value.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 33), nativeAdExtraDataImpl.enableShake);
        }
        // Zero counts as unset, so a status or style of 0 is never written and reads back as 0.
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 27), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 83), nativeAdExtraDataImpl.showLiveStyle);
        }
        return jsonObject;
    }
}
