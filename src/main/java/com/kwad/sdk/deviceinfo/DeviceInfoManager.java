/*
 * A single shared instance that hands each device or app getter on to a static provider installed
 * through setProvider. Until a provider is set, each getter returns a JSON string from
 * toJsonString with success false, empty content and code 2. The provider is static, so one
 * setProvider call changes the results for every caller of the instance.
 */
package com.kwad.sdk.deviceinfo;

import java.util.HashMap;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class DeviceInfoManager implements DeviceInfo {
    /**
     * Replaced by each setProvider call. Passing null brings back the fallback JSON from emptyJson
     * for every getter.
     */
    private static DeviceInfoProvider provider;
    private static volatile DeviceInfoManager instance;
    private DeviceInfoManager() {
    }

    /**
     * The method is synchronized on the class and also checks again inside a block on the same
     * lock. The first call creates the instance and each later call returns that same object.
     */
    public static synchronized DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }

        return instance;
    }

    /**
     * Every getter returns this value while provider is null: a JSON object whose three decoded
     * keys hold the strings "false", "" and "2".
     */
    private static String emptyJson() {
        return toJsonString(false, "", 2);
    }

    public static void setProvider(DeviceInfoProvider provider) {
        DeviceInfoManager.provider = provider;
    }

    @Override
    public final String getImei() {
        // This getter and each one after it returns the provider's value as it is, with no
        // wrapping by toJsonString. The JSON form appears only in the fallback case.
        return provider != null ? provider.getImei() : emptyJson();
    }

    @Override
    public final String getAndroidId() {
        return provider != null ? provider.getAndroidId() : emptyJson();
    }

    @Override
    public final String getSerialNumber() {
        return provider != null ? provider.getSerialNumber() : emptyJson();
    }

    @Override
    public final String getBrand() {
        return provider != null ? provider.getBrand() : emptyJson();
    }

    @Override
    public final String getModel() {
        return provider != null ? provider.getModel() : emptyJson();
    }

    @Override
    public final String getOsVersion() {
        return provider != null ? provider.getOsVersion() : emptyJson();
    }

    @Override
    public final String getNetworkType() {
        return provider != null ? provider.getNetworkType() : emptyJson();
    }

    @Override
    public final String getMacAddress() {
        return provider != null ? provider.getMacAddress() : emptyJson();
    }

    @Override
    public final String getBssid() {
        return provider != null ? provider.getBssid() : emptyJson();
    }

    @Override
    public final String getLanguage() {
        return provider != null ? provider.getLanguage() : emptyJson();
    }

    @Override
    public final String getTimeZone() {
        return provider != null ? provider.getTimeZone() : emptyJson();
    }

    @Override
    public final String getScreenSize() {
        return provider != null ? provider.getScreenSize() : emptyJson();
    }

    @Override
    public final String getAppId() {
        return provider != null ? provider.getAppId() : emptyJson();
    }

    @Override
    public final String getDeviceId() {
        return provider != null ? provider.getDeviceId() : emptyJson();
    }

    @Override
    public final String getIccId() {
        return provider != null ? provider.getIccId() : emptyJson();
    }

    @Override
    public final String getIp() {
        return provider != null ? provider.getIp() : emptyJson();
    }

    @Override
    public final String getLocation() {
        return provider != null ? provider.getLocation() : emptyJson();
    }

    @Override
    public final String getOaid() {
        return provider != null ? provider.getOaid() : emptyJson();
    }

    @Override
    public final String getSdkVersion() {
        return provider != null ? provider.getSdkVersion() : emptyJson();
    }

    /**
     * String.valueOf turns success and code into strings, so a code of 2 comes out as "2" and
     * success false as "false". Content is stored unchanged. Because the map is a HashMap, the
     * order of keys in the output text is not fixed.
     */
    public static String toJsonString(boolean success, Object content, int code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Base64XorKt.decodeText(new byte[]{}, 134), String.valueOf(success));
        map.put(Base64XorKt.decodeText(new byte[]{}, 32), content);
        map.put(Base64XorKt.decodeText(new byte[]{}, 233), String.valueOf(code));
        return new JSONObject(map).toString();
    }
}
