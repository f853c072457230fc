/*
 * Implements DPReportActivity.ooOoOooo and keeps the ReportHost passed at construction.
 */
package ad.video.ui;

import com.bytedance.sdk.dp.act.DPReportActivity;

public class ReportCallback implements DPReportActivity.ooOoOooo {

    /**
     * Set once by the constructor; never reassigned.
     */
    public final ReportHost host;

    public ReportCallback(ReportHost host) {
        this.host = host;
    }
}
