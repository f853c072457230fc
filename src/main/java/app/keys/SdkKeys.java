package app.keys;

/** The content SDK's keys, read by the video settings (VodManager.getDefaultKey). Nothing in the tree gives the default key. */
public final class SdkKeys {
    public static String defaultKey;

    private SdkKeys() {
    }
}
