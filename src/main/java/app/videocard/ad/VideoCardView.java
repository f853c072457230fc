package app.videocard.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.List;

import app.cache.util.ScreenUtil;
import app.telemetry.model.VideoCardFooterItem;
import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.AdapterDelegate;

/** The video card's view: its dislike button over a sideways list of the card's videos, ad places and placeholders,
 * ending in the footer; a list let go with the footer pulled in snaps back to show its edge (ScrollToEndTask). */
public class VideoCardView extends FrameLayout {
    public DPWidgetVideoCardParams cardParams;
    public LinearLayoutManager layoutManager;

    public VideoCardView(Context context, final AdStatusHelper card) {
        super(context);
        cardParams = card.cardParams;
        LayoutInflater.from(context).inflate(R.layout.ttdp_video_card_view, this, true);
        findViewById(R.id.ttdp_video_card_dislike).setOnClickListener(new DislikeClickListener(this));
        final RecyclerView list = findViewById(R.id.ttdp_video_card_rv);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        BaseAdapter adapter = new BaseAdapter(context) {
            @Override
            public List<AdapterDelegate> createDelegates() {
                VideoCardAdapter videos = new VideoCardAdapter();
                videos.recyclerView = list;
                videos.viewType = card.mode;
                videos.cardParams = card.cardParams;
                VideoCardAdHolder ads = new VideoCardAdHolder();
                ads.recyclerView = list;
                ads.adSlot = card.adSlot;
                ads.cardParams = card.cardParams;
                EmptyCardItem empty = new EmptyCardItem();
                empty.recyclerView = list;
                empty.cardType = card.mode;
                empty.cardParams = card.cardParams;
                List<AdapterDelegate> delegates = new ArrayList<>();
                delegates.add(videos);
                delegates.add(ads);
                delegates.add(empty);
                delegates.add(new VideoCardFooterHolder());
                return delegates;
            }
        };
        adapter.addAll(card.displayItems);
        adapter.addItem(adapter.getItemCount(), new VideoCardFooterItem());
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                ScreenUtil.initScreenMetrics(getContext());
                View footer = layoutManager.findViewByPosition(layoutManager.getItemCount() - 1);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && footer != null && footer.getWidth() > 0
                        && footer.getLeft() < rv.getWidth() - ScreenUtil.dpToPx(20f)) {
                    rv.post(new ScrollToEndTask(VideoCardView.this, (rv.getWidth() - footer.getLeft()) / (float) footer.getWidth()));
                }
            }
        });
    }
}
