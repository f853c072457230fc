// Stand-in for the ad SDK's ad-log retry settings (outside code), read under the fields' own names: whether failed
// ad logs are queued for retry, how many are kept, how often one is retried and how old one may grow.
package com.kwad.sdk.core.adlog.queue;

import com.kwad.sdk.core.response.model.BaseResponseModel;

import org.json.JSONObject;

public class AdLogConfig extends BaseResponseModel {
    public boolean enabled;
    public int maxQueueSize;
    public int maxRetryCount;
    public long maxAgeSeconds;

    @Override
    public void afterParseJson(JSONObject json) {
        enabled = json.optBoolean("enabled", enabled);
        maxQueueSize = json.optInt("maxQueueSize", maxQueueSize);
        maxRetryCount = json.optInt("maxRetryCount", maxRetryCount);
        maxAgeSeconds = json.optLong("maxAgeSeconds", maxAgeSeconds);
    }
}
