// Stand-in for the Kuaishou SDK's template-engine reporter (outside code): its events go to the SDK's log.
package com.kwad.components.offline.api.tk;

import com.kwad.sdk.core.log.LogManager;

import org.json.JSONObject;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSOLoad(String event, JSONObject message) {
        LogManager.d(event, String.valueOf(message));
    }

    public void reportTKSODownload(String event, JSONObject message) {
        LogManager.d(event, String.valueOf(message));
    }
}
