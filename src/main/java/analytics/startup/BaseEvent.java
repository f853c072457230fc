package analytics.startup;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event of the event SDK: when it happened, the session it belongs to, and its place in that session. A subclass
 * says how it is written to its table and to an upload; the engine clones a registered prototype to read one back.
 */
public abstract class BaseEvent implements Cloneable {
    public long id;
    public long timestamp;
    public String tag = "";
    public long launchTime;
    public String userUniqueId;
    public String ssid;
    public String sessionId;
    public long eventIndex;
    public String abSdkVersion;
    public Object sdkConfig;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The event's type, the key its prototype is registered under. */
    public String getName() {
        return getTableName();
    }

    public abstract String getTableName();

    /** The columns of the event's table beside its row id: the event as JSON. */
    public List<String> getColumns() {
        List<String> columns = new ArrayList<>();
        columns.add("json TEXT");
        return columns;
    }

    public void fillValues(ContentValues values) {
        JSONObject json = toJsonObject();
        values.put("json", json == null ? null : json.toString());
    }

    public int readCursor(Cursor cursor) {
        id = cursor.getLong(0);
        try {
            fromJson(new JSONObject(cursor.getString(1)));
        } catch (JSONException e) {
            Logger2.log(getName(), e);
        }
        return 2;
    }

    /** Writes the common fields into [json]. */
    public void attach(JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("session_id", sessionId);
        json.put("event_index", eventIndex);
        json.put("user_unique_id", userUniqueId);
        json.put("ssid", ssid);
        json.put("ab_sdk_version", abSdkVersion);
    }

    public BaseEvent fromJson(JSONObject json) {
        timestamp = json.optLong("timestamp", 0L);
        sessionId = json.optString("session_id", null);
        eventIndex = json.optLong("event_index", 0L);
        userUniqueId = json.optString("user_unique_id", null);
        ssid = json.optString("ssid", null);
        abSdkVersion = json.optString("ab_sdk_version", null);
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        attach(json);
        return json;
    }

    public void onReported(JSONObject json) {
    }

    public String getIdString() {
        return String.valueOf(id);
    }

    /** The event as JSON, or null where it can't be written. */
    public JSONObject toJsonObject() {
        try {
            return toJson();
        } catch (JSONException e) {
            Logger2.log(getName(), e);
            return null;
        }
    }

    /** The event as it goes into an upload. */
    public JSONObject toPayload() {
        return toJsonObject();
    }

    @Override
    public BaseEvent clone() {
        try {
            return (BaseEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
