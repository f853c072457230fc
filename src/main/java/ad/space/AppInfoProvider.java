/*
 * Supplies app identity (package, id, channel, version, key) and device details such as
 * identifiers, model, OS, network, language and screen, all as strings.
 */
package ad.space;

public interface AppInfoProvider {
    String getPackageName();
    String getAppId();
    String getChannel();
    String getVersion();
    String getAppKey();

    String getAndroidId();
    String getImei();
    String getOaid();
    String getManufacturer();
    String getModel();
    String getOsVersion();
    String getNetworkType();
    String getLanguage();
    String getUserAgent();
    String getScreenSize();
    String getTimezone();
}
