package app.telemetry.model;

import org.json.JSONObject;

/**
 * A feed item's detail as its detail request answers it: the item (by name) with the answer's JSON and ratio. It
 * takes the place of the item's detail in the feed and on the news page.
 */
public class ApiUsage extends ListingItem {
    public JSONObject payload;
    public float ratio;
}
