/*
 * Binds a feed item to the video news layout. After the base binding it sets a fixed caption as
 * the title when the mime type is empty. It then builds a source line from two decoded prefixes
 * plus a subtitle cut to 12 characters, and shows a formatted duration. The cover URL is the
 * frame's title, or else the first comment's summary. The cover loads through an image request
 * whose scaling, corners and background follow the shared display mode.
 */
package app.news.item.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.x.q.NativeStringDecoder;

import app.ads.config2.AppSettings;
import app.adapter.holder.ItemViewHolder;
import app.cache.util.AppInfo;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

public class NewsVideoHolder extends NewsItemBinder {
    public NewsVideoHolder(ListingItem model) {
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
        // When the mime type is null or empty, a fixed video caption is written into the title
        // view.
        if (TextUtils.isEmpty(feedItem.mimeType)) {
            holder.setText3(R.id.ttdp_news_title, AppContextHolder.appContext.getString(R.string.ttdp_news_draw_video_text));
        }
        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 142));
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 6));
        if (feedItem.meta != null) {
            if (!TextUtils.isEmpty(feedItem.meta.subtitle)) {
                // truncateText shortens the subtitle with a limit of 12; if meta or the subtitle
                // is missing, the source line holds only the two prefixes.
                sb.append(AppInfo.truncateText(feedItem.meta.subtitle, 12));
            }
        }
        holder.setText3(R.id.ttdp_news_source, sb.toString());
        // The duration text is getDisplayWidth passed straight to formatDuration.
        holder.setText3(R.id.ttdp_news_tv_video_duration, AppInfo.formatDuration(feedItem.getDisplayWidth()));
        String imgUrl = null;
        if (feedItem.frame != null) {
            imgUrl = feedItem.frame.title;
        }
        // The frame title takes priority, so even an empty frame title is used; comments are
        // consulted only when there is no frame or its title is null.
        if (imgUrl == null) {
            if (feedItem.comments != null && !feedItem.comments.isEmpty()) {
                imgUrl = feedItem.comments.get(0).summary;
            }
        }

        DPRoundImageView imageView = (DPRoundImageView) holder.findView(R.id.ttdp_news_video_image);
        imageView.setCornerRadius(AppSettings.getInstance().store.coverCornerRadius);
        ImageRequest request = ImageLoader.with(AppContextHolder.appContext)
                .load(imgUrl);
        request.tag(Base64XorKt.decodeText(new byte[]{}, 226));
        // RGB_565 has no alpha and uses two bytes per pixel, half of what ARGB_8888 uses.
        request.data.config = Bitmap.Config.RGB_565;
        request.deferred = true;
        // Any display mode other than 1 crops the image to fill the view. Mode 1 fits the whole
        // image inside the view, squares the corners and paints a background behind it.
        if (AppSettings.getInstance().store.displayMode != 1) {
            request.centerCrop();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            request.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setCornerRadius(0);
            String backgroundColor = AppSettings.getInstance().store.imageBackgroundColor;
            String fallbackColor = Base64XorKt.decodeText(new byte[]{}, 125);
            float density = ScreenUtil.density;
            // use the fallback color when the configured one can't be parsed
            try {
                // This trial parse runs before the real one below; catching Throwable also covers
                // a null or malformed configured color.
                Color.parseColor(backgroundColor);
            } catch (Throwable e) {
                backgroundColor = fallbackColor;
            }
            imageView.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        request.into(imageView, null);
    }
}
