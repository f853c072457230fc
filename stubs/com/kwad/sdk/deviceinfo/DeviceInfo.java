// Stand-in for the ad SDK device-info library's contract (outside code): each getter answers a JSON text with the
// outcome, the value and a code.
package com.kwad.sdk.deviceinfo;

public interface DeviceInfo {
    String getImei();

    String getAndroidId();

    String getSerialNumber();

    String getBrand();

    String getModel();

    String getOsVersion();

    String getNetworkType();

    String getMacAddress();

    String getBssid();

    String getLanguage();

    String getTimeZone();

    String getScreenSize();

    String getAppId();

    String getDeviceId();

    String getIccId();

    String getIp();

    String getLocation();

    String getOaid();

    String getSdkVersion();
}
