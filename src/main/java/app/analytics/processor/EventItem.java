package app.analytics.processor;

import org.json.JSONObject;

/** Adds its own fields to an event's parameters before the event is sent. */
public interface EventItem {
    JSONObject enrich(JSONObject json);
}
