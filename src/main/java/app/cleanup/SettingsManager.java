package app.cleanup;

/** The signed-in account's settings that requests and events carry. */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public String accountKey = "";
    public int version;
    private String token = "";
    private String accessToken = "";
    private String language = "";

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getLanguage() {
        return language;
    }
}
