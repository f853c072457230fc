package analytics.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the event SDK. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static void put(JSONObject object, String key, Object value) throws JSONException {
        object.put(key, value);
    }
}
