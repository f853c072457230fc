/*
 * Shows listing items as video cards: getViewType inflates one card sized by computeCardWidth and
 * computeCardHeight, and onBindViewHolder fills in its cover and title. recyclerView, viewType and
 * cardParams must be set before either view method runs.
 */
package app.videocard.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import app.cache.util.AppInfo;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;
import app.ui.adapter2.AdapterDelegate;
import app.ui.adapter2.BaseViewHolder2;

public class VideoCardAdapter extends AdapterDelegate {
    @Override
    public boolean isForViewType(Object item, int type) {
        return item instanceof ListingItem;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, Object item, int position) {
        if (holder == null || !(item instanceof ListingItem)) {
            return;
        }
        ListingItem videoItem = (ListingItem) item;
        // The cover address is the first comment's summary, or null when there are no comments.
        String coverUrl = null;
        if (videoItem.comments != null && !videoItem.comments.isEmpty()) {
            coverUrl = videoItem.comments.get(0).summary;
        }
        // The image is requested at half the card's size, by the same rules as the inflated view.
        holder.loadImage(R.id.ttdp_video_card_item_iv, coverUrl, computeCardWidth(viewType, cardParams.mCardHeight) / 2, computeCardHeight(viewType, cardParams.mCardHeight) / 2);
        holder.setText4(R.id.ttdp_video_card_item_tv, AppInfo.truncateText(videoItem.title, 24));
    }
    @Override
    public Object getViewType() {
        // Inflating against recyclerView without attaching gives the view layout params from that
        // parent; without them it keeps its layout size.
        View contentView = LayoutInflater.from(AppContextHolder.appContext).inflate(R.layout.ttdp_video_card_item, recyclerView, false);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params != null) {
            params.width = computeCardWidth(viewType, cardParams.mCardHeight);
            params.height = computeCardHeight(viewType, cardParams.mCardHeight);
            contentView.setLayoutParams(params);
        }
        return contentView;
    }
    /**
     * Type 2 divides the screen's short side by 2.586207, so 1080 px gives 417 px; other types
     * divide by 1.5182186, giving 711 px.
     */
    public static int computeCardWidth(int viewType, int cardHeight) {
        float ratio;
        if (viewType == 2) {
            ratio = 2.586207f;
        } else if (viewType == 3) {
            if (cardHeight > 0) {
                // Here computeCardHeight returns directly, so the two methods cannot recurse
                // forever.
                return (int) (computeCardHeight(viewType, cardHeight) / 1.3562753f);
            }
            ratio = 1.5182186f;
        } else {
            ratio = 1.5182186f;
        }
        return (int)(ScreenUtil.getScreenShortSide(AppContextHolder.appContext) / ratio);
    }
    public static int computeCardHeight(int viewType, int cardHeight) {
        if (viewType == 3 && cardHeight > 0) {
            return ScreenUtil.dpToPx(cardHeight);
        }
        // A 417 px width gives 565 px here.
        return (int)(computeCardWidth(viewType, cardHeight) * 1.3562753f);
    }
    public RecyclerView recyclerView;
    public int viewType;
    public DPWidgetVideoCardParams cardParams;

    public interface AdProvider {
        void onAdDisliked(int position);
    }
}
