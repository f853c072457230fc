// Stand-in for the ad SDK's convert bridge handler (outside code): the page asks to act on its ad (an action type
// and its extra JSON); the handler fills the click's log parameters, opens the ad's landing page and reports the
// action. Subclasses change the action, the parameters and the report.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.adlog.client.ClientParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertActionHandler implements BridgeHandler {
    private final JsBridgeContext bridgeContext;

    public ConvertActionHandler(JsBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return "convert";
    }

    @Override
    public void handleJsCall(String params, @NonNull CallBackFunction callBackFunction) {
        try {
            JSONObject json = new JSONObject(params);
            handleAction(new ActionData(json.optInt("actionType"), json.optString("extraJson")));
        } catch (JSONException e) {
            callBackFunction.onError(-1, e.getMessage());
        }
    }

    public void handleAction(@NonNull ActionData action) {
        AdTemplate adTemplate = bridgeContext == null ? null : bridgeContext.mAdTemplate;
        ClientParams clientParams = new ClientParams();
        fillClientParams(clientParams);
        AdWebViewActivityProxy.launch(bridgeContext == null ? null : bridgeContext.mContext, adTemplate);
        reportAction(true, adTemplate, null, clientParams);
    }

    public void fillClientParams(ClientParams clientParams) {
    }

    public void reportAction(boolean result, AdTemplate adTemplate, @Nullable JSONObject data,
                             @Nullable ClientParams clientParams) {
    }

    @Override
    public void onDestroy() {
    }

    public static class ActionData {
        private final int actionType;
        private final String extraJson;

        public ActionData(int actionType, String extraJson) {
            this.actionType = actionType;
            this.extraJson = extraJson;
        }

        public int getActionType() {
            return actionType;
        }

        public String getExtraJson() {
            return extraJson;
        }
    }
}
