/*
 * Collector that adds the SIM's country code, as reported by the TelephonyManager, to a JSON
 * object.
 */
package analytics.startup;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.text.decode.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SimCountryCollector extends BaseCollector {
    public final Context appContext;

    public SimCountryCollector(Context context) {
        super(true, false);
        this.appContext = context;
    }

    @Override
    public boolean appendToJson(JSONObject object) throws JSONException {
        // The system service is cast to TelephonyManager, and the method returns true whatever
        // value the SIM reports.
        String simCountryIso = ((TelephonyManager) this.appContext.getSystemService(StringDecoder.decode(new byte[]{}, 85))).getSimCountryIso();
        JsonUtils.put(object, StringDecoder.decode(new byte[]{}, 51), simCountryIso);
        return true;
    }
}
