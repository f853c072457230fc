package analytics.startup;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON copies of the event engine (an upload's header is a copy, so later changes stay out of it). */
public final class IoUtils {
    private IoUtils() {
    }

    /** A copy of [source], or null where there is none. */
    public static JSONObject readJson(JSONObject source) {
        if (source == null) {
            return null;
        }
        JSONObject copy = new JSONObject();
        try {
            copy(copy, source);
        } catch (JSONException e) {
            Logger2.log(source.toString(), e);
        }
        return copy;
    }

    /** Puts each of [source]'s values into [target]. */
    public static void copy(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.opt(key));
        }
    }
}
