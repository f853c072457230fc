/*
 * Handles one live-card list item. It sizes the item to the list width, creates or reuses a live
 * entrance view inside the item frame, and binds the item's extras JSON to that view through
 * LiveServiceProxy. onBindViewHolder sets cardHolder before calling bindCardData, and
 * onViewRecycled clears it. When the list's oO00oOo0_3 flag is set, a task posted to the list
 * passes this item's adapter index to ooOoOooo if oO00oOo0 accepts its view.
 */
package app.live.card.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;
import com.guard.strings.StringDecoder;

import app.core.sdk.ui.list.adapter.ItemAdapter;
import app.adapter.holder.ItemDelegate;
import app.adapter.holder.ItemViewHolder;
import app.dp.widgetfactory.LiveServiceProxy;
import app.telemetry.model.ListingItem;
import app.cache.util.ScreenUtil;
import app.dp.content.sdk.core.live.AdViewFactory;
import app.livecard.presenter.ViewHolder;

import org.json.JSONException;

public class LiveCardViewHolder extends ItemDelegate<ListingItem> {

    public LiveCardRecyclerView recyclerView;

    public ViewHolder cardHolder;

    public LiveCardViewHolder(ListingItem data, LiveCardRecyclerView rv) {
        super(data);
        recyclerView = rv;
    }

    @Override
    public int getItemType() {
        return R.layout.ttdp_item_live_card;
    }

    public final void bindCardData() {
        // Starts empty, so a missing key still binds; the same value fills both string arguments
        // that take it.
        String cua = "";
        try {
            cua = data.extras.getString(StringDecoder.decode(new byte[]{}, 166));
        } catch (JSONException e) {
        }
        // cardHolder.view is null when no factory was set, and bindLiveEntrance receives it as is.
        LiveServiceProxy.instance.bindLiveEntrance(cardHolder.view, data.extras.toString(),
                StringDecoder.decode(new byte[]{}, 144), cua, cua, false, false, false);
    }

    @Override
    public void onViewCreated(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            int width = recyclerView.getWidth();
            // Width is 0 before the list has been laid out, so the params then keep their own
            // size. Example: a 1080 px list gives an item 1080 px wide and 1062 px tall, if 6 dp
            // is 18 px.
            if (width > 0) {
                lp.width = width;
                lp.height = width - ScreenUtil.dpToPx(6.0F);
            }
            view.setLayoutParams(lp);
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemHolder) {
        FrameLayout container = (FrameLayout) itemHolder.findView(R.id.ttdp_live_card_item_frame);
        itemHolder.findView(R.id.ttdp_live_card_item_frame).setTag(data);
        // An empty frame gets a new view from the factory. With no factory, cardHolder wraps null
        // and nothing is added.
        if (container.getChildCount() == 0) {
            Context context = recyclerView.getContext();
            AdViewFactory factory = LiveServiceProxy.delegate;
            cardHolder = new ViewHolder(factory == null ? null : factory.createLiveView(context, 1, 3));
            bindCardData();
            View itemView = cardHolder.view;
            if (itemView != null) {
                container.addView(itemView);
            }
        } else {
            // The existing child is removed, rebound with this item's data, and added back, so the
            // frame keeps one child.
            View child = container.getChildAt(0);
            cardHolder = new ViewHolder(child);
            container.removeAllViews();
            bindCardData();
            View itemView = cardHolder.view;
            if (itemView != null) {
                container.addView(itemView);
            }
        }
        if (recyclerView.oO00oOo0_3) {
            // Runs later on the list's message queue, when the adapter may be gone, hence the null
            // check.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getAdapter() != null) {
                        boolean isVisible = recyclerView.oO00oOo0(itemHolder.itemView);
                        if (isVisible) {
                            // indexOf gives -1 if the item is no longer in the adapter's list, and
                            // that value is passed on unchanged.
                            recyclerView.ooOoOooo(((ItemAdapter) recyclerView.getAdapter()).items.indexOf(data));
                        }
                    }
                }
            });
            recyclerView.setInit(false);
        }
    }

    @Override
    public void onViewRecycled(ItemViewHolder itemHolder) {
        // Drops the reference to the card view; the next onBindViewHolder sets it again before
        // bindCardData runs.
        cardHolder = null;
    }
}
