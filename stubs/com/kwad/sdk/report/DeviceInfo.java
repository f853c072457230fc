// Stand-in for the ad SDK reporting library's host contract (outside code): the host hands in who is reporting
// (ids, versions) and where and how the reports are sent.
package com.kwad.sdk.report;

import org.json.JSONObject;

import java.util.Map;

public interface DeviceInfo {
    String getAppId();

    String getSdkVersion();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();

    String getRequestUrl();

    Map<String, String> getRequestHeader();

    JSONObject createBody();

    boolean isEncryptionEnabled();

    JSONObject getReportParams();
}
