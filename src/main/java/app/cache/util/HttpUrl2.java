package app.cache.util;

/** The alias value last saved to the SDK's preferences (SaveValueTask keeps it current) and the switch it reads. */
public final class HttpUrl2 {

    public static volatile boolean enabled;
    public static volatile String savedValue;

    private HttpUrl2() {
    }
}
