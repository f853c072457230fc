// Stand-in for the Kuaishou SDK's template-engine download record (outside code): the values its reports carry.
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

public final class TKDownloadMsg {
    private final JSONObject json = new JSONObject();

    private TKDownloadMsg put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public TKDownloadMsg setDownloadState(int state) {
        return put("download_state", state);
    }

    public TKDownloadMsg setRetryCount(int count) {
        return put("retry_count", count);
    }

    public TKDownloadMsg setErrorReason(String reason) {
        return put("error_reason", reason);
    }

    public TKDownloadMsg setDownloadTime(long time) {
        return put("download_time", time);
    }

    public TKDownloadMsg setThreadPoolCoreSize(int size) {
        return put("thread_pool_core_size", size);
    }

    public TKDownloadMsg setOfflineLoadTime(long time) {
        return put("offline_load_time", time);
    }

    public TKDownloadMsg setSoLoadTime(long time) {
        return put("so_load_time", time);
    }

    public TKDownloadMsg setInitSdkTimeConsuming(long time) {
        return put("init_sdk_time_consuming", time);
    }

    public TKDownloadMsg setOfflineSource(int source) {
        return put("offline_source", source);
    }

    public TKDownloadMsg setSoSource(int source) {
        return put("so_source", source);
    }

    public JSONObject toJson() {
        return json;
    }
}
