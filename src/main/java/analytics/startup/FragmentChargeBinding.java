package analytics.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** A named event (the engine's v3 event): its name and how long it lasted. */
public class FragmentChargeBinding extends BaseEvent {
    public String eventName;
    public long duration;

    @Override
    public String getTableName() {
        return "eventv3";
    }

    @Override
    public void attach(JSONObject json) throws JSONException {
        super.attach(json);
        json.put("event", eventName);
        json.put("duration", duration);
    }

    @Override
    public BaseEvent fromJson(JSONObject json) {
        super.fromJson(json);
        eventName = json.optString("event", null);
        duration = json.optLong("duration", 0L);
        return this;
    }
}
