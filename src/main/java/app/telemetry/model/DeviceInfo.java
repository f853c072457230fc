package app.telemetry.model;

/**
 * The content SDK's start-up settings as read from its settings file: partner keys, app id and the ad code ids of
 * each feed. Field names follow the file's keys as the callers read them.
 */
public class DeviceInfo {
    /** The settings' own id (the site id the SDK registers under). */
    public String uptime;
    public String sessionId;
    public String deviceName;
    public String timezone;
    public String screenSize;
    public String model;
    public String osVersion;
    public String ipAddress;
    public String ssid;
    public String sdkVersion;
    public String region;
    public String network;
    public String memory;
    public String manufacturer;
    public String locale;
    public String kernel;
    public String hardware;
    public String extra;
    public String countryCode;
    public String carrier;
    public String brand;
    public String board;
    public String battery;

    public String appId;
    public String codeId;
    public String nativeCodeId;
    public String drawCodeId;
    public String statsReporter;
    public String visibleStartTimes;
    public String userAgent;
    public String storage;
    public String placement;
    public String language;
    public String label;
    public String id;
    public String cpu;
    public String bootTime;
    public String appVersion;
    public int retries = -1;

    @Override
    public String toString() {
        return "DeviceInfo{uptime='" + uptime + "', appId='" + appId + "', sessionId='" + sessionId + "'}";
    }
}
