/*
 * Handles a click on a draw-feed item in two separate steps. When the holder reports a special
 * item with a current item, it builds an analytics event from the holder's analytics type, name
 * and extras, adds the item's group id, group source, content type and source name, and reports
 * it. It then passes the item's label value to DPBrowserActivity.oO000O0O.
 */
package ad.video.ui;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.x.q.NativeStringDecoder;

import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

/**
 * Reports a click event for the current item and passes the item's link value
 * to DPBrowserActivity. Only acts when the controller reports a special item.
 */
public class AdClickHandler implements View.OnClickListener {

    public final DrawItemHolder controller;

    public AdClickHandler(DrawItemHolder controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View target) {
        // The browser step below checks isSpecialItem again on its own, so the report and the
        // browser call are each gated independently.
        if (controller.isSpecialItem()) {
            ListingItem item = controller.currentItem;
            if (item != null) {
                // Event keys come from decoded strings, and the holder's analytics extras are
                // carried into every event built here.
                EventBuilder event = new EventBuilder(controller.analytics.type,
                        Base64XorKt.decodeText(new byte[]{}, 67),
                        controller.analytics.name, controller.analytics.extras);
                event.putLong(Base64XorKt.decodeText(new byte[]{}, 247), item.groupId);
                event.putInt(NativeStringDecoder.decodeString(new byte[]{}, 210), item.groupSource);
                event.putInt(Base64XorKt.decodeText(new byte[]{}, 28), item.contentType);
                event.putString(NativeStringDecoder.decodeString(new byte[]{}, 228), item.sourceName);
                event.report();
            }
        }

        if (controller.isSpecialItem() && controller.currentItem.labels != null) {
            // Only the labels' value is passed, and only when labels is non-null.
            DPBrowserActivity.oO000O0O(controller.currentItem.labels.value);
        }
    }
}
