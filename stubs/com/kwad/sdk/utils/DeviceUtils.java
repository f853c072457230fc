// Stand-in for the ad SDK's device helper (outside code): the OAID a host app may hand the SDK through its custom
// controller. This app hands none, so the SDK fetches its own.
package com.kwad.sdk.utils;

public final class DeviceUtils {
    public static boolean usesCustomOaid() {
        return false;
    }

    public static String getCustomOaid() {
        return "";
    }
}
