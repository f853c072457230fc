/*
 * Reads a boolean from a script call's JSON params and delivers it on the UI thread to onResult,
 * an empty hook for subclasses.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;

import strings.obfuscation.runtime.text.decoder.TextDecoder;

import org.json.JSONObject;

public class ResultHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeText(new byte[]{}, 132);
    }

    public void onResult(boolean result) {
    }

    @Override
    public final void handleJsCall(String params, @NonNull com.kwad.sdk.core.webview.bridge.CallBackFunction callBackFunction) {
        // Parsing and the hook both run inside the posted task, so handleJsCall returns at once
        // and the params are read later on the UI thread.
        ExceptionUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                // Starts as false, so invalid JSON or any exception while parsing reaches onResult
                // as false.
                boolean enabled = false;
                try {
                    ResultParams p = new ResultParams();
                    JSONObject obj = new JSONObject(params);
                    p.parseJson(obj);
                    enabled = p.enabled;
                } catch (Exception ignored) { }

                onResult(enabled);
            }
        });
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class ResultParams extends BaseResponseModel {
        public boolean enabled;
    }
}
