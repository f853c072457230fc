package analytics.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** One part of the event SDK's header: each collector adds its fields to the header JSON. */
public abstract class BaseCollector {
    public BaseCollector(boolean required, boolean background) {
    }

    /** Adds this collector's fields to {@code json}; false when it had nothing to add. */
    public abstract boolean appendToJson(JSONObject json) throws JSONException;
}
