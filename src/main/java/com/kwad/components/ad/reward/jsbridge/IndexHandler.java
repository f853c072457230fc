/*
 * Reads one integer from the JSON params of a script call and reports it to the ValueListener
 * given in the constructor.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {

    private ValueListener listener;

    public IndexHandler(ValueListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeText(new byte[]{}, 158);
    }

    @Override
    public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
        if (listener != null) {
            // Starts at 0, and invalid JSON leaves it there, so the listener gets 0 both for an
            // explicit 0 and for a failed parse.
            int index = 0;
            try {
                JSONObject jsonObject = new JSONObject(params);
                // optInt returns 0 when the key is absent or its value is not numeric. For
                // example, {} gives 0, and a numeric string such as "7" under the key gives 7.
                index = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 57));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onIndex(index);
        }
    }

    @Override
    public final void onDestroy() {
        // After this, calls are ignored completely and are not even reported as 0.
        listener = null;
    }

    public interface ValueListener {
        void onIndex(int index);
    }
}
