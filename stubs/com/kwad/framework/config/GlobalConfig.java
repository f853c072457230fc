// Stand-in for the ad SDK's build-time switches (outside code): a release build, software decoding unless asked.
package com.kwad.framework.config;

public final class GlobalConfig {
    public static boolean isDebug = false;
    public static boolean hardwareDecodeEnabled = false;

    private GlobalConfig() {
    }
}
