package analytics.startup;

import org.json.JSONException;
import org.json.JSONObject;

/** A page event: a page shown (duration -1, it resumes) or left (how long it was shown). */
public class SessionEvent extends BaseEvent {
    public String pageName = "";
    public String referrer;
    public long duration = -1L;

    /** The page is being shown; a left page carries its duration. */
    public boolean isResume() {
        return duration == -1L;
    }

    /** A page shown starts (or keeps) the app's foreground session. */
    public boolean isBoot() {
        return isResume();
    }

    @Override
    public String getTableName() {
        return "page";
    }

    @Override
    public void attach(JSONObject json) throws JSONException {
        super.attach(json);
        json.put("page", pageName);
        json.put("referrer", referrer);
        json.put("duration", duration);
    }

    @Override
    public BaseEvent fromJson(JSONObject json) {
        super.fromJson(json);
        pageName = json.optString("page", "");
        referrer = json.optString("referrer", null);
        duration = json.optLong("duration", -1L);
        return this;
    }
}
