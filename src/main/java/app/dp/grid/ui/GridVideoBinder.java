package app.dp.grid.ui;

import android.view.View;

import com.bytedance.sdk.dp.R;

import app.cache.util.AppInfo;
import app.cache.util.ScreenUtil;
import app.telemetry.model.ListingItem;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

/** Binds a video of the grid: cover, title, source, like count and the dislike button; the view keeps the item as its tag. */
public class GridVideoBinder extends AdapterDelegate {
    public final ChildRule adapter;

    public GridVideoBinder(ChildRule adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isForViewType(Object obj, int position) {
        return obj instanceof ListingItem;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder2 holder, Object obj, final int position) {
        ListingItem item = (ListingItem) obj;
        holder.itemView.setTag(item);
        String cover = item.frame != null ? item.frame.title : null;
        if (cover == null && item.comments != null && !item.comments.isEmpty()) {
            cover = item.comments.get(0).summary;
        }
        holder.loadImage(R.id.ttdp_grid_item_cover, cover, ScreenUtil.screenWidth / 2, 0);
        holder.setText4(R.id.ttdp_grid_item_desc, item.mimeType == null ? "" : item.mimeType);
        holder.setText4(R.id.ttdp_grid_item_author, item.meta == null || item.meta.subtitle == null ? "" : item.meta.subtitle);
        holder.setText4(R.id.ttdp_grid_item_like, AppInfo.formatCount(item.priority, 2));
        holder.setOnClickListener2(R.id.ttdp_grid_item_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.dislikeListener != null) {
                    adapter.dislikeListener.onDislike(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public Object getViewType() {
        return adapter.cardStyle() == 2 ? R.layout.ttdp_item_grid_video_card : R.layout.ttdp_item_grid_video;
    }
}
