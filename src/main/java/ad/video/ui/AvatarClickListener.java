/*
 * Handles a click on an author avatar by reporting analytics, opening the author page and
 * notifying an optional external listener. All reporting reads the holder's current state
 * (currentItem, analytics, type, layoutType) at click time. The constructor's item is used only to
 * open the author page. The steps run in a fixed order: an optional first event for special items,
 * then navigation, then the listener callback with a parameter map, then a second, richer event.
 */
package ad.video.ui;

import android.view.View;

import com.x.q.NativeStringDecoder;

import java.util.HashMap;

import app.text.builder.TextHelper;
import app.common.text.codec.StringCodec;
import app.analytics.event2.EventBuilder;
import app.telemetry.model.ListingItem;
import app.dp.report.ReportMessages;

public class AvatarClickListener implements View.OnClickListener {
    /**
     * Shared with the view; its fields are read on every click, so a click reflects whatever item
     * the holder shows at that moment.
     */
    public final DrawItemHolder holder;
    /**
     * Passed only to openAuthorPage; both events use holder.currentItem instead.
     */
    public final ListingItem item;

    public AvatarClickListener(DrawItemHolder holder, ListingItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The first event needs both a special item and a non-null currentItem; if either is
        // missing it is skipped, but navigation below still runs.
        if (holder.isSpecialItem()) {
            RequestParams analytics = holder.analytics;
            ListingItem currentItem = holder.currentItem;
            if (currentItem != null) {
                EventBuilder event = new EventBuilder(analytics.type,
                        StringCodec.decode(new byte[]{}, 76), analytics.name, analytics.extras);
                event.putString(NativeStringDecoder.decodeString(new byte[]{}, 172), currentItem.requestId);
                event.putLong(NativeStringDecoder.decodeString(new byte[]{}, 214), currentItem.endTime);
                event.putLong(StringCodec.decode(new byte[]{}, 208), currentItem.itemId);
                event.putInt(NativeStringDecoder.decodeString(new byte[]{}, 215), currentItem.position);
                event.report();
            }
        }

        // Runs on every click whatever the holder's state, and before the listener is called and
        // the second event is sent.
        sdk.dp.core.impl.module.draw.AdViewModel.openAuthorPage(holder, v, item);

        // All three checks are needed because the map reads holder.currentItem; without a listener
        // no map is built or logged.
        if (holder.drawParams != null && holder.drawParams.mListener != null && holder.currentItem != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 101), holder.currentItem.endTime);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 200), ReportMessages.getMessage(holder.type, holder.layoutType));
            holder.drawParams.mListener.onDPClickAvatar(params);
            // The map is logged only after the listener callback has run.
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 105);
            StringBuilder builder = new StringBuilder();
            TextHelper.logMapError(new byte[]{}, 120, builder, params, tag, null);
        }

        RequestParams analytics = holder.analytics;
        ListingItem currentItem = holder.currentItem;
        int type = holder.type;
        int layoutType = holder.layoutType;
        // This event needs only a non-null currentItem, so a special item yields two events per
        // click.
        if (currentItem != null) {
            String message = ReportMessages.getMessage(type, layoutType);
            String itemParam = ReportMessages.getItemParam(currentItem, type, layoutType);
            String pageParam = ReportMessages.getPageParam(type, layoutType);
            EventBuilder event = new EventBuilder(analytics.type,
                    StringCodec.decode(new byte[]{}, 43), analytics.name, analytics.extras);
            event.putString(StringCodec.decode(new byte[]{}, 208), currentItem.requestId);
            event.putLong(NativeStringDecoder.decodeString(new byte[]{}, 56), currentItem.endTime);
            event.putLong(StringCodec.decode(new byte[]{}, 47), currentItem.itemId);
            event.putInt(NativeStringDecoder.decodeString(new byte[]{}, 248), currentItem.position);
            event.putString(NativeStringDecoder.decodeString(new byte[]{}, 133), itemParam);
            event.putString(NativeStringDecoder.decodeString(new byte[]{}, 74), message);
            event.putString(NativeStringDecoder.decodeString(new byte[]{}, 181),
                    StringCodec.decode(new byte[]{}, 213));
            event.putString(StringCodec.decode(new byte[]{}, 210), pageParam);
            event.putString(StringCodec.decode(new byte[]{}, 226), ReportMessages.getTypeParam(type));
            // Unlike the first event, this one is handed to TextHelper together with the holder
            // type instead of calling report directly.
            TextHelper.sendEvent(type, event, NativeStringDecoder.decodeString(new byte[]{}, 73));
        }
    }
}
