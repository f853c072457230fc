/*
 * Declares getters that an implementation supplies for app identity, channels, device ids, several
 * version numbers, ABI, SIM region and flags. No behaviour is defined here.
 */
package analytics.startup;

public interface AppInfoSource {
    String getAppId();

    String getAppName();

    String getChannel();

    String getDefaultChannel();

    String getClientUdid();

    String getDeviceId();

    int getVersionCode();

    String getVersionName();

    String getReleaseName();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    String getAbi();

    String getSimRegion();

    int getAppFlags();

    @Deprecated
    long getLegacyTimestamp();
}
