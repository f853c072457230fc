/*
 * Shows a list of items one at a time in a ViewFlipper2 that switches between them with the
 * configured in and out animations. bind builds one styled item view per ListingItem from
 * DPWidgetTextChainParams and sets a click listener that opens the shown item and sends position
 * and exposure reports. The click handler reads items by the flipper's displayed-child index, so
 * children must stay in list order. flipper.oOO00Oo is called both when the view is attached and
 * at the end of bind if it is already attached, so it runs whichever of the two happens last.
 */
package com.app.widget.chain.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.ViewFlipper2;
import com.x.q.NativeStringDecoder;

import java.util.List;

import app.ad.config.AdConfigManager;
import app.cache.util.AppInfo;
import app.cache.util.ScreenUtil;
import app.cleanup.AppContextHolder;
import app.cleanup.ViewExposureTracker;
import app.dp.report.PositionReporter;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

public class TextChainView extends FrameLayout {
    public ViewFlipper2 flipper;
    public List<ListingItem> items;
    public DPWidgetTextChainParams params;
    public ViewExposureTracker reporter;
    public String channel;

    public TextChainView(@NonNull Context context) {
        super(context);
        // The layout is inflated with the application context from AppContextHolder, while the
        // animations below use this view's own context.
        inflate(AppContextHolder.appContext, R.layout.ttdp_text_chain_view, this);
        flipper = findViewById(R.id.ttdp_view_flipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_text_chain_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_text_chain_out));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This covers the case where bind ran before the view was attached to a window.
        flipper.oOO00Oo();
    }

    public void bind(@NonNull List<ListingItem> list, DPWidgetTextChainParams params, String channel) {
        this.items = list;
        this.params = params;
        this.channel = channel;
        // Each bind replaces the tracker, so clicks report through the tracker for the latest
        // channel.
        reporter = new ViewExposureTracker(null, channel, Base64XorKt.decodeText(new byte[]{}, 117), null);
        // Old children are cleared so that repeated binds don't stack items and the child index
        // keeps matching the list index.
        flipper.removeAllViews();
        flipper.getInAnimation().setDuration(this.params.mAnimationDuration);
        flipper.getOutAnimation().setDuration(this.params.mAnimationDuration);
        // Each item stays for the animation plus the show duration.
        flipper.setFlipInterval((int) (params.mAnimationDuration + params.mShowDuration));
        for (ListingItem item : list) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ttdp_text_chain_item, null);
            LinearLayout container = inflate.findViewById(R.id.ttdp_container);
            container.setBackgroundColor(this.params.mBackgroundColor);
            ImageView icon = inflate.findViewById(R.id.ttdp_icon);
            if (this.params.mIconDrawable != null) {
                icon.setBackgroundDrawable(this.params.mIconDrawable);
            }
            // This cast requires the icon's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // Icon sizes are given in dp and converted to pixels with ScreenUtil.
            lp.width = ScreenUtil.dpToPx(this.params.mIconWidth);
            lp.height = ScreenUtil.dpToPx(this.params.mIconHeight);
            icon.setLayoutParams(lp);
            icon.setVisibility(this.params.mShowIcon ? VISIBLE : GONE);
            TextView title = inflate.findViewById(R.id.ttdp_text_chain_item_text);
            title.setText(item.label);
            title.setTextSize(this.params.mTitleTextSize);
            title.setTextColor(this.params.mTitleTextColor);
            if (this.params.mTitleTypeface != null) {
                title.setTypeface(this.params.mTitleTypeface);
            }
            TextView watch = inflate.findViewById(R.id.ttdp_text_chain_item_count);
            // The count comes from the item's columnIndex, formatted by AppInfo.formatCount with 2
            // as its second argument, followed by a fixed suffix.
            watch.setText(AppInfo.formatCount(item.columnIndex, 2) + NativeStringDecoder.decodeString(new byte[]{}, 68));
            watch.setTextSize(this.params.mWatchTextSize);
            watch.setTextColor(this.params.mWatchTextColor);
            if (this.params.mWatchTypeface != null) {
                watch.setTypeface(this.params.mWatchTypeface);
            }
            watch.setVisibility(params.mShowWatch ? VISIBLE : GONE);
            flipper.addView(inflate);
        }
        // The listener is on the whole view and is replaced on each bind; it reads the items,
        // params and reporter fields when it is clicked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed-child index picks the matching list item because the children were
                // added in list order.
                ListingItem item = items.get(flipper.getDisplayedChild());
                // The config values are read on every click, so they reflect the settings at that
                // moment.
                String statsReporter = AdConfigManager.getInstance().adConfig.statsReporter;
                String visibleStartTimes = AdConfigManager.getInstance().adConfig.visibleStartTimes;
                DPDrawPlayActivity.oO000O0O(item, statsReporter, visibleStartTimes, params.mScene, params.mListener, params.mAdListener);
                PositionReporter.reportPositionEvent(NativeStringDecoder.decodeString(new byte[]{}, 98), params.mComponentPosition, params.mScene, item, null);
                reporter.report(params.mScene);
            }
        });
        // An already attached view won't get onAttachedToWindow again, so the call is made here.
        if (ViewCompat.isAttachedToWindow(this)) {
            flipper.oOO00Oo();
        }
    }
}
