package analytics.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** An event the app tracks by category, label and value. */
public class CustomEvent extends BaseEvent {
    public String category;
    public String label;
    public String value;

    @Override
    public String getTableName() {
        return "event";
    }

    @Override
    public void attach(JSONObject json) throws JSONException {
        super.attach(json);
        json.put("category", category);
        json.put("label", label);
        json.put("value", value);
    }

    @Override
    public BaseEvent fromJson(JSONObject json) {
        super.fromJson(json);
        category = json.optString("category", null);
        label = json.optString("label", null);
        value = json.optString("value", null);
        return this;
    }
}
