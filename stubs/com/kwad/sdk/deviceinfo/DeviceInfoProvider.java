// Stand-in for the ad SDK device-info library's provider contract (outside code): the host hands one in that
// answers each device getter.
package com.kwad.sdk.deviceinfo;

public interface DeviceInfoProvider extends DeviceInfo {
}
