/*
 * A FrameLayout that inflates the push view layout into itself and holds, in public fields, the
 * item, push params, title and exposure tracker read by the click listener.
 */
package app.beltaro.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.R;

import app.cleanup.AppContextHolder;
import app.cleanup.ViewExposureTracker;
import app.telemetry.model.ListingItem;

public class BeltaRoView extends FrameLayout {
    public ViewExposureTracker presenter;
    public ListingItem item;
    public DPWidgetInnerPushParams params;
    public String title;

    public BeltaRoView(@NonNull Context context) {
        super(context);
        inflate(AppContextHolder.appContext, R.layout.ttdp_push_view, this);
    }
}
