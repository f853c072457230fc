package app.videocard.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.AdapterDelegate;

/** The video card's view: its dislike button over a sideways list of the card's videos, ad places and placeholders. */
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
                return delegates;
            }
        };
        adapter.addAll(card.displayItems);
        list.setAdapter(adapter);
    }
}
