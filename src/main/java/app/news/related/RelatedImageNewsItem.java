/*
 * Binds related-gallery news rows and runs their click flow. onBindViewHolder fills the title,
 * source, comment count and a cover image taken from the first entry of comments, and greys the
 * title once the item is marked read. onBindPayload builds a NewsItemData from the shared
 * newsController state, opens the detail screen, reports the click to an optional listener, then
 * marks the item read both on the model and in FlagStore2. isForViewType claims only unlocked
 * ListingItem entries.
 */
package app.news.related;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.x.q.NativeStringDecoder;

import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import app.telemetry.model.ListingItem;
import app.cleanup.AppContextHolder;
import app.cache.util.AppInfo;
import app.cache.util.FlagStore2;
import app.news.item.ui.NewsEventReporter;

import java.util.HashMap;
import java.util.List;

/**
 * 相关图集新闻 Item
 */
public class RelatedImageNewsItem extends AdapterDelegate {
    /**
     * Must be assigned before onBindPayload runs, since it is dereferenced without a null check;
     * it supplies the timing values, the parent news item and the onClicked notification.
     */
    public RelatedNewsAdapter.RelatedNewsCallback newsController;

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object item, int position) {
        if (holder == null || !(item instanceof ListingItem)) {
            return;
        }
        final ListingItem itemModel = (ListingItem) item;
        holder.setText4(R.id.ttdp_news_title, itemModel.mimeType);
        // The source text is shortened through AppInfo.truncateText with a limit of 12.
        holder.setText4(R.id.ttdp_news_source, AppInfo.truncateText(itemModel.language, 12));
        holder.setText4(R.id.ttdp_news_comment_count, itemModel.pageCount + "");
        // The grey colour applies if either the in-memory loaded flag is set or FlagStore2 has
        // recorded this item's endTime, which the click flow also uses as the news id.
        if (itemModel.loaded || FlagStore2.getInstance().isBlocked(itemModel.endTime)) {
            holder.setTextColor3(R.id.ttdp_news_title,
                    AppContextHolder.appContext.getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor3(R.id.ttdp_news_title,
                    AppContextHolder.appContext.getResources().getColor(R.color.ttdp_news_title_text_color));
        }
        List<ListingItem> images = itemModel.comments;
        // Yields null when comments is missing or empty; that null is still passed on to
        // loadImage.
        String coverImage = images != null && !images.isEmpty() ? images.get(0).summary : null;
        // Requests half of each dimension, so a 200px width dimen gives a 100px request.
        holder.loadImage(R.id.ttdp_news_small_image, coverImage,
                AppContextHolder.appContext.getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
                AppContextHolder.appContext.getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2
        );
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        ListingItem itemModel = item instanceof ListingItem ? (ListingItem) item : null;
        if (itemModel != null) {
            // Locked items return false here, leaving them to another delegate.
            return !itemModel.locked;
        }
        return false;
    }

    @Override
    public void onBindPayload(BaseViewHolder2 holder, Object item, int position) {
        if (holder == null || !(item instanceof ListingItem)) {
            return;
        }
        final ListingItem itemModel = (ListingItem) item;
        //点击当前新闻，进入新闻详情页
        NewsItemData dpNewsBean = new NewsItemData();
        // The controller's last update time is read once, so the same value goes into the bean as
        // was current at click time.
        final long currentTime = newsController.getLastUpdate();
        dpNewsBean.hasLoaded = true;
        dpNewsBean.lastUpdate = currentTime;
        dpNewsBean.sourceId = newsController.getNewsItem().sourceId;
        dpNewsBean.startTime = newsController.getStartTime();
        dpNewsBean.itemDetail = itemModel;
        dpNewsBean.params = newsController.getNewsItem().params;
        // The detail screen is opened before the listener report and before the read marking
        // below.
        DPNewsDetailActivity.oO000O0O(dpNewsBean);
        newsController.onClicked();
        // The report runs only when both params and its listener exist; a new map is built for
        // every click.
        if (newsController.getNewsItem().params != null && newsController.getNewsItem().params.mListener != null) {
            HashMap<String, Object> rDNewsListItem = new HashMap<>();
            long newsId = itemModel.endTime;
            rDNewsListItem.put(Base64XorKt.decodeText(new byte[]{}, 74), newsId);
            rDNewsListItem.put(NativeStringDecoder.decodeString(new byte[]{}, 83), newsController.getNewsItem().sourceId);
            String sourceName = NewsEventReporter.resolveLabel(newsController.getNewsItem().sourceId, true);
            rDNewsListItem.put(NativeStringDecoder.decodeString(new byte[]{}, 146), sourceName);
            rDNewsListItem.put(NativeStringDecoder.decodeString(new byte[]{}, 30), itemModel.locked ? NativeStringDecoder.decodeString(new byte[]{}, 201) : Base64XorKt.decodeText(new byte[]{}, 156));
            rDNewsListItem.put(Base64XorKt.decodeText(new byte[]{}, 66), itemModel.mimeType);
            TextHelper.putHolderValueCopy(itemModel, rDNewsListItem, Base64XorKt.decodeText(new byte[]{}, 234));
            TextHelper.putHolderSecondaryCopy(itemModel, rDNewsListItem, NativeStringDecoder.decodeString(new byte[]{}, 86));
            rDNewsListItem.put(Base64XorKt.decodeText(new byte[]{}, 192), itemModel.retryCount);
            // When meta is null this key is left out of the map entirely.
            if (itemModel.meta != null) {
                rDNewsListItem.put(Base64XorKt.decodeText(new byte[]{}, 225), itemModel.meta.name);
            }
            rDNewsListItem.put(Base64XorKt.decodeText(new byte[]{}, 72), itemModel.active);
            rDNewsListItem.put(Base64XorKt.decodeText(new byte[]{}, 123), itemModel.comments);
            newsController.getNewsItem().params.mListener.onDPRelatedNewsClick(rDNewsListItem);
        }

        //点击置灰效果
        itemModel.loaded = true;
        holder.setTextColor3(R.id.ttdp_news_title,
                AppContextHolder.appContext.getResources().getColor(R.color.ttdp_news_source_text_color));
        FlagStore2.getInstance().setBlocked(itemModel.endTime);
    }

    @Override
    public Object getViewType() {
        // The layout resource id doubles as this delegate's view type key.
        return R.layout.ttdp_item_news_related_image;
    }
}
