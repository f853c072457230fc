/*
 * Handles a click on a native ad row by reporting an analytics event, logging the cache key's
 * version, then resetting the holder and rebinding the same row. The event is built from the
 * holder's cache key and listing item. Holder, row and position are fixed at construction, so a
 * listener rebinds and reports only the row it was created for.
 */
package ad.video.ui;

import android.view.View;

import app.analytics.event2.EventBuilder;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import ad.cache.NativeAd;
import app.cache.util.Logger2;
import app.telemetry.model.ListingItem;
import app.util.crypto.text.codec.EncodedStrings;
import com.x.q.NativeStringDecoder;

import java.util.Map;

public class ItemClickListener implements View.OnClickListener {
    public final AdViewHolder2 holder;
    public final NativeAd row;
    public final int position;

    public ItemClickListener(AdViewHolder2 holder, NativeAd row, int position) {
        this.holder = holder;
        this.row = row;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventReporter eventReporter = EventReporter.getInstance();
        CacheKey key = holder.key;
        ListingItem item = holder.item;
        String page = eventReporter.getPage(key);
        String action = EncodedStrings.decode(new byte[]{}, 5);
        String source = eventReporter.getSource(key);
        // Extras are null when the holder has no key; the builder receives that null directly.
        Map map = key == null ? null : key.extras;
        EventBuilder b = new EventBuilder(page, action, source, map);
        b.putString(NativeStringDecoder.decode(new byte[]{}, 148), eventReporter.getName(key));
        // Missing item fields are sent as empty strings rather than omitted.
        b.putString(NativeStringDecoder.decode(new byte[]{}, 64), item != null ? item.author : "");
        b.putString(EncodedStrings.decode(new byte[]{}, 120), item != null ? item.name : "");
        b.putString(EncodedStrings.decode(new byte[]{}, 237), item != null ? item.summary : "");

        b.report();

        Logger2.trace(EncodedStrings.decode(new byte[]{}, 113) + (key == null ? null : key.version));
        // Reset the holder's state and rebind the clicked row
        holder.loading = false;
        // Loading is cleared and the action view hidden before the presenter is reinitialised, so
        // the rebind starts from a non-loading state.
        holder.actionView.setVisibility(View.GONE);
        holder.initPresenter();
        holder.reset();
        holder.bind(row);
        // Notification comes only after rebinding, passing the constructor's position unchanged.
        holder.notifyClick(true, row, position);

    }
}
