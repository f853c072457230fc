package app.cache.util;

/**
 * Whether the vendor system class the toast and web-view workarounds look for is on the device.
 * The class is named nowhere in the tree; this device has none.
 */
public final class DeviceProbe {
    private DeviceProbe() {
    }

    public static boolean isClassAvailable() {
        return false;
    }
}
