/*
 * Adds one stored preference value to an outgoing JSON object as a collector step. appendToJson
 * reads the value from the settings' preference store through the shared reader and logs how long
 * the read took. It puts the value under a fixed key only when it is non-empty, and returns
 * whether anything was added.
 */
package analytics.startup;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import app.net.logging.facade.Log2;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefIdAppender extends BaseCollector {

    public final ConfigStore settings;

    public PrefIdAppender(ConfigStore settings) {
        super(true, false);
        this.settings = settings;
    }

    @Override
    public boolean appendToJson(JSONObject json) throws JSONException {
        SharedPreferences prefs = this.settings.configPrefs;
        String tag = DeviceIdHelper.TAG;
        // Elapsed realtime is monotonic, so the logged duration is not skewed by wall-clock
        // changes during the read.
        long time = SystemClock.elapsedRealtime();
        String val = PrefsReader.reader.readValue(prefs);
        Log2.LogFacade.errorThrowable(NativeStringDecoder.decodeString(new byte[]{}, 144), DeviceIdHelper
                .TAG + Base64XorKt.decodeText(new byte[]{}, 16) +
                (SystemClock.elapsedRealtime() - time) + NativeStringDecoder.decodeString(new byte[]{}, 11), null);
        // TextUtils.isEmpty treats null and "" alike, so a missing value leaves the JSON untouched
        // and returns false.
        if (!TextUtils.isEmpty(val)) {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 247), val);
            return true;
        }

        return false;
    }
}
