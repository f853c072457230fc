package analytics.startup;

import android.content.SharedPreferences;

import com.x.q.NativeStringDecoder;

/** Reads the advertising id the engine's OAID listener stored. */
public final class PrefsReader {
    public static final PrefsReader reader = new PrefsReader();

    public String readValue(SharedPreferences prefs) {
        return prefs.getString(NativeStringDecoder.decode(new byte[]{}, 15), null);
    }
}
