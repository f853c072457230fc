/*
 * Binds a feed item to the same video layout as the full video holder, but sets only the duration
 * and the cover image. The cover URL is the frame title, falling back to the first comment's
 * summary. It loads at half the screen width and half the big-image height resource, with the
 * shared corner radius.
 */
package app.news.item.ui;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import app.ads.config2.AppSettings;
import app.adapter.holder.ItemViewHolder;
import app.cache.util.AppInfo;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;

public class NewsVideoSimpleHolder extends NewsItemBinder {
    public NewsVideoSimpleHolder(ListingItem model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public void bindItem(ItemViewHolder holder) {
        super.bindItem(holder);
        if (item == null) return;
        ListingItem feedItem = (ListingItem) item;
        // The duration comes from getDisplayWidth formatted by formatDuration, the same as in the
        // full video holder.
        holder.setText3(R.id.ttdp_news_tv_video_duration, AppInfo.formatDuration(feedItem.getDisplayWidth()));
        String imgUrl = null;
        if (feedItem.frame != null) {
            imgUrl = feedItem.frame.title;
        }
        // A null frame title falls through to the comments; with neither present, a null URL
        // reaches loadImage.
        if (imgUrl == null) {
            if (feedItem.comments != null && !feedItem.comments.isEmpty()) {
                imgUrl = feedItem.comments.get(0).summary;
            }
        }
        DPRoundImageView imageView = (DPRoundImageView) holder.findView(R.id.ttdp_news_video_image);
        imageView.setCornerRadius(AppSettings.getInstance().store.coverCornerRadius);
        // Metrics are initialized first so that screenWidth is set when it is halved.
        ScreenUtil.initScreenMetrics(AppContextHolder.appContext);
        int imgWidth = ScreenUtil.screenWidth / 2;
        // The size matches the big-image holder: for a 1080 px screen the width is 540 px and the
        // height is half the dimension resource.
        holder.loadImage(R.id.ttdp_news_video_image, imgUrl, imgWidth, AppContextHolder.appContext.getResources().getDimensionPixelSize(R.dimen.ttdp_news_big_image_height) / 2);
    }
}
