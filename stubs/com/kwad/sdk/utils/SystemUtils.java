// Stand-in for the ad SDK's system switches (outside code): the SDK's start here is synchronous (KsAdSDK.init runs
// ServiceProvider.init in place), so device ids are read in place, not on a start-up thread.
package com.kwad.sdk.utils;

public final class SystemUtils {
    public static boolean isAsyncInitEnabled() {
        return false;
    }
}
