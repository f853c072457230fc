/*
 * Listens for SDK stats callbacks and, on each tracked event, runs two version checks and an
 * update report through SdkVersionReporter; the config, user info, header and session callbacks do
 * nothing.
 */
package app.cache.util;

import app.sdk.api.StatsListener;
import org.json.JSONObject;

/**
 * 数据回调监听，仅在 onTrack 回调时检查并上报版本信息。
 */
public final class ChildRule implements StatsListener {

    @Override
    public void onTrack(String tag, String event, String params) {
        // tag, event and params are not read; every tracked event triggers the same three calls in
        // this order.
        SdkVersionReporter.checkAppLogVersion();
        SdkVersionReporter.checkSdkVersion();
        SdkVersionReporter.reportUpdateMessage();
    }

    @Override
    public void onConfigUpdate(boolean isConfigUpdate, JSONObject config) {
    }

    @Override
    public void onUserInfo(boolean addAccount, String userId, String deviceId, String installId, String ssId, String ttwid, String webId) {
    }

    @Override
    public void onHeaderUpdate(boolean localTest, JSONObject header) {
    }

    @Override
    public void onSessionStart(String sessionId, String uri) {
    }
}
