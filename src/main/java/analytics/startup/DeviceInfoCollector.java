/*
 * Fills a JSON object with device fields. These are several constant key/value pairs, the OS
 * release and SDK level, and the model, brand, manufacturer and CPU ABI read from
 * android.os.Build. Keys and constant values come from StringCodec and StringDecoder.
 */
package analytics.startup;

import android.annotation.SuppressLint;
import android.os.Build;

import analytics.text.codec.core.StringCodec;
import com.x.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector extends BaseCollector {
    public DeviceInfoCollector() {
        super(true, false);
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public boolean appendToJson(JSONObject json) throws JSONException {
        json.put(StringCodec.decode(new byte[]{}, 129), StringCodec.decode(new byte[]{}, 193));
        json.put(StringDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 184));
        json.put(StringCodec.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 43));
        // Build fields are read at call time. Build.CPU_ABI reports only the primary ABI.
        String osVersion = Build.VERSION.RELEASE;
        json.put(StringCodec.decode(new byte[]{}, 40), osVersion);
        int osVersionCode = Build.VERSION.SDK_INT;
        json.put(StringDecoder.decode(new byte[]{}, 51), osVersionCode);
        String model = Build.MODEL;
        json.put(StringCodec.decode(new byte[]{}, 51), model);
        String brand = Build.BRAND;
        json.put(StringCodec.decode(new byte[]{}, 11), brand);
        String manufacturer = Build.MANUFACTURER;
        json.put(StringCodec.decode(new byte[]{}, 40), manufacturer);
        json.put(StringDecoder.decode(new byte[]{}, 141), Build.CPU_ABI);
        json.put(StringDecoder.decode(new byte[]{}, 171), 29);
        json.put(StringCodec.decode(new byte[]{}, 220), StringCodec.decode(new byte[]{}, 100));
        return true;
    }
}
