/*
 * Renders locked ListingItem rows of the related-news list as video entries and treats a payload
 * bind as opening that item. A full bind fills the title, source, duration, comment count,
 * read-state colour and cover image. A payload bind builds a NewsItemData from the callback's
 * current item, hands it to DPNewsDetailActivity.oO000O0O, notifies the callback and any listener,
 * then marks the item read. Read state lives in two places, the item's loaded flag and FlagStore2
 * keyed by endTime, and the full bind checks both.
 */
package app.news.related;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import app.cache.util.AppInfo;
import app.cache.util.FlagStore2;
import app.news.item.ui.NewsEventReporter;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

import java.util.HashMap;

public class RelatedVideoDelegate extends AdapterDelegate {

    public RelatedNewsAdapter.RelatedNewsCallback callback;

    @Override
    public Object getViewType() {
        return R.layout.ttdp_item_news_related_video;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        ListingItem listingItem = null;
        if (item instanceof ListingItem) {
            listingItem = (ListingItem) item;
        }
        // Only ListingItem entries with locked set are claimed here; unlocked items and other
        // types are not.
        return listingItem != null && listingItem.locked;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object item, int position) {
        if (holder == null) {
            return;
        }
        if (item instanceof ListingItem) {
            ListingItem newsItem = (ListingItem) item;
            holder.setText4(R.id.ttdp_news_title, newsItem.mimeType);
            holder.setText4(
                    R.id.ttdp_news_source, AppInfo.truncateText(newsItem.language, 12));
            holder.setText4(
                    R.id.ttdp_news_tv_video_duration, AppInfo.formatDuration(newsItem.getDisplayWidth()));

            int count = newsItem.columnIndex;
            String unit = "";
            // Counts of 10000 or more are shown in units of ten thousand using integer division,
            // followed by a suffix from the decoder. For example, 25800 becomes 2 plus the suffix,
            // while 9999 is shown as 9999.
            if (newsItem.columnIndex >= 10000) {
                count = newsItem.columnIndex / 10000;
                unit = Base64XorKt.decodeText(new byte[]{}, 0xA7);
            }
            holder.setText4(R.id.ttdp_news_comment_count, count + unit);

            // An item shows the read colour if it was opened in this list (loaded) or if its
            // endTime was stored in FlagStore2 earlier, so the colour survives rebinding a fresh
            // ListingItem.
            if (newsItem.loaded || FlagStore2.getInstance().isBlocked(newsItem.endTime)) {
                holder.setTextColor3(
                        R.id.ttdp_news_title,
                        AppContextHolder.appContext
                                .getResources()
                                .getColor(R.color.ttdp_news_source_text_color));
            } else {
                holder.setTextColor3(
                        R.id.ttdp_news_title,
                        AppContextHolder.appContext
                                .getResources()
                                .getColor(R.color.ttdp_news_title_text_color));
            }

            String imageUrl = null;
            if (newsItem.frame != null) {
                imageUrl = newsItem.frame.title;
            }
            // The cover falls back to the summary of the first comments entry only when frame
            // gives no URL. The loop stops after one element, and imageUrl can still end up null.
            if (imageUrl == null && newsItem.comments != null && !newsItem.comments.isEmpty()) {
                //noinspection ConstantConditions
                for (ListingItem image : newsItem.comments) {
                    imageUrl = image.summary;
                    break;
                }
            }
            // Both requested image dimensions are half of their dimension resources; for example,
            // a 200px width resource requests 100px.
            final int imageWidth =
                    AppContextHolder.appContext
                            .getResources()
                            .getDimensionPixelSize(R.dimen.ttdp_news_small_image_width)
                            / 2;
            final int imageHeight =
                    AppContextHolder.appContext
                            .getResources()
                            .getDimensionPixelSize(R.dimen.ttdp_news_three_image_height)
                            / 2;
            holder.loadImage(R.id.ttdp_news_video_image, imageUrl, imageWidth, imageHeight);
        }
    }

    @Override
    public void onBindPayload(BaseViewHolder2 holder, Object object, int position) {
        if (holder == null) {
            return;
        }
        if (object instanceof ListingItem) {
            ListingItem newsItem = (ListingItem) object;
            NewsItemData itemData = new NewsItemData();
            // callback must be set, and its getNewsItem must return non-null, before a payload
            // bind, since both are dereferenced here without checks.
            long lastUpdate = callback.getLastUpdate();
            itemData.hasLoaded = true;
            itemData.lastUpdate = lastUpdate;
            itemData.sourceId = callback.getNewsItem().sourceId;
            itemData.startTime = callback.getStartTime();
            itemData.itemDetail = newsItem;
            itemData.params = callback.getNewsItem().params;
            // The detail screen is started before the callback and listener are notified. The map
            // below is built only when the current item has params with a non-null mListener.
            DPNewsDetailActivity.oO000O0O(itemData);

            callback.onClicked();
            if (callback.getNewsItem().params != null
                    && callback.getNewsItem().params.mListener != null) {
                HashMap<String, Object> map = new HashMap<>();
                // Map keys come from decoder calls. Values are taken from the clicked item, plus
                // the current item's sourceId and the label NewsEventReporter resolves for it.
                map.put(Base64XorKt.decodeText(new byte[]{}, 0xD0), newsItem.endTime);
                map.put(NativeStringDecoder.decodeString(new byte[]{}, 0x86), callback.getNewsItem().sourceId);
                map.put(
                        NativeStringDecoder.decodeString(new byte[]{}, 0xE0),
                        NewsEventReporter.resolveLabel(callback.getNewsItem().sourceId, true));
                map.put(
                        NativeStringDecoder.decodeString(new byte[]{}, 0x77),
                        newsItem.locked
                                ? NativeStringDecoder.decodeString(new byte[]{}, 0xF2)
                                : Base64XorKt.decodeText(new byte[]{}, 0x34));
                map.put(NativeStringDecoder.decodeString(new byte[]{}, 0x2F), newsItem.mimeType);
                TextHelper.putHolderValueCopy(
                        newsItem, map, NativeStringDecoder.decodeString(new byte[]{}, 0x84));
                TextHelper.putHolderSecondaryCopy(
                        newsItem, map, NativeStringDecoder.decodeString(new byte[]{}, 0x90));
                map.put(NativeStringDecoder.decodeString(new byte[]{}, 0x59), newsItem.retryCount);
                if (newsItem.meta != null) {
                    // The meta entry is added only when meta is present, so a listener can receive
                    // a map without that key.
                    map.put(NativeStringDecoder.decodeString(new byte[]{}, 0x8C), newsItem.meta.value);
                }
                map.put(Base64XorKt.decodeText(new byte[]{}, 0x04), newsItem.active);
                map.put(Base64XorKt.decodeText(new byte[]{}, 0x44), newsItem.comments);
                callback.getNewsItem().params.mListener.onDPRelatedNewsClick(map);
            }

            // Marking read happens after notification. loaded updates this item, the colour change
            // updates the visible row at once, and the FlagStore2 record makes later full binds
            // keep the read colour.
            newsItem.loaded = true;
            holder.setTextColor3(
                    R.id.ttdp_news_title,
                    AppContextHolder.appContext
                            .getResources()
                            .getColor(R.color.ttdp_news_source_text_color));
            FlagStore2.getInstance().setBlocked(newsItem.endTime);
        }
    }
}
