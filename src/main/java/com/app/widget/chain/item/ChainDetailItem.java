/*
 * Wraps one listing item as native data for the text-chain widget, keeping the widget's params so
 * that opening the item can pass the configured code ids, scene and listeners to
 * DPDrawPlayActivity.oO000O0O and then report the event. ChainWidget creates one of these per
 * loaded item in getApiDatas, and the tracker built in the constructor is reused on each
 * enterDetail call.
 */
package com.app.widget.chain.item;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import app.util.crypto.Base64XorKt;
import app.feed.nativedata.FeedItemData;
import app.cleanup.ViewExposureTracker;
import app.ad.config.AdConfigManager;
import app.dp.report.PositionReporter;
import app.telemetry.model.ListingItem;

public class ChainDetailItem extends FeedItemData {
    public DPWidgetTextChainParams params;
    public final ViewExposureTracker detailHelper;

    public ChainDetailItem(ListingItem item, String keyString, DPWidgetTextChainParams params) {
        super(item, keyString);
        this.params = params;
        detailHelper = new ViewExposureTracker(null, keyString, Base64XorKt.decodeText(new byte[]{}, 57), null);
    }

    @Override
    public void enterDetail() {
        // Without a detail object there is nothing to open, so no screen is launched and neither
        // position nor exposure reporting runs.
        if (this.detail == null) {
            return;
        }

        DPDrawPlayActivity.oO000O0O(this.detail, AdConfigManager.getInstance().adConfig.drawCodeId,
                AdConfigManager.getInstance().adConfig.nativeCodeId, this.params.mScene,
                this.params.mListener, this.params.mAdListener);

        String eventName = Base64XorKt.decodeText(new byte[]{}, 39);
        PositionReporter.reportPositionEvent(eventName,
                this.params.mComponentPosition, this.params.mScene, this.detail, null);
        detailHelper.report(this.params.mScene);
    }
}
