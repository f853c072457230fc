package analytics.startup;

import android.content.Context;

import java.util.HashMap;

/** The parameters a new user's requests also carry (the app puts them in). */
public final class AdBase {
    private static volatile AdBase instance;
    public final HashMap<String, String> extraParams = new HashMap<>();

    public static AdBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AdBase.class) {
                if (instance == null) {
                    instance = new AdBase();
                }
            }
        }
        return instance;
    }
}
