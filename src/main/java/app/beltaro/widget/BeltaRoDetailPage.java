/*
 * Wraps a listing item as feed item data. When the detail is entered, it opens DPDrawPlayActivity
 * with the configured app and code ids and the stored push params, reports a position event, then
 * reports the exposure for the params' scene. The params and the exposure tracker are fixed at
 * construction.
 */
package app.beltaro.widget;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.x.q.NativeStringDecoder;

import app.ad.config.AdConfigManager;
import app.feed.nativedata.FeedItemData;
import app.cleanup.ViewExposureTracker;
import app.dp.report.PositionReporter;
import app.telemetry.model.ListingItem;

public class BeltaRoDetailPage extends FeedItemData {
    public final ViewExposureTracker presenter;

    public final DPWidgetInnerPushParams params;

    public BeltaRoDetailPage(ListingItem item, String feedItemData, DPWidgetInnerPushParams params) {
        super(item, feedItemData);
        this.params = params;
        // Each page builds its own tracker from the feed item data string, and enterDetail reports
        // through it.
        this.presenter = new ViewExposureTracker(null, feedItemData, NativeStringDecoder.decodeString(new byte[]{}, 70), null);
    }

    @Override
    public void enterDetail() {
        // detail comes from FeedItemData; when it is null nothing is opened or reported.
        if (detail == null) return;
        DPDrawPlayActivity.oOoOOOOo(detail, AdConfigManager.getInstance().adConfig.appId, AdConfigManager.getInstance().adConfig.codeId, params.mScene, params.mListener, params.mAdListener);
        PositionReporter.reportPositionEvent(NativeStringDecoder.decodeString(new byte[]{}, 143), params.mComponentPosition, params.mScene, detail, null);
        presenter.report(params.mScene);
    }

}
