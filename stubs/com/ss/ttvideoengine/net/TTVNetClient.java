// Stand-in for TTVideoEngine's pluggable network client (com.ss.ttvideoengine.net); the app's NetTaskClient extends it.
package com.ss.ttvideoengine.net;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.Map;

public abstract class TTVNetClient {

    public interface CompletionListener {
        void onCompletion(JSONObject json, Error error);
    }

    public abstract void startTask(String url, Map<String, String> headers, JSONObject params, int method, CompletionListener listener);

    public void cancel() {
    }
}
