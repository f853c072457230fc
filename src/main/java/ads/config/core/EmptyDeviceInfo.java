/*
 * AppInfoProvider stub that returns an empty string for every device and app query, so callers get
 * non-null values but no device data.
 */
package ads.config.core;

import ad.space.AppInfoProvider;

/**
 * 空设备信息实现
 * <p>
 * Empty device info implementation
 */
public final class EmptyDeviceInfo implements AppInfoProvider {
    @Override
    public String getScreenSize() {
        return "";
    }

    @Override
    public String getUserAgent() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    /**
     * Device identifiers such as OAID, IMEI and Android ID also come back empty, not null.
     */
    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getAndroidId() {
        return "";
    }

    /**
     * App key, app ID and channel are empty too, like every other getter here.
     */
    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getTimezone() {
        return "";
    }

    /**
     * The package name is likewise empty.
     */
    @Override
    public String getPackageName() {
        return "";
    }
}
