package app.sdk.core.dp.internal.config;

/**
 * The content SDK's config holder: one per process, made before the SDK's config file is loaded.
 */
public final class ConfigManager {
    private static volatile ConfigManager instance;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }
}
