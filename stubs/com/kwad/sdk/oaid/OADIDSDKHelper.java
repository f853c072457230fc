// Stand-in for the ad SDK's bridge to the device makers' OAID library (outside code, a device service not rebuilt):
// that library is not in this app, so the bridge reports no support and answers with no id.
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper {
    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
        callback.onOaidResult("");
    }
}
