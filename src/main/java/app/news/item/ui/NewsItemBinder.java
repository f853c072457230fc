/*
 * Binds one ListingItem to a news list row and handles taps on that row. bindItem fills the title,
 * stick badge, source and comment count, taking sizes and colors from AppSettings, greys the title
 * for read items, reports the item to newsParams.mListener and wires the dislike button to the
 * inherited listener. onItemClick opens either DPDrawPlayActivity or DPNewsDetailActivity, reports
 * the click, then marks the item read. The read mark goes both on the item and into FlagStore2
 * under endTime, so that later binds show it grey. Both methods rely on the item, newsParams,
 * sourceKey and listener inherited from ChildRule.
 */
package app.news.item.ui;

import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import app.adapter.holder.ItemViewHolder;
import app.ads.config2.AppSettings;
import app.cache.util.AppInfo;
import app.cache.util.FlagStore2;
import app.cache.util.Logger2;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.news.related.NewsItemData;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.HashMap;

/**
 * 新闻条目视图绑定与点击处理
 */
public abstract class NewsItemBinder extends ChildRule<ListingItem> {

    public NewsItemBinder(ListingItem item) {
        super(item);
    }

    @Override
    public void bindItem(ItemViewHolder holder) {
        if (holder == null || item == null) {
            return;
        }

        ListingItem data = (ListingItem) item;
        View v = holder.findView(R.id.ttdp_news_item_view_layout);
        // Storing the item as the row's tag lets any code that holds only the view get the bound
        // ListingItem back.
        v.setTag(data);

        // 标题
        holder.setText3(R.id.ttdp_news_title, data.mimeType);
        // The size is read from the settings singleton on each bind, so a changed setting shows up
        // the next time a row is bound.
        holder.setTextSize2(R.id.ttdp_news_title, AppSettings.getInstance().store.titleTextSize);

        // 置顶标识
        if (data.active) {
            holder.setVisible(R.id.ttdp_news_stick, true);
            String defColor = NativeStringDecoder.decodeString(new byte[]{}, 255);
            String colorStr = AppSettings.getInstance().store.stickColor;
            // 配置的颜色无法解析时使用默认颜色
            try {
                Color.parseColor(colorStr);
            } catch (Throwable e) {
                colorStr = defColor;
            }
            holder.setTextColor2(R.id.ttdp_news_stick, Color.parseColor(colorStr));
        } else {
            holder.setVisible(R.id.ttdp_news_stick, false);
        }

        // 来源
        String source = AppInfo.truncateText(data.language, 12);
        holder.setText3(R.id.ttdp_news_source, source);
        holder.setTextSize2(R.id.ttdp_news_source, AppSettings.getInstance().store.sourceTextSize);
        String defColor = NativeStringDecoder.decodeString(new byte[]{}, 186);
        String colorStr = AppSettings.getInstance().store.sourceColor;
        try {
            Color.parseColor(colorStr);
        } catch (Throwable e) {
            colorStr = defColor;
        }
        holder.setTextColor2(R.id.ttdp_news_source, Color.parseColor(colorStr));

        // 评论数
        holder.setText3(R.id.ttdp_news_comment_count, data.pageCount + "");
        holder.setTextSize2(R.id.ttdp_news_comment_count, AppSettings.getInstance().store.commentTextSize);
        holder.setTextColor2(R.id.ttdp_news_comment_count, Color.parseColor(AppSettings.getInstance().getAccentColor()));

        holder.setTextSize2(R.id.ttdp_news_comment_text, AppSettings.getInstance().store.commentTextSize);
        holder.setTextColor2(R.id.ttdp_news_comment_text, Color.parseColor(AppSettings.getInstance().getAccentColor()));

        // 标题已读状态
        if (data.loaded || FlagStore2.getInstance().isBlocked(data.endTime)) {
            holder.setTextColor2(R.id.ttdp_news_title, AppContextHolder.appContext.getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            String defColor2 = Base64XorKt.decodeText(new byte[]{}, 168);
            String colorStr2 = AppSettings.getInstance().store.titleColor;
            try {
                Color.parseColor(colorStr2);
            } catch (Throwable e) {
                colorStr2 = defColor2;
            }
            holder.setTextColor2(R.id.ttdp_news_title, Color.parseColor(colorStr2));
        }

        // Each bind sends three entries to the host listener: the item's endTime, sourceKey and
        // the label NewsEventReporter derives from sourceKey. Nothing is sent when no params or
        // listener are set.
        if (newsParams != null && newsParams.mListener != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Base64XorKt.decodeText(new byte[]{}, 106), data.endTime);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 246), sourceKey);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 223), NewsEventReporter.labelOf(sourceKey));
            newsParams.mListener.onDPNewsOtherC(map);
        }

        View view = holder.findView(R.id.ttdp_news_item_dislike);
        // Rows whose layout has no dislike view stop here, after all the text has been bound.
        if (view == null) {
            return;
        }
        // Enlarges the dislike button's touch area by 20dp, converted to pixels, so the small icon
        // is easier to hit.
        ScreenUtil.expandTouchArea(view, ScreenUtil.dpToPx(20.0F));

        // Stick items and items for which matchesTag() returns true get no dislike button, and no
        // click handler is attached to them.
        if (data.active || data.matchesTag()) {
            holder.setVisible(R.id.ttdp_news_item_dislike, false);
            return;
        }
        holder.setVisible(R.id.ttdp_news_item_dislike, true);
        holder.findView(R.id.ttdp_news_item_dislike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when the row is bound, so a
                // listener set later still receives the view and item.
                if (listener != null) {
                    listener.onResult(view, item);
                }
            }
        });
    }

    @Override
    public void onItemClick(ItemViewHolder holder, int position) {
        if (item == null) {
            return;
        }
        ListingItem data = (ListingItem) item;

        // Special items open the draw player; all other items open the news detail page.
        if (data.isSpecial()) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 46),
                    NativeStringDecoder.decodeString(new byte[]{}, 39), null);
            if (newsParams == null) {
                // Without news params, the player is started with empty ad ids and scene, null
                // listeners, null extras and a top padding of 64.
                DPDrawPlayActivity.o0OO0o0(data, "", "", "", null, null,
                        64.0F, null);
            } else {
                HashMap<String, Object> extras = new HashMap<>();
                // The single extra entry takes one of two values depending on whether
                // newsParams.mIsOutside is set.
                extras.put(Base64XorKt.decodeText(new byte[]{}, 19), newsParams.mIsOutside ? NativeStringDecoder.decodeString(new byte[]{}, 21) : NativeStringDecoder.decodeString(new byte[]{}, 230));
                DPDrawPlayActivity.o0OO0o0(data, newsParams.mNewsDrawAdCodeId,
                        newsParams.mNewsDrawNativeAdCodeId, newsParams.mScene, newsParams.mListener,
                        newsParams.mAdListener, newsParams.mReportTopPadding, extras);
            }
        } else {// 打开新闻详情
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 125),
                    NativeStringDecoder.decodeString(new byte[]{}, 190), null);
            // The detail page gets fresh state (not loaded, last update 0) together with the item,
            // sourceKey and the same news params.
            NewsItemData params = new NewsItemData();
            params.hasLoaded = false;
            params.lastUpdate = 0L;
            params.sourceId = sourceKey;
            params.itemDetail = data;
            params.params = newsParams;
            DPNewsDetailActivity.oO000O0O(params);
        }

        // The click report repeats the bind entries and adds fields such as the title, counts,
        // stick flag and comments. The meta value is added only when meta is non-null.
        if (newsParams != null && newsParams.mListener != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Base64XorKt.decodeText(new byte[]{}, 133), data.endTime);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 71), sourceKey);
            map.put(Base64XorKt.decodeText(new byte[]{}, 50), NewsEventReporter.labelOf(sourceKey));
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 170), data.locked ? NativeStringDecoder.decodeString(new byte[]{}, 78) : Base64XorKt.decodeText(new byte[]{}, 6));
            map.put(Base64XorKt.decodeText(new byte[]{}, 25), data.mimeType);
            TextHelper.putHolderValueCopy(data, map, NativeStringDecoder.decodeString(new byte[]{}, 97));
            TextHelper.putHolderSecondaryCopy(data, map, NativeStringDecoder.decodeString(new byte[]{}, 243));
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 128), data.retryCount);
            if (data.meta != null) {
                map.put(NativeStringDecoder.decodeString(new byte[]{}, 80), data.meta.value);
            }
            map.put(Base64XorKt.decodeText(new byte[]{}, 66), data.active);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 180), data.comments);
            newsParams.mListener.onDPNewsItemClick(map);
        }

        // The read mark is set after navigation and reporting. Recoloring the title here updates
        // the visible row without a rebind, and setBlocked keeps the mark for later binds.
        data.loaded = true;
        holder.setTextColor2(R.id.ttdp_news_title, AppContextHolder.appContext.getResources().getColor(R.color.ttdp_news_source_text_color));
        FlagStore2.getInstance().setBlocked(data.endTime);
    }

}
