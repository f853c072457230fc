/*
 * Feed entry that opens the draw-play detail screen for its item. The constructor keeps the widget
 * params and builds one exposure tracker tied to the log channel. enterDetail() copies config
 * values and params into the activity's static fields, starts the activity, and then reports
 * position and exposure.
 */
package app.draw.feed.load;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import app.cleanup.AppContextHolder;
import app.cleanup.ViewExposureTracker;
import app.ad.config.AdConfigManager;
import app.feed.nativedata.FeedItemData;
import app.telemetry.model.ListingItem;
import app.dp.report.PositionReporter;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class DrawPlayEntry extends FeedItemData {

    public final DPWidgetUniversalParams params;
    public final ViewExposureTracker detailData;

    public DrawPlayEntry(ListingItem item, String channelForLog, DPWidgetUniversalParams params) {
        super(item, channelForLog);
        this.params = params;
        // The tracker is created once per entry, so every enterDetail() call reports through the
        // same instance.
        detailData = new ViewExposureTracker(null, channelForLog, NativeStringDecoder.decode(new byte[]{}, 137), null);
    }

    @Override
    public void enterDetail() {
        // With no detail, nothing is launched and neither report is sent.
        if (detail != null) {
            String s = AdConfigManager.getInstance().adConfig.statsReporter;
            String visibleStartTimes = AdConfigManager.getInstance().adConfig.visibleStartTimes;
            String mScene = params.mScene;
            IDPNewsListener mListener = params.mListener;
            IDPAdListener mAdListener = params.mAdListener;
            // the activity takes its launch arguments from static fields
            DPDrawPlayActivity.O0 = detail;
            DPDrawPlayActivity.oO0Oo000 = s;
            DPDrawPlayActivity.ooO0o00o = visibleStartTimes;
            DPDrawPlayActivity.OOOO = mScene;
            DPDrawPlayActivity.oOooO = 14;
            DPDrawPlayActivity.oO00oO0 = mListener;
            DPDrawPlayActivity.ooOOOOOo = mAdListener;
            TextHelper.startActivity(AppContextHolder.context, DPDrawPlayActivity.class, 268435456);
            // This report uses the same scene and position as the params given to the activity.
            PositionReporter.reportPositionEvent(Base64XorKt.decode(new byte[]{}, 103), params.mComponentPosition, params.mScene, detail, null);
            detailData.report(params.mScene);
        }
    }
}
