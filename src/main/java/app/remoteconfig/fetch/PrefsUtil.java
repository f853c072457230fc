/*
 * Static helpers over one shared-preferences file, plus a stream reader used for HTTP bodies. The
 * preferences handle is created on first use and then cached. The string getter and setter skip
 * null or empty keys instead of touching storage.
 */
package app.remoteconfig.fetch;

import android.content.Context;
import android.content.SharedPreferences;

import com.x.q.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util.crypto.Base64XorKt;

public class PrefsUtil {

    public static String logTag = Base64XorKt.decodeText(new byte[]{}, 88);

    public static SharedPreferences prefs;

    public static String getString(Context context, String key) {
        String value = null;
        if (key != null && !key.isEmpty()) {
            SharedPreferences prefs = getPrefs(context);
            // A missing key comes back as an empty string; only a null or empty key yields null.
            value = prefs.getString(key, "");
        }
        return value;
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i;
        byte[] buffer = new byte[1024];
        while ((i = in.read(buffer)) != -1) {
            baos.write(buffer, 0, i);
        }
        in.close();
        // Decodes with the platform default charset, after the stream has been drained and closed.
        String result = baos.toString();
        baos.close();
        return result;
    }

    public static void putString(Context context, String key, String value) {
        // Empty values are ignored, so an empty string never overwrites a stored one.
        if (key != null && !key.isEmpty() && value != null && !value.isEmpty()) {
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        // Built from the first context passed in; contexts passed on later calls are not used.
        if (prefs == null) {
            prefs = context.getSharedPreferences(NativeStringDecoder.decodeString(new byte[]{}, 30), Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
