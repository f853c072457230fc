package app.telemetry.model;

import org.json.JSONObject;

/** A feed item's detail as the detail API answers it: the item, the JSON it came in, and its picture ratio. */
public class ApiUsage extends ListingItem {
    public JSONObject payload;
    public float ratio;
}
