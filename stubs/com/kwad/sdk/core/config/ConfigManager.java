// Stand-in for the ad SDK's config manager (outside code): the SDK's config request is not made here, so there is
// nothing to load and the status report switch stays off.
package com.kwad.sdk.core.config;

public final class ConfigManager {
    private ConfigManager() {
    }

    public static void loadConfig() {
    }

    public static boolean isStatusReportEnabled() {
        return false;
    }
}
