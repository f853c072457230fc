package analytics.startup;

import org.json.JSONObject;

/** The extra parameters every upload pack carries (none until the app sets some). */
public final class ReportParams {
    public static volatile JSONObject params = new JSONObject();

    private ReportParams() {
    }
}
