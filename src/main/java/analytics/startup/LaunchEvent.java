package analytics.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** The start of a session (a launch, or a resume after the session timed out). */
public class LaunchEvent extends BaseEvent {
    public boolean resumed;
    public int sessionState;
    public String sessionDetail;
    public int firstLaunch;
    public String parentId;

    @Override
    public String getTableName() {
        return "launch";
    }

    @Override
    public void attach(JSONObject json) throws JSONException {
        super.attach(json);
        json.put("resumed", resumed);
        json.put("first_launch", firstLaunch);
        json.put("parent_id", parentId);
    }

    @Override
    public BaseEvent fromJson(JSONObject json) {
        super.fromJson(json);
        resumed = json.optBoolean("resumed", false);
        firstLaunch = json.optInt("first_launch", 0);
        parentId = json.optString("parent_id", null);
        return this;
    }
}
