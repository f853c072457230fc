// Stand-in for the ad SDK's device-info collector (outside code): the report parameters of the device info the
// report manager was started with (in-tree ReportManager), none before it is.
package com.kwad.sdk.collector;

import com.kwad.sdk.report.DeviceInfo;
import com.kwad.sdk.report.ReportManager;

import org.json.JSONObject;

public final class DeviceCollector {
    private DeviceCollector() {
    }

    public static JSONObject getDeviceInfo() {
        DeviceInfo info = ReportManager.getInstance().getDeviceInfo();
        return info == null ? new JSONObject() : info.getReportParams();
    }
}
