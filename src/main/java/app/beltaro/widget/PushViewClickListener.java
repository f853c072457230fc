/*
 * On click, opens DPDrawPlayActivity for the view's item with the configured app and code ids and
 * the view's params. It then reports a position event, reports exposure when a tracker is set, and
 * finally stops any animation and hides the view.
 */
package app.beltaro.widget;

import android.view.View;

import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import app.ad.config.AdConfigManager;
import app.dp.report.PositionReporter;
import app.util.crypto.Base64XorKt;

public class PushViewClickListener implements View.OnClickListener {

    public final BeltaRoView view;

    public PushViewClickListener(BeltaRoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DPDrawPlayActivity.oOoOOOOo(view.item, AdConfigManager.getInstance().adConfig.appId, AdConfigManager.getInstance().adConfig.codeId, view.params.mScene, view.params.mListener, view.params.mAdListener);
        PositionReporter.reportPositionEvent(Base64XorKt.decodeText(new byte[]{}, 12), view.params.mComponentPosition, view.params.mScene, view.item, null);
        // presenter is the only one of the view's fields checked for null before use.
        if (view.presenter != null) {
            view.presenter.report(view.params.mScene);
        }
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
