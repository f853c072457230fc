package app.dp.grid.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;

import java.util.ArrayList;
import java.util.List;

import ad.cache.CacheKey;
import app.ui.adapter.BaseAdapter;
import app.ui.adapter2.AdapterDelegate;

/** The grid's list: video items, with an ad in each ReservedAlpha place (one binder for each card style). */
public class ChildRule extends BaseAdapter {
    public OnDislikeListener dislikeListener;
    public DPWidgetGridParams gridParams;
    public RecyclerView recyclerView;
    public String sceneId;
    public GridVideoBinder videoBinder;
    public AdViewBinder gridAdBinder;
    public AdViewBinder staggeredAdBinder;

    public ChildRule(Context context, OnDislikeListener dislikeListener, DPWidgetGridParams gridParams,
                     RecyclerView recyclerView, CacheKey cacheKey, String sceneId) {
        super(context);
        this.dislikeListener = dislikeListener;
        this.gridParams = gridParams;
        this.recyclerView = recyclerView;
        this.sceneId = sceneId;
        makeBinders();
        gridAdBinder.cacheKey = cacheKey;
        staggeredAdBinder.cacheKey = cacheKey;
    }

    public final void makeBinders() {
        if (videoBinder == null) {
            videoBinder = new GridVideoBinder(this);
            gridAdBinder = new AdViewBinder(this, 1);
            staggeredAdBinder = new AdViewBinder(this, 2);
        }
    }

    @Override
    public List<AdapterDelegate> createDelegates() {
        makeBinders();
        List<AdapterDelegate> delegates = new ArrayList<>();
        delegates.add(videoBinder);
        delegates.add(gridAdBinder);
        delegates.add(staggeredAdBinder);
        return delegates;
    }

    public int cardStyle() {
        return gridParams == null ? 1 : gridParams.mCardStyle;
    }

    public interface OnDislikeListener {
        void onDislike(View view, int position);
    }
}
