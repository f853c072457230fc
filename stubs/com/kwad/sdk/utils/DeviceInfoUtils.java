// Stand-in for the ad SDK's device readings (outside code). What ConfigInfo and StatusInfo2 hold is read from the
// device by the SDK's own code and named nowhere here, so this stand-in device has no reading to give: null, as when
// the config turns the reading off.
package com.kwad.sdk.utils;

import com.kwad.sdk.device.info.ConfigInfo;
import com.kwad.sdk.device.info.StatusInfo2;

public final class DeviceInfoUtils {
    public static ConfigInfo getConfigInfo() {
        return null;
    }

    public static StatusInfo2 getStatusInfo() {
        return null;
    }
}
