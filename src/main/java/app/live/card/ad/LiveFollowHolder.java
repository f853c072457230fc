/*
 * Shows a live entrance view in a list row and hides or shows it according to live-status LiveData
 * from the LiveServiceProxy delegate. On the first bind of an empty frame the view is created,
 * observed and added. Later binds reuse the frame's first child and observe two status sources.
 * True hides the view and removes the frame's padding. False shows the view with 16dp of vertical
 * padding. Each observed view is then passed to releaseLiveView. When the delegate is null, no
 * status is observed and no release call is made.
 */
package app.live.card.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.R;

import com.x.q.NativeStringDecoder;

import app.livecard.presenter.EmptyMarker;
import app.livecard.presenter.CardViewHolder;
import app.cleanup.AppContextHolder;
import app.cache.util.Logger2;
import app.dp.content.sdk.core.live.AdViewFactory;
import app.adapter.holder.ItemViewHolder;
import app.adapter.holder.ItemDelegate;
import app.dp.widgetfactory.LiveServiceProxy;
import app.util.crypto.Base64XorKt;
import app.cache.util.ScreenUtil;

public class LiveFollowHolder extends ItemDelegate<EmptyMarker> {
    public LiveFollowHolder(EmptyMarker emptyMarker) {
        super(emptyMarker);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder) {
        FrameLayout frame = (FrameLayout) holder.findView(R.id.ttdp_live_follow_list_frame);

        // An empty frame means no entrance view exists yet; otherwise the one added by an earlier
        // bind is reused.
        if (frame.getChildCount() == 0) {
            String decodedText = Base64XorKt.decodeText(new byte[]{}, 236);
            // The view is created with the application context, the decoded text, two fixed int
            // values and a 13dp size converted to pixels.
            View view = LiveServiceProxy.instance.createLiveEntrance(AppContextHolder.appContext, decodedText, 0xfff8f8f8, 0xffff4e33, ScreenUtil.dpToPx(13.0F));
            CardViewHolder cardHolder = new CardViewHolder(view);
            AdViewFactory liveService = LiveServiceProxy.delegate;
            LiveData<Boolean> liveStatus = null;
            // With no delegate there is no status source, so the view is simply added and stays as
            // created.
            if (liveService != null) {
                liveStatus = liveService.getLiveStatus(view);
            }
            if (liveStatus != null) {
                // observeForever is not tied to a lifecycle, so the observer keeps receiving
                // updates until it is removed.
                liveStatus.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // A null status changes nothing and is only logged.
                        if (aBoolean == null) {
                            Logger2.trace(NativeStringDecoder.decodeString(new byte[]{}, 180));
                        } else if (aBoolean) {
                            if (cardHolder.view != null) {
                                cardHolder.view.setVisibility(View.GONE);
                                frame.setPadding(0, 0, 0, 0);
                            }
                        } else {
                            if (cardHolder.view != null) {
                                cardHolder.view.setVisibility(View.VISIBLE);
                                // A visible entrance gets 16dp of padding above and below it.
                                frame.setPadding(0, ScreenUtil.dpToPx(16.0F), 0, ScreenUtil.dpToPx(16.0F));
                            }
                        }
                    }
                });
            }

            // The delegate is read again instead of reusing the earlier value.
            liveService = LiveServiceProxy.delegate;
            if (liveService != null) {
                liveService.releaseLiveView(cardHolder.view);
            }
            // If the service returned no view, nothing is added, and the next bind takes this
            // branch again.
            if (cardHolder.view != null) {
                frame.addView(cardHolder.view);
            }
        } else {
            // Reuse path: the first child is wrapped and observed in the same way as a newly
            // created view.
            View child = frame.getChildAt(0);
            CardViewHolder cardViewHolder = new CardViewHolder(child);
            AdViewFactory liveService = LiveServiceProxy.delegate;
            LiveData<Boolean> liveStatus;
            if (liveService == null) {
                liveStatus = null;
            } else {
                liveStatus = liveService.getLiveStatus(child);
            }
            if (liveStatus != null) {
                liveStatus.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // Same mapping as the first branch: true hides the view with no padding,
                        // false shows it with 16dp vertical padding, null is ignored.
                        if (aBoolean != null) {
                            if (aBoolean) {
                                cardViewHolder.view.setVisibility(View.GONE);
                                frame.setPadding(0, 0, 0, 0);
                            } else {
                                cardViewHolder.view.setVisibility(View.VISIBLE);
                                frame.setPadding(0, ScreenUtil.dpToPx(16.0F), 0, ScreenUtil.dpToPx(16.0F));
                            }
                        }
                    }
                });
            }

            // The second source from observeLiveStatus only reacts to true, hiding the view and
            // removing the padding; false leaves the current state unchanged.
            View boundView = cardViewHolder.view;
            liveService = LiveServiceProxy.delegate;
            LiveData<Boolean> ld2 = null;
            if (liveService != null) {
                ld2 = liveService.observeLiveStatus(boundView);
            }
            if (ld2 != null) {
                ld2.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (aBoolean != null) {
                            if (aBoolean) {
                                if (cardViewHolder.view != null) {
                                    cardViewHolder.view.setVisibility(View.GONE);
                                }
                                frame.setPadding(0, 0, 0, 0);
                            }
                        }
                    }
                });
            }

            liveService = LiveServiceProxy.delegate;
            if (liveService != null) {
                liveService.releaseLiveView(cardViewHolder.view);
            }
        }
    }

    @Override
    public int getItemType() {
        // This layout id is also used as the row's item type.
        return R.layout.ttdp_item_live_follow_list;
    }
}
