package analytics.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** A named event with a JSON payload (the profile events the uploader stores). */
public class EventData extends FragmentChargeBinding {
    public String payload;

    public EventData(String eventName, String payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public void attach(JSONObject json) throws JSONException {
        super.attach(json);
        json.put("params", payload);
    }
}
